/*
 * Registers an injector for SafetyNetService by binding its subcomponent builder into the
 * dagger.android injector map under SafetyNetService.class. Injecting a SafetyNetService then
 * builds that subcomponent and fills its @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.util.safetynet.SafetyNetService;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = SafetyNetServiceModule.SafetyNetServiceSubcomponent.class)
public abstract class SafetyNetServiceModule {
    /**
     * The private constructor prevents instantiation; Dagger uses only the abstract binding.
     */
    private SafetyNetServiceModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SafetyNetService.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(SafetyNetServiceSubcomponent.SafetyNetServiceSubcomponentBuilder builder);

    @Subcomponent
    public interface SafetyNetServiceSubcomponent extends dagger.android.AndroidInjector<SafetyNetService> {
        @Subcomponent.Builder
        abstract class SafetyNetServiceSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<SafetyNetService> {
        }
    }

}
