/*
 * Computes HMAC-SHA256 of data under a raw key through the JCA Mac API. Each call builds and
 * initialises its own Mac, so concurrent calls share no state. A key or algorithm failure is
 * logged through Timber.
 */
package com.mobile.banking.core.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public final class Hmac {

    public static byte[] hmacSha256(byte[] key, byte[] data) {
        return computeHmac(key, data, "HmacSHA256");
    }

    private static byte[] computeHmac(byte[] key, byte[] data, String algorithm) {
        Mac hmac = null;
        try {
            hmac = Mac.getInstance(algorithm);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            hmac.init(secretKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Timber.e(e);
        }
        return hmac.doFinal(data);
    }

    private Hmac() { }
}
