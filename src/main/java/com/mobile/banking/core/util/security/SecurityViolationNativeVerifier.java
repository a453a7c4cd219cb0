package com.mobile.banking.core.util.security;

/**
 * Reports through the native "security-verifier" library; isLibraryLoaded tells callers whether
 * the native methods can be called.
 */
public class SecurityViolationNativeVerifier {
    static boolean libraryLoaded = false;

    public native int checkForRoot(Object[] objArray);

    static {
        try {
            System.loadLibrary("security-verifier");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            ErrorLogger.log(e);
        }
    }

    public native int setLogDebugMessages(boolean status);

    public boolean isLibraryLoaded() {
        return libraryLoaded;
    }
}
