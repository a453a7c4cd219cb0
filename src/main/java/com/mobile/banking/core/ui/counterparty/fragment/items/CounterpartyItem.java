/*
 * A counterparty search result prepared for display, assembled through the nested Builder. Callers
 * chain setters on builder() and then call build(), which copies the builder's current values into
 * a new CounterpartyItem. The item exposes only getters, so its fields cannot be changed from
 * outside once it is built.
 */
package com.mobile.banking.core.ui.counterparty.fragment.items;

import com.mobile.banking.core.data.model.servicesModel.counterparties.pages.CounterpartiesPagesResponse.SearchMeta;

import java.io.Serializable;

/**
 * Serializable: every non-transient field, including the SearchMeta type, must itself be
 * serializable, or writing an instance throws NotSerializableException.
 */
public class CounterpartyItem implements Serializable {
    private String name;
    private String address;
    private String iban;
    private String bankName;
    private SearchMeta type;

    /**
     * Reads the builder's fields only once, so changing or reusing the builder after build() never
     * alters an item that is already built.
     */
    private CounterpartyItem(Builder builder) {
        name = builder.name;
        iban = builder.iban;
        bankName = builder.bankName;
        address = builder.address;
        type = builder.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public String getIban() {
        return iban;
    }

    public String getBankName() {
        return bankName;
    }

    public SearchMeta getType() {
        return type;
    }

    /**
     * Each setter returns the same builder for chaining, and any field left unset stays null in
     * the built item.
     */
    public static final class Builder {

        private String name;
        private String iban;
        private String bankName;
        private String address;
        private SearchMeta type;

        private Builder() {}

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIban(String iban) {
            this.iban = iban;
            return this;
        }

        public Builder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public Builder setType(SearchMeta type) {
            this.type = type;
            return this;
        }

        public CounterpartyItem build() {
            return new CounterpartyItem(this);
        }
    }
}
