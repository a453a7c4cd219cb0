package com.talronor.security.ecsl.exceptions;

/**
 * Thrown when a security operation fails. Unchecked: the Java callers of SecurityClient call the
 * throwing methods without catching or declaring it.
 */
public class EcslException extends RuntimeException {

    public EcslException(String message) {
        super(message);
    }

    /**
     * The code is the non-zero value returned by the native call; it is kept in the message.
     */
    public EcslException(String message, int code) {
        super(message + " (code " + code + ")");
    }
}
