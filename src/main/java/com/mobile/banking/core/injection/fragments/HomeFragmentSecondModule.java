/*
 * Declares a second Dagger Android subcomponent for PaymentTypesFragment. Its builder is bound
 * into the injector-factory map under the PaymentTypesFragment class key, and an injection request
 * keyed by that class is served by the subcomponent declared below.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.home.fragments.PaymentTypesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeFragmentSecondModule.HomeFragmentSecondSubcomponent.class)
public abstract class HomeFragmentSecondModule {

    /**
     * The constructor is private; the module holds only an abstract binding.
     */
    private HomeFragmentSecondModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PaymentTypesFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            HomeFragmentSecondSubcomponent.HomeFragmentSecondSubcomponentBuilder builder);

    @dagger.Subcomponent()
    public interface HomeFragmentSecondSubcomponent extends AndroidInjector<PaymentTypesFragment> {

        @Subcomponent.Builder
        abstract class HomeFragmentSecondSubcomponentBuilder extends AndroidInjector.Builder<PaymentTypesFragment> {
        }
    }
}
