package com.talronor.security.ecsl;

import android.content.Context;

/**
 * Class which allows to create object to access security functions.
 */
public class SecurityClientFactory {

    /**
     * Creates an object, which can execute all security commands.
     * @param context Android application context object or activity object. Must not be null.
     * @return SecurityClient object.
     */
    public static SecurityClient create(Context context) {
        // Each call returns a new client. Instances share pairing state only through the same
        // preferences file.
        return new SecurityClientImpl(context);
    }
}
