/*
 * Wraps a single string value that is set on the nested Builder and fixed once build() creates the
 * instance; getValue returns null if setValue was never called.
 */
package com.mobile.banking.core.ui.components.payments.model;

public class ReferenceData {
    private String value;

    private ReferenceData(Builder builder) {
        this.value = builder.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getValue() {
        return value;
    }

    public static final class Builder {
        private String value;

        private Builder() {
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public ReferenceData build() {
            return new ReferenceData(this);
        }
    }
}
