/*
 * Registers AccountsListFragment with Dagger Android. The @Binds method puts the subcomponent
 * builder into the injector-factory map under the fragment's class key. The subcomponent declared
 * here then injects each AccountsListFragment that is looked up through that map.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.home.fragments.AccountsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AccountsListFragmentModule.AccountsListFragmentSubcomponent.class)
public abstract class AccountsListFragmentModule {


    /**
     * Never instantiated; Dagger uses only the abstract binding.
     */
    private AccountsListFragmentModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(AccountsListFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            AccountsListFragmentSubcomponent.AccountsListFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface AccountsListFragmentSubcomponent extends AndroidInjector<AccountsListFragment> {

        @Subcomponent.Builder
        abstract class AccountsListFragmentSubcomponentBuilder extends AndroidInjector.Builder<AccountsListFragment> {
        }
    }
}
