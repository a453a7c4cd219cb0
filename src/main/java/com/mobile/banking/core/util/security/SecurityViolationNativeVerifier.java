/*
 * Loads the security-verifier native library once, at class initialization, and exposes its native
 * methods; a failed load is logged and leaves libraryLoaded false.
 */
package com.mobile.banking.core.util.security;

import com.mobile.banking.core.util.base.CrashlyticsLogger;

public class SecurityViolationNativeVerifier {
    static boolean libraryLoaded = false;

    public native int checkForRoot(Object[] objArray);

    static {
        try {
            System.loadLibrary("security-verifier");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            CrashlyticsLogger.logError(e);
        }
    }

    public native int setLogDebugMessages(boolean status);

    public boolean isLibraryLoaded() {
        return libraryLoaded;
    }
}
