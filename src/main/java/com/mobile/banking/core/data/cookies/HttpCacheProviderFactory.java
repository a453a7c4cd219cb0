package com.mobile.banking.core.data.cookies;

import dagger.internal.Factory;

/**
 * Factory, tworząca cache przechowywania ciasteczek HTTP wersji mobilnej bankowości
 *
 */
public final class HttpCacheProviderFactory implements Factory<SessionCookieManager> {
    /**
     * The factory holds no state, so this one shared instance serves every caller.
     */
    private static final HttpCacheProviderFactory instance = new HttpCacheProviderFactory();

    /**
     * @see Factory#get()
     */
    @Override
    public SessionCookieManager get() {
        // Each call returns a new SessionCookieManager. Nothing is cached here.
        return create();
    }

    /**
     * Utworzenie cache'a przechowywania ciasteczek
     *
     * @return Cache ciasteczek
     */
    public SessionCookieManager create() {
        return new SessionCookieManager();
    }

    /**
     * Pobranie instancji fabryki
     *
     * @return Instancja fabryki
     */
    public static HttpCacheProviderFactory getInstance() {
        return instance;
    }
}
