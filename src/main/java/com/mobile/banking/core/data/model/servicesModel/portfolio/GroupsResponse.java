/*
 * Gson model for a list of groups, each a GroupSummary with a name, a count, lists of kinds and
 * states, and a date range kept as strings. Every field carries @Expose, so each is read even when
 * Gson is set to exclude unannotated fields. Getters return the stored lists directly, so callers
 * share them with this object, and any value absent from the JSON stays null.
 */
package com.mobile.banking.core.data.model.servicesModel.portfolio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupsResponse {

    @Expose
    @SerializedName("groups")
    private List<GroupSummary> groups;

    public List<GroupSummary> getGroups() {
        return groups;
    }

    public class GroupSummary {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("count")
        private Integer count;

        @Expose
        @SerializedName("kinds")
        private List<String> kinds;

        @Expose
        @SerializedName("states")
        private List<String> states;

        @Expose
        @SerializedName("dateFrom")
        private String dateFrom;

        @Expose
        @SerializedName("dateTo")
        private String dateTo;

        public String getName() {
            return name;
        }

        public Integer getCount() {
            return count;
        }

        public List<String> getKinds() {
            return kinds;
        }

        public List<String> getStates() {
            return states;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }
    }
}
