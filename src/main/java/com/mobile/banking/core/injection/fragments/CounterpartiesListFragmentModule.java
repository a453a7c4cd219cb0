/*
 * Wires CounterpartiesListFragment into Dagger Android. The binding stores the subcomponent
 * builder in the injector-factory map under the fragment's class key, so an injection request from
 * that fragment goes through the subcomponent declared below.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.counterparty.fragment.CounterpartiesListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CounterpartiesListFragmentModule.CounterpartiesListFragmentSubcomponent.class)
public abstract class CounterpartiesListFragmentModule {

    /**
     * Not meant to be instantiated; only the abstract binding matters.
     */
    private CounterpartiesListFragmentModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CounterpartiesListFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            CounterpartiesListFragmentSubcomponent.CounterpartiesListFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface CounterpartiesListFragmentSubcomponent extends AndroidInjector<CounterpartiesListFragment> {

        /**
         * Dagger generates this builder; AndroidInjector.Builder takes the fragment as its seed
         * instance before building.
         */
        @Subcomponent.Builder
        abstract class CounterpartiesListFragmentSubcomponentBuilder extends AndroidInjector.Builder<CounterpartiesListFragment> {
        }

    }
}
