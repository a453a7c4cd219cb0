/*
 * Paging data of a search response, filled by Gson from the "searchToken", "totalPages" and "page"
 * keys and read-only afterwards. MapSearchRepository.withPoints carries the same instance into the
 * rebuilt response.
 */
package com.mobile.banking.maps.search.model;

public class SearchMeta {
    @com.google.gson.annotations.SerializedName("searchToken")
    private String searchToken;
    @com.google.gson.annotations.SerializedName("totalPages")
    private Integer totalPages;
    @com.google.gson.annotations.SerializedName("page")
    private Integer page;

    public String getSearchToken() {
        return searchToken;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getPage() {
        return page;
    }
}
