/*
 * Dagger factory that builds RootChecker instances from an injected Context provider; create wires
 * in the provider, and get delegates to newVerifier.
 */
package com.mobile.banking.core.util.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityVerifierFactory implements Factory<RootChecker> {
    private final Provider<Context> contextProvider;

    @Override
    public RootChecker get() {
        return newVerifier();
    }

    public SecurityVerifierFactory(Provider<Context> contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    /**
     * Reads the provider on every call, so each get returns a fresh RootChecker.
     */
    public RootChecker newVerifier() {
        return new RootChecker(contextProvider.get());
    }

    public static SecurityVerifierFactory create(Provider<Context> contextProvider2) {
        return new SecurityVerifierFactory(contextProvider2);
    }
}
