package com.mobile.banking.core.data.model.servicesModel.counterparties.pages;

import com.google.a.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class CounterpartiesPagesResponse {

    @c_2(a = "counterparties")
    private ArrayList<Counterparty> counterparties;

    @c_2(a = "searchMeta")
    private SearchMeta2 searchMeta;

    /**
     * This returns the stored list itself, not a copy, so changes made by a caller alter this
     * response.
     */
    public ArrayList<Counterparty> getCounterparties() {
        return counterparties;
    }

    public SearchMeta2 getSearchMeta() {
        return searchMeta;
    }

    /**
     * totalPages and page are boxed Integers and may be null, so unboxing them without a check can
     * throw NullPointerException.
     */
    public static class SearchMeta2 implements Serializable {

        @c_2(a = "totalPages")
        private Integer totalPages;

        @c_2(a = "page")
        private Integer page;

        @c_2(a = "searchToken")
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

        @c_2(a = "name")
        private String name;

        @c_2(a = "id")
        private String id;

        @c_2(a = "accountNumber")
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
