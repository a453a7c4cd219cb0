/*
 * Hands out one shared factory through create, while get builds a new WearViewModel on every call.
 */
package com.mobile.banking.core.util.wear;

public final class WearViewModel_Factory implements dagger.a.c_2 {
    private static final WearViewModel_Factory INSTANCE = new WearViewModel_Factory();

    @Override
    public Object get() {
        return createViewModel();
    }

    public static WearViewModel_Factory create() {
        return INSTANCE;
    }

    public WearViewModel createViewModel() {
        return new WearViewModel();
    }
}
