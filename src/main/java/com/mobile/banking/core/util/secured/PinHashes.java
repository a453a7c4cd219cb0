package com.mobile.banking.core.util.secured;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the configured weak PINs into the byte form that SafetyKeyboard.toBytes gives for a typed
 * PIN (UTF-8), so a typed PIN can be compared with each of them by Arrays.equals.
 */
public final class PinHashes {

    private PinHashes() {
    }

    /**
     * One entry per weak PIN, in the same order. A null list gives an empty list.
     */
    public static List<byte[]> hashesFor(List<String> weakPins) {
        List<byte[]> hashes = new ArrayList<>();
        if (weakPins != null) {
            for (String weakPin : weakPins) {
                hashes.add(weakPin.getBytes(Charset.forName("UTF-8")));
            }
        }
        return hashes;
    }
}
