/*
 * Stand-in for Google Play services' SafetyNet API (play-services-safetynet), whose attestation needs the
 * Play services app and Google's servers: the members the app calls. SafetyNetClient.attest answers
 * with a JWS as the real service does (see SafetyNetClient); the real AAR is off the class path.
 */
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
