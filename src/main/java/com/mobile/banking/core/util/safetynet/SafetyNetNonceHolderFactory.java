/*
 * Supplies SafetyNetNonceHolder instances to Dagger through one shared factory instance. Each get
 * call constructs a new holder rather than returning a cached one.
 */
package com.mobile.banking.core.util.safetynet;

import dagger.internal.Factory;

public final class SafetyNetNonceHolderFactory implements Factory<SafetyNetNonceHolder> {

    @Override
    public SafetyNetNonceHolder get() {
        return newSafetyNetNonceHolder();
    }

    private static final SafetyNetNonceHolderFactory INSTANCE = new SafetyNetNonceHolderFactory();

    public static SafetyNetNonceHolderFactory create() {
        return INSTANCE;
    }

    public SafetyNetNonceHolder newSafetyNetNonceHolder() {
        return new SafetyNetNonceHolder();
    }
}
