/*
 * Supplies the Context binding by asking the application provider for a BaseApplication and
 * passing it to ApplicationContextModule.provideContext. get() and provideContext() take the same
 * path, and the static proxy throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import android.content.Context;

import com.mobile.banking.core.util.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory {
    private final ApplicationContextModule module;

    private final Provider<BaseApplication> applicationProvider;

    public ApplicationContextFactory(ApplicationContextModule module,
                                     Provider<BaseApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return provideContext();
    }

    public Context provideContext() {
        // The application is fetched on every call, and this factory caches neither it nor the
        // resulting Context.
        return proxyProvideContext(module, applicationProvider.get());
    }

    public static ApplicationContextFactory create(ApplicationContextModule module,
                                                   Provider<BaseApplication> applicationProvider) {
        return new ApplicationContextFactory(module, applicationProvider);
    }

    public static Context proxyProvideContext(ApplicationContextModule instance,
                                              BaseApplication application) {
        return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
