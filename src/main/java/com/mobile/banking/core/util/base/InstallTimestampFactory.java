/*
 * Dagger factory for InstallTimestamp. Each get() goes through provideInstance, which reads the
 * context provider and builds a new InstallTimestamp; nothing is cached here, and create only
 * wraps the provider.
 */
package com.mobile.banking.core.util.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallTimestampFactory implements Factory<InstallTimestamp> {
    private final Provider<Context> contextProvider;

    @Override
    public InstallTimestamp get() {
        return provideInstance();
    }

    public InstallTimestampFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public InstallTimestamp provideInstance() {
        return new InstallTimestamp(contextProvider.get());
    }

    public static InstallTimestampFactory create(Provider<Context> contextProvider) {
        return new InstallTimestampFactory(contextProvider);
    }
}
