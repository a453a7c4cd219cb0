/*
 * Registers a Dagger subcomponent that injects AccountDetailsActivity_ instances. The map entry
 * below lets dagger.android find this subcomponent's builder by the activity's class, seed it with
 * the activity, and build an injector for it.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.accounts.details.AccountDetailsActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AccountDetailsActivityModule.AccountDetailsActivitySubcomponent.class)
public abstract class AccountDetailsActivityModule {

    private AccountDetailsActivityModule() {
    }

    /**
     * The key is the exact class AccountDetailsActivity_, so only objects of that runtime class
     * match; a subclass gets no injector from this entry.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(AccountDetailsActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(AccountDetailsActivitySubcomponent.AccountDetailsActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface AccountDetailsActivitySubcomponent extends AndroidInjector<AccountDetailsActivity_> {
        @Subcomponent.Builder
        abstract class AccountDetailsActivitySubcomponentBuilder extends AndroidInjector.Builder<AccountDetailsActivity_> {
        }
    }
}
