package com.mobile.banking.core.util.components;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Boolean flag kept in AppSettings under one fixed key.
 */
@Singleton
public class FlagStore {

    //region Variables

    // Name of setting key
    private final static String FLAG_KEY = "RWdkNNsZ";

    // Application context
    private Context context;

    //endregion

    //region Constructor
    @Inject
    public FlagStore(Context context) {
        this.context = context;
    }

    //endregion

    // Read the stored flag, false if not set
    public boolean isEnabled() {
        // An absent value reads as false.
        return  AppSettings.loadBoolean(context, FLAG_KEY, false);
    }

    // Store the flag
    public void setEnabled(boolean enabled) {
        AppSettings.saveBoolean(context, FLAG_KEY, enabled);
    }
}
