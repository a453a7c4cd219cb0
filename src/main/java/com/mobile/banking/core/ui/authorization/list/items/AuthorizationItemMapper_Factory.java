/*
 * Dagger factory for AuthorizationItemMapper. Its shared instance, returned by create(), builds a
 * new mapper on every get() call, since the mapper's constructor takes no dependencies.
 */
package com.mobile.banking.core.ui.authorization.list.items;

import dagger.internal.Factory;

public final class AuthorizationItemMapper_Factory implements Factory<AuthorizationItemMapper> {
    private static final AuthorizationItemMapper_Factory INSTANCE = new AuthorizationItemMapper_Factory();

    @Override
    public AuthorizationItemMapper get() {
        return new AuthorizationItemMapper();
    }

    public static AuthorizationItemMapper_Factory create() {
        return INSTANCE;
    }
}
