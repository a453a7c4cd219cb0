/*
 * Holds a beneficiary's name, id and type in an object that does not change once built. Callers
 * get a Builder from builder(), chain the setters, then call build(), which copies the builder's
 * current values into a new instance.
 */
package com.mobile.banking.core.ui.components.payments.model;

public class BeneficiaryDetails {
    private String name;
    private String id;
    private String type;

    /**
     * Copies the builder's fields at build time, so later setter calls on the same builder don't
     * change this instance; any field that was never set stays null.
     */
    private BeneficiaryDetails(Builder builder) {
        this.name = builder.name;
        this.id = builder.id;
        this.type = builder.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public static final class Builder {
        private String name;
        private String id;
        private String type;

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public BeneficiaryDetails build() {
            return new BeneficiaryDetails(this);
        }
    }
}
