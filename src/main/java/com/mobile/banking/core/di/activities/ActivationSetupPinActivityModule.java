/*
 * Connects ActivationSetupPinActivity to dagger.android: its subcomponent injects the activity,
 * and the builder for that subcomponent is bound into the map keyed by the activity's class.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.activation.ActivationSetupPinActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, and
 * that component is also where the map entry below becomes visible.
 */
@Module(subcomponents = ActivationSetupPinActivityModule.ActivationSetupPinActivitySubcomponent.class)
public abstract class ActivationSetupPinActivityModule {

    private ActivationSetupPinActivityModule() {
    }

    @Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.ClassKey(ActivationSetupPinActivity.class)
    abstract AndroidInjector.Factory<?> bindBuilder(ActivationSetupPinActivitySubcomponent.ActivationSetupPinActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ActivationSetupPinActivitySubcomponent extends AndroidInjector<ActivationSetupPinActivity> {
        @Subcomponent.Builder
        abstract class ActivationSetupPinActivitySubcomponentBuilder extends AndroidInjector.Builder<ActivationSetupPinActivity> {
        }
    }
}
