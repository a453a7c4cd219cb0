/*
 * Registers ChooseAccountActivity_ for member injection through a subcomponent whose builder this
 * module adds to the dagger.android injector map under that class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseAccountActivity_;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ChooseAccountActivityModule.ChooseAccountActivitySubcomponent.class)
public abstract class ChooseAccountActivityModule {

    private ChooseAccountActivityModule() {
    }

    /**
     * Dagger rejects duplicate map keys at build time, so no other module installed alongside this
     * one may bind ChooseAccountActivity_ as a key.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChooseAccountActivity_.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ChooseAccountActivitySubcomponent.ChooseAccountActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChooseAccountActivitySubcomponent extends AndroidInjector<ChooseAccountActivity_> {
        @Subcomponent.Builder
        abstract class ChooseAccountActivitySubcomponentBuilder extends AndroidInjector.Builder<ChooseAccountActivity_> {
        }
    }
}
