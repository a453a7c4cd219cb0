package com.mobile.banking.wearcore.config;

/**
 * The watch app's component, as its Application gives it.
 */
public interface AppComponent {

    boolean isEnabled();
}
