/*
 * Dagger factory for ContactsCache; create always hands out one shared factory, while get
 * delegates to newInstance, which builds a fresh cache on every call.
 */
package com.mobile.banking.core.data.model.servicesModel.e.a;

import dagger.internal.Factory;

public final class ContactsCacheFactory implements Factory {

    private static final ContactsCacheFactory instance = new ContactsCacheFactory();

    @Override
    public Object get() {
        return newInstance();
    }

    public ContactsCache newInstance() {
        return new ContactsCache();
    }

    public static ContactsCacheFactory create() {
        return instance;
    }
}
