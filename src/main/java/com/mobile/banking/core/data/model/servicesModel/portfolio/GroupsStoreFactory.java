/*
 * Supplies GroupsStore instances for Dagger: create returns one shared, stateless factory, while
 * get and newInstance build a new GroupsStore on every call.
 */
package com.mobile.banking.core.data.model.servicesModel.portfolio;

import dagger.internal.Factory;

/** Dagger factory for {@link GroupsStore}. */
public final class GroupsStoreFactory implements Factory {
    private static final GroupsStoreFactory INSTANCE = new GroupsStoreFactory();

    @Override
    public Object get() {
        return newInstance();
    }

    public static GroupsStoreFactory create() {
        return INSTANCE;
    }

    public GroupsStore newInstance() {
        return new GroupsStore();
    }
}
