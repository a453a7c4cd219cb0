/*
 * Carries a named payment option with a title, a hint and an enabled flag, using a builder with a
 * private constructor. newBuilder() returns a builder, the chained setters record values, and
 * build() snapshots them into a PaymentOptions that has getters only.
 */
package com.mobile.banking.core.ui.components.paymentsMore.builders;

public class PaymentOptions {

    private String name;
    private String title;
    private String hint;
    private boolean enabled;

    private PaymentOptions(Builder builder) {
        name = builder.name;
        title = builder.title;
        hint = builder.hint;
        enabled = builder.enabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {
        private String name;
        private String title;
        private String hint;
        /**
         * Defaults to false, so an option stays disabled unless setEnabled(true) is called before
         * build().
         */
        private boolean enabled;

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Any unset name, title or hint stays null in the result, and each call creates a new
         * instance.
         */
        public PaymentOptions build() {
            return new PaymentOptions(this);
        }
    }
}
