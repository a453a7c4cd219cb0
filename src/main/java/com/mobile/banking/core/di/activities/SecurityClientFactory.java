/*
 * Produces the SecurityClient binding by taking a Context from contextProvider and passing it to
 * ApplicationContextModule.provideSecurityClient. get() and provideSecurityClient() share one path
 * through the static proxy, which throws NullPointerException if the module returns null.
 */
package com.mobile.banking.core.di.activities;

import android.content.Context;

import com.talronor.security.ecsl.SecurityClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityClientFactory implements Factory {
    private final ApplicationContextModule module;

    private final Provider<Context> contextProvider;

    public SecurityClientFactory(ApplicationContextModule module,
                                 Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provideSecurityClient();
    }

    public SecurityClient provideSecurityClient() {
        // The Context is requested and the module is called again on every call. This class keeps
        // no client between calls.
        return proxyProvideSecurityClient(module, contextProvider.get());
    }

    public static SecurityClientFactory create(ApplicationContextModule module, Provider<Context> contextProvider) {
        return new SecurityClientFactory(module, contextProvider);
    }

    public static SecurityClient proxyProvideSecurityClient(ApplicationContextModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideSecurityClient(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
