package com.mobile.banking.core.util.safetynet;

import dagger.internal.Factory;

/**
 * Supplies SafetyNetResultHolder instances to Dagger through one shared factory instance. Each get
 * call constructs a new holder rather than returning a cached one.
 */
public final class SafetyNetResultHolderFactory implements Factory<SafetyNetResultHolder> {

    @Override
    public SafetyNetResultHolder get() {
        return newSafetyNetResultHolder();
    }

    private static final SafetyNetResultHolderFactory INSTANCE = new SafetyNetResultHolderFactory();

    public static SafetyNetResultHolderFactory create() {
        return INSTANCE;
    }

    public SafetyNetResultHolder newSafetyNetResultHolder() {
        return new SafetyNetResultHolder();
    }
}
