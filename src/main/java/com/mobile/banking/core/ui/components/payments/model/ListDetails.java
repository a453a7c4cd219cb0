/*
 * Bundles three string lists (items, tags and options) into an object made through its nested
 * Builder. The builder keeps the list references it is given, and build() passes them straight to
 * the instance.
 */
package com.mobile.banking.core.ui.components.payments.model;

import java.util.ArrayList;

public class ListDetails {
    private ArrayList<String> items;
    private ArrayList<String> tags;
    private ArrayList<String> options;

    /**
     * Assigns the builder's list references without copying, so the caller, the builder and this
     * object all see the same lists; a list that was never set stays null.
     */
    private ListDetails(Builder builder) {
        this.items = builder.items;
        this.tags = builder.tags;
        this.options = builder.options;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's contents.
     */
    public ArrayList<String> getItems() {
        return items;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public static final class Builder {
        private ArrayList<String> items;
        private ArrayList<String> tags;
        private ArrayList<String> options;

        private Builder() {
        }

        public Builder setItems(ArrayList<String> items) {
            this.items = items;
            return this;
        }

        public Builder setTags(ArrayList<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setOptions(ArrayList<String> options) {
            this.options = options;
            return this;
        }

        public ListDetails build() {
            return new ListDetails(this);
        }
    }
}
