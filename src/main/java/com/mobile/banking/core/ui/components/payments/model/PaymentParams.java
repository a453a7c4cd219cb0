/*
 * Holds the parameters of a payment entry in fields that cannot change after construction. Title,
 * subtitle and code are always given, while the shorter constructors fill in defaults by
 * delegating to the six-argument one.
 */
package com.mobile.banking.core.ui.components.payments.model;

public final class PaymentParams {
    private final String title;
    private final String subtitle;
    private final String code;
    private final String hint;
    private final boolean required;
    private final boolean enabled;

    public PaymentParams(String title, String subtitle, String code, String hint, boolean required, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.hint = hint;
        this.required = required;
        this.enabled = enabled;
    }

    /**
     * Leaves hint null and sets both required and enabled to false.
     */
    public PaymentParams(String title, String subtitle, String code) {
        this(title, subtitle, code, null, false, false);
    }

    /**
     * Takes the hint from the caller but keeps required and enabled false.
     */
    public PaymentParams(String title, String subtitle, String code, String hint) {
        this(title, subtitle, code, hint, false, false);
    }

    /**
     * Takes required from the caller but keeps enabled false.
     */
    public PaymentParams(String title, String subtitle, String code, String hint, boolean required) {
        this(title, subtitle, code, hint, required, false);
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getCode() {
        return code;
    }

    public final boolean isRequired() {
        return required;
    }
}
