/*
 * Registers ActivationFragment with Dagger Android. Its subcomponent builder is bound into the map
 * of injector factories, keyed by the ActivationFragment class. When that fragment requests
 * injection, the matching entry is found and the subcomponent below builds and injects it.
 */
package com.mobile.banking.core.injection.fragments;

import com.mobile.banking.core.ui.activation.devicecheck.ActivationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ActivationFragmentModule.ActivationFragmentSubcomponent.class)
abstract public class ActivationFragmentModule {

    /**
     * Private, because Dagger reads only the abstract binding and never creates the module.
     */
    private ActivationFragmentModule() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ActivationFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(
            ActivationFragmentSubcomponent.ActivationFragmentSubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface ActivationFragmentSubcomponent extends AndroidInjector<ActivationFragment> {

        @Subcomponent.Builder
        abstract class ActivationFragmentSubcomponentBuilder extends AndroidInjector.Builder<ActivationFragment> {
        }
    }
}
