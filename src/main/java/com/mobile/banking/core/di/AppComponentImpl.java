package com.mobile.banking.core.di;

/**
 * The application's component as BaseApplication builds it; Dagger generates it as DaggerAppComponent.
 */
public final class AppComponentImpl {

    private AppComponentImpl() {
    }

    public static AppComponent.Builder builder() {
        return DaggerAppComponent.builder();
    }
}
