/*
 * Holds four optional text values for a payment entry: code, title, description and reference. It
 * can be created only through a fluent Builder obtained from newBuilder(). The chained setters
 * record values, and build() copies them into a new PaymentInfo that has getters but no setters.
 */
package com.mobile.banking.core.ui.components.paymentsMore.builders;

public class PaymentInfo {

    private String code;
    private String title;
    private String description;
    private String reference;

    /**
     * Copies the builder's current values, so setter calls made on the same builder after build()
     * do not change objects already built.
     */
    private PaymentInfo(Builder builder) {
        code = builder.code;
        title = builder.title;
        description = builder.description;
        reference = builder.reference;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getReference() {
        return reference;
    }

    public static final class Builder {
        private String code;
        private String title;
        private String description;
        private String reference;

        private Builder() {
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setReference(String reference) {
            this.reference = reference;
            return this;
        }

        /**
         * Any field never set stays null, and each call yields a separate instance, so one builder
         * can produce several objects.
         */
        public PaymentInfo build() {
            return new PaymentInfo(this);
        }
    }
}
