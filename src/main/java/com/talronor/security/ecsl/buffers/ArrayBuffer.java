package com.talronor.security.ecsl.buffers;

/**
 * Out-parameter holder for the native calls: the native code stores its output in array.
 */
public class ArrayBuffer {

    /**
     * Written by the native code; stays null until a call fills it.
     */
    private byte[] array;

    public byte[] getArray() {
        return array;
    }
}
