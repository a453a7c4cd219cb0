/*
 * Supplies the application-wide settings: an AppComponent whose isEnabled always returns true, and
 * the flavor string "en_US".
 */
package com.mobile.banking.core.utils.base;

import com.mobile.banking.wearcore.config.AppComponent;
import com.mobile.banking.wearcore.utils.base.BaseApplication;

public class ScbBaseApplication extends BaseApplication {

    @Override
    public AppComponent getAppComponent() {
        // A new anonymous instance is built on each call rather than cached.
        return new AppComponent() {
            @Override
            public boolean isEnabled() {
                return true;
            }
        };
    }

    @Override
    public String getFlavor() {
        return "en_US";
    }
}
