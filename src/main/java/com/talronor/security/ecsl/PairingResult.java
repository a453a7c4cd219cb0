package com.talronor.security.ecsl;

/**
 * Result of the pair operation.
 */
public class PairingResult {
    private byte[] sessionKey;
    private byte[] pairingToken;

    /**
     * The arrays are stored as given, not copied, and the getters return the same instances.
     */
    public PairingResult(byte[] sessionKey, byte[] pairingToken) {
        this.sessionKey = sessionKey;
        this.pairingToken = pairingToken;
    }

    /**
     * Returns the value generated during pairing operation.
     * @return Pairing token value.
     */
    public byte[] getPairingToken() {
        return pairingToken;
    }

    /**
     * Returns the Session key generated during pairing operation.
     * @return Session key.
     */
    public byte[] getSessionKey() {
        return sessionKey;
    }
}
