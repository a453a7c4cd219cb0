/*
 * Hashes byte arrays with SHA-256 and returns either the raw 32-byte digest or its hex text from
 * HexEncoder. Both entry points share computeDigest, which creates a new MessageDigest on each
 * call, so no digest state carries over between calls.
 */
package com.mobile.banking.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.mobile.banking.core.util.base.CrashlyticsLogger;

public final class Sha256 {

    public static byte[] sha256(byte[] data) {
        return computeDigest(data, "SHA-256");
    }

    public static String sha256Hex(byte[] data) {
        return HexEncoder.encode(computeDigest(data, "SHA-256"));
    }

    private static byte[] computeDigest(byte[] data, String algorithm) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            CrashlyticsLogger.logError(e);
        }
        digest.update(data);
        return digest.digest();
    }

    private Sha256() {
    }
}
