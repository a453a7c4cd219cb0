/*
 * Single injected slot for a nonce string, shared as a singleton. It holds null until set and
 * again after clearNonce.
 */
package com.mobile.banking.core.util.safetynet;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafetyNetNonceHolder {

    private String nonce;

    @Inject
    public SafetyNetNonceHolder() {
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void clearNonce() {
        this.nonce = null;
    }
}
