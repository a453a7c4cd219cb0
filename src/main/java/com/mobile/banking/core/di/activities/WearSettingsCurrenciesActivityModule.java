/*
 * Registers an injector keyed by WearSettingsCurrenciesActivity_.class by placing its subcomponent
 * builder into the dagger.android injector map. Injecting an instance of that class builds the
 * subcomponent and fills its @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.settings.wear.WearSettingsCurrenciesActivity_;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = WearSettingsCurrenciesActivityModule.WearSettingsCurrenciesActivitySubcomponent.class)
public abstract class WearSettingsCurrenciesActivityModule {
    /**
     * The private constructor prevents instantiation; Dagger reads only the abstract binding.
     */
    private WearSettingsCurrenciesActivityModule() {}

    /**
     * The map lookup uses the instance's exact runtime class, so instances of other classes, even
     * related ones, never reach this subcomponent.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(WearSettingsCurrenciesActivity_.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(WearSettingsCurrenciesActivitySubcomponent.WearSettingsCurrenciesActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface WearSettingsCurrenciesActivitySubcomponent extends dagger.android.AndroidInjector<WearSettingsCurrenciesActivity_> {
        @Subcomponent.Builder
        abstract class WearSettingsCurrenciesActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WearSettingsCurrenciesActivity_> {
        }
    }

}
