package com.mobile.banking.core.data.cookies;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Klasa parametrów do tworzenia obiektów serwisu REST HTTP żądań
 *
 */
@Singleton
public class ApiServiceHolder extends ServiceHolder<MobileApi> {
    /**
     * Konstruktor domyślny
     *
     * @param builder Kreator serwisów żądań
     */
    @Inject
    public ApiServiceHolder(ServiceBuilder builder) {
        // The superclass constructor builds the MobileApi service right away, so the builder must
        // be fully set up first.
        super(MobileApi.class, builder);
    }
}
