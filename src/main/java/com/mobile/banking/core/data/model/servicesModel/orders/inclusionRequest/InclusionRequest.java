/*
 * Builds {"selection":{"included":[...]},"skipInvalid":...}. A Selection is built first with its
 * own builder and then handed to the outer builder before build(). Unset values stay null, and
 * Gson leaves them out by default. The fields, keys and builder flow match SelectionRequest.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InclusionRequest {

    @Expose
    @SerializedName("selection")
    private Selection selection;
    @Expose
    @SerializedName("skipInvalid")
    private Boolean skipInvalid;


    /**
     * Reachable only through Builder.build(); building twice from one builder gives two requests
     * that share one Selection and its list.
     */
    private InclusionRequest(Builder builder) {
        this.selection = builder.selection;
        this.skipInvalid = builder.skipInvalid;
    }


    public static Builder builder() {
        return new Builder();
    }


    public static final class Builder {
        private Selection selection;
        private Boolean skipInvalid;

        private Builder() {
        }


        public Builder setSelection(Selection val) {
            this.selection = val;
            return this;
        }

        public Builder setSkipInvalid(Boolean val) {
            this.skipInvalid = val;
            return this;
        }


        public InclusionRequest build() {
            return new InclusionRequest(this);
        }
    }

    /**
     * Sends only the included ids; the list reference from the builder is kept as given, and it is
     * null when setIncluded was never called.
     */
    public static class Selection {
        @Expose
        @SerializedName("included")
        private List<String> included;

        private Selection(Builder builder) {
            this.included = builder.included;
        }


        public static Builder builder() {
            return new Builder();
        }


        public static final class Builder {
            private List<String> included;

            private Builder() {
            }

            public Builder setIncluded(List<String> val) {
                this.included = val;
                return this;
            }

            public Selection build() {
                return new Selection(this);
            }
        }

    }
}
