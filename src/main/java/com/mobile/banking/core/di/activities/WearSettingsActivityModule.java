/*
 * Registers an injector keyed by WearSettingsActivity_.class by placing its subcomponent builder
 * into the dagger.android injector map. Injecting an instance of that class builds the
 * subcomponent and fills its @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.settings.wear.WearSettingsActivity_;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = WearSettingsActivityModule.WearSettingsActivitySubcomponent.class)
public abstract class WearSettingsActivityModule {
    private WearSettingsActivityModule() {}

    /**
     * The map lookup uses the instance's exact runtime class, so an instance of any other class,
     * even a related one, does not match this entry.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(WearSettingsActivity_.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(WearSettingsActivitySubcomponent.WearSettingsActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface WearSettingsActivitySubcomponent extends dagger.android.AndroidInjector<WearSettingsActivity_> {
        @Subcomponent.Builder
        abstract class WearSettingsActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WearSettingsActivity_> {
        }
    }

}
