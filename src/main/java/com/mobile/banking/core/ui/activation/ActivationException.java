package com.mobile.banking.core.ui.activation;

/**
 * Checked exception carrying only a message; logged around the pairing step of activation.
 */
public final class ActivationException extends Exception {
    public ActivationException(String message) {
        super(message);
    }
}
