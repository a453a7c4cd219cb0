/*
 * Registers a Dagger Android subcomponent that injects PaymentTypesFragment. The @Binds method
 * places the subcomponent builder in the injector-factory map, keyed by the PaymentTypesFragment
 * class, so that lookup reaches the subcomponent declared below.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.home.fragments.PaymentTypesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = HomeFragmentModule.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentModule {

    /**
     * Private, as Dagger never instantiates this module.
     */
    private HomeFragmentModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PaymentTypesFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<PaymentTypesFragment> {

        @Subcomponent.Builder
        abstract class HomeFragmentSubcomponentBuilder extends AndroidInjector.Builder<PaymentTypesFragment> {
        }
    }
}
