/*
 * Models one page of counterparty search results as filled from JSON: the counterparties on the
 * page, plus search metadata with page numbers and a search token. The fields can only be read
 * through getters and nothing in these classes assigns them, so a JSON key that is missing leaves
 * its field null.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CounterpartiesPagesResponse {

    @SerializedName("counterparties")
    private ArrayList<Counterparty> counterparties;

    @SerializedName("searchMeta")
    private SearchMeta searchMeta;

    public ArrayList<Counterparty> getCounterparties() {
        return counterparties;
    }

    public SearchMeta getSearchMeta() {
        return searchMeta;
    }

    /**
     * Boxed Integer fields let an absent totalPages or page stay null instead of defaulting to 0.
     */
    public static class SearchMeta implements Serializable {

        @SerializedName("totalPages")
        private Integer totalPages;

        @SerializedName("page")
        private Integer page;

        @SerializedName("searchToken")
        private String searchToken;

        public Integer getTotalPages() {
            return totalPages;
        }

        public Integer getPage() {
            return page;
        }

        public String getSearchToken() {
            return searchToken;
        }
    }

    public static class Counterparty {

        @SerializedName("name")
        private String name;

        @SerializedName("id")
        private String id;

        @SerializedName("accountNumber")
        private String accountNumber;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
