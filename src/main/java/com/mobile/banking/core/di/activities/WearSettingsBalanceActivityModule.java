/*
 * Registers an injector keyed by WearSettingsBalanceActivity_.class by placing its subcomponent
 * builder into the dagger.android injector map. Injecting an instance of that class builds the
 * subcomponent and fills its @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.settings.wear.WearSettingsBalanceActivity_;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = WearSettingsBalanceActivityModule.WearSettingsBalanceActivitySubcomponent.class)
public abstract class WearSettingsBalanceActivityModule {
    /**
     * The private constructor prevents instantiation; Dagger reads only the abstract binding.
     */
    private WearSettingsBalanceActivityModule() {}

    /**
     * The map lookup uses the instance's exact runtime class, so instances of other classes never
     * reach this subcomponent.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(WearSettingsBalanceActivity_.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(WearSettingsBalanceActivitySubcomponent.WearSettingsBalanceActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface WearSettingsBalanceActivitySubcomponent extends dagger.android.AndroidInjector<WearSettingsBalanceActivity_> {
        @Subcomponent.Builder
        abstract class WearSettingsBalanceActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WearSettingsBalanceActivity_> {
        }
    }

}
