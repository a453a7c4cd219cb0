/*
 * Lets dagger.android inject AccountsGroupSelectionActivity_: a subcomponent is declared for it,
 * and the subcomponent's builder is added, as an AndroidInjector.Factory, to a map keyed by the
 * activity class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.filter.accounts.AccountsGroupSelectionActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AccountsGroupSelectionActivityModule.AccountsGroupSelectionActivitySubcomponent.class)
public abstract class AccountsGroupSelectionActivityModule {

    private AccountsGroupSelectionActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(AccountsGroupSelectionActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AccountsGroupSelectionActivitySubcomponent.AccountsGroupSelectionActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AccountsGroupSelectionActivitySubcomponent extends AndroidInjector<AccountsGroupSelectionActivity_> {
        @Subcomponent.Builder
        abstract class AccountsGroupSelectionActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountsGroupSelectionActivity_> {
        }
    }
}
