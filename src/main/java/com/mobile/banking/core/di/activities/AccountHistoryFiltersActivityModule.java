/*
 * Gives AccountHistoryFiltersActivity_ its own Dagger subcomponent and adds that subcomponent's
 * builder to the class-keyed injector map. The activity can then be injected with the bindings its
 * parent component offers.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.accounts.operations.filters.AccountHistoryFiltersActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AccountHistoryFiltersActivityModule.AccountHistoryFiltersActivitySubcomponent.class)
public abstract class AccountHistoryFiltersActivityModule {

    private AccountHistoryFiltersActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(AccountHistoryFiltersActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AccountHistoryFiltersActivitySubcomponent.AccountHistoryFiltersActivitySubcomponentBuilder builder);

    /**
     * The subcomponent declares no modules of its own, so everything the activity's fields need
     * must come from the parent component that installs this module.
     */
    @Subcomponent
    public interface AccountHistoryFiltersActivitySubcomponent extends AndroidInjector<AccountHistoryFiltersActivity_> {
        @Subcomponent.Builder
        abstract class AccountHistoryFiltersActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountHistoryFiltersActivity_> {
        }
    }
}
