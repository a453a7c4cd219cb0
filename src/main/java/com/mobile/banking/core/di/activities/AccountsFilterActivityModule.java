/*
 * Registers AccountsFilterActivity_ for member injection through a dedicated subcomponent whose
 * builder is bound into the dagger.android injector map under that class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.filter.accounts.AccountsFilterActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AccountsFilterActivityModule.AccountsFilterActivitySubcomponent.class)
public abstract class AccountsFilterActivityModule {

    private AccountsFilterActivityModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AccountsFilterActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AccountsFilterActivitySubcomponent.AccountsFilterActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AccountsFilterActivitySubcomponent extends AndroidInjector<AccountsFilterActivity_> {
        /**
         * The builder is empty because AndroidInjector.Builder already supplies seedInstance and
         * build. Dagger generates the concrete builder, which must stay abstract and nested in the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class AccountsFilterActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountsFilterActivity_> {
        }
    }
}
