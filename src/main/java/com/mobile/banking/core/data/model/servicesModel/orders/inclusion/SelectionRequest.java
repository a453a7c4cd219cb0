/*
 * Request body made of a selection of included ids plus a skipInvalid flag, built in two steps:
 * Selection.builder().setIncluded(ids).build(), then
 * SelectionRequest.builder().setSelection(sel).setSkipInvalid(flag).build(). For example, ids
 * ["a","b"] and flag true are written as {"selection":{"included":["a","b"]},"skipInvalid":true}.
 * Unset parts stay null and Gson leaves them out by default. It produces the same JSON shape as
 * InclusionRequest.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.inclusion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectionRequest {
    @Expose
    @SerializedName("selection")
    private Selection selection;
    @Expose
    @SerializedName("skipInvalid")
    private Boolean skipInvalid;

    /**
     * Copies references only, so changes made to the included list after build() also appear in
     * this request.
     */
    private SelectionRequest(Builder builder) {
        this.selection = builder.selection;
        this.skipInvalid = builder.skipInvalid;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private SelectionRequest.Selection selection;
        private Boolean skipInvalid;

        private Builder() {
        }


        public SelectionRequest.Builder setSelection(SelectionRequest.Selection val) {
            this.selection = val;
            return this;
        }

        public SelectionRequest.Builder setSkipInvalid(Boolean val) {
            this.skipInvalid = val;
            return this;
        }


        public SelectionRequest build() {
            return new SelectionRequest(this);
        }
    }

    /**
     * Has no getter, so its list is reachable only through serialization; there is no excluded
     * list, unlike OrderFilter.FilterSelection.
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

            public SelectionRequest.Selection.Builder setIncluded(List<String> val) {
                this.included = val;
                return this;
            }

            public SelectionRequest.Selection build() {
                return new SelectionRequest.Selection(this);
            }
        }

    }
}
