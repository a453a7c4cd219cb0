/*
 * Registers an injector for LogoutService by binding its subcomponent builder into the
 * dagger.android injector map under LogoutService.class. Injecting a LogoutService then builds
 * this subcomponent and fills its @Inject members.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.ui.login.LogoutService;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = LogoutServiceModule.LogoutServiceSubcomponent.class)
public abstract class LogoutServiceModule {
    /**
     * The private constructor prevents instantiation; only the abstract binding is used.
     */
    private LogoutServiceModule() {}

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(LogoutService.class)
    abstract dagger.android.AndroidInjector.Factory<?> bindInjectorFactory(LogoutServiceSubcomponent.LogoutServiceSubcomponentBuilder builder);

    @Subcomponent
    public interface LogoutServiceSubcomponent extends dagger.android.AndroidInjector<LogoutService> {
        @Subcomponent.Builder
        abstract class LogoutServiceSubcomponentBuilder extends dagger.android.AndroidInjector.Builder<LogoutService> {
        }
    }

}
