/*
 * Gson model of a contacts reply: a list of contact entries, each with label, type and value
 * strings, plus a default map location holding a longitude and a latitude. Only getters exist, so
 * instances are filled by deserialization alone.
 */
package com.mobile.banking.core.data.model.servicesModel.e.a;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactsResponse {

    @SerializedName("contacts")
    private List<Contact> contacts;
    @SerializedName("defaultMapLocation")
    private MapLocation defaultMapLocation;

    public List<Contact> getContacts() {
        return contacts;
    }

    public MapLocation getDefaultMapLocation() {
        return defaultMapLocation;
    }

    public static class MapLocation {

        /**
         * The boxed Double keeps a missing coordinate as null rather than 0.0.
         */
        @SerializedName("defaultLongitude")
        private Double defaultLongitude;
        @SerializedName("defaultLatitude")
        private Double defaultLatitude;

        public Double getDefaultLongitude() {
            return defaultLongitude;
        }

        public Double getDefaultLatitude() {
            return defaultLatitude;
        }
    }

    /**
     * One contact entry; each of its three fields stays null if the JSON omits it.
     */
    public static class Contact {

        @SerializedName("label")
        private String label;
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
