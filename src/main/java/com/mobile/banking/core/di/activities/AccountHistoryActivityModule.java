/*
 * Wires AccountHistoryActivity into dagger.android: the subcomponent declared here injects the
 * activity, and its builder is published as an AndroidInjector.Factory in a map keyed by the
 * activity class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.accounts.operations.AccountHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AccountHistoryActivityModule.AccountHistoryActivitySubcomponent.class)
public abstract class AccountHistoryActivityModule {

    /**
     * The module has only abstract binding methods, so Dagger never creates it, and the private
     * constructor blocks instantiation elsewhere.
     */
    private AccountHistoryActivityModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AccountHistoryActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AccountHistoryActivitySubcomponent.AccountHistoryActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AccountHistoryActivitySubcomponent extends AndroidInjector<AccountHistoryActivity> {
        @Subcomponent.Builder
        abstract class AccountHistoryActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountHistoryActivity> {
        }
    }
}
