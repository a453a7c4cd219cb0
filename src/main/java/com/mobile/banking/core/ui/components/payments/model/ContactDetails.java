/*
 * Groups a contact's name, address, city, postal code and country into an object made only through
 * its nested Builder. builder() returns an empty builder, each setter stores one value and returns
 * the same builder for chaining, and build() passes the builder to the private constructor.
 */
package com.mobile.banking.core.ui.components.payments.model;

public class ContactDetails {
    private String name;
    private String address;
    private String city;
    private String postalCode;
    private String country;

    /**
     * Reads every field from the builder once; any value never set stays null.
     */
    private ContactDetails(Builder builder) {
        this.name = builder.name;
        this.address = builder.address;
        this.city = builder.city;
        this.postalCode = builder.postalCode;
        this.country = builder.country;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public static final class Builder {
        private String name;
        private String address;
        private String city;
        private String postalCode;
        private String country;

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * Can be called more than once on one builder; each call makes a new object holding the
         * builder's values at that moment.
         */
        public ContactDetails build() {
            return new ContactDetails(this);
        }
    }
}
