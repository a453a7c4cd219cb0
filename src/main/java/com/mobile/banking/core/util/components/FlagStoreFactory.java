/*
 * Builds FlagStore objects from a Context provider. Both get and newInstance create a new
 * FlagStore with the Context the provider returns at that moment, and create only wraps the
 * provider.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;

import javax.inject.Provider;

public final class FlagStoreFactory implements dagger.a.c_2 {
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public FlagStoreFactory(Provider<Context> contextProvider) {

        this.contextProvider = contextProvider;

    }

    public FlagStore newInstance() {

        return new FlagStore((Context)this.contextProvider.get());

    }


    public static FlagStoreFactory create(Provider<Context> contextProvider) {

        return new FlagStoreFactory(contextProvider);

    }
}
