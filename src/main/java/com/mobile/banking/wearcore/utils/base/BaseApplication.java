package com.mobile.banking.wearcore.utils.base;

import android.app.Application;

import com.mobile.banking.wearcore.config.AppComponent;

/**
 * The watch app's Application. The flavor is the locale the app starts in (for example "en_US")
 * until the phone tells it the user's language.
 */
public abstract class BaseApplication extends Application {

    public abstract AppComponent getAppComponent();

    public abstract String getFlavor();
}
