/*
 * Registers an injector for WearService by binding its subcomponent builder into the
 * dagger.android injector map under WearService.class. Injecting a WearService then builds that
 * subcomponent and fills its @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.util.wear.WearService;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = WearServiceModule.WearServiceSubcomponent.class)
public abstract class WearServiceModule {
    /**
     * The private constructor prevents instantiation; only the abstract binding is used.
     */
    private WearServiceModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(WearService.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(WearServiceSubcomponent.WearServiceSubcomponentBuilder builder);

    @Subcomponent
    public interface WearServiceSubcomponent extends dagger.android.AndroidInjector<WearService> {
        @Subcomponent.Builder
        abstract class WearServiceSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<WearService> {
        }
    }

}
