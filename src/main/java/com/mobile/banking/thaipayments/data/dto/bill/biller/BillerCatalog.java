/*
 * Models the biller catalog response as plain Gson-mapped containers: billers, biller categories,
 * and biller profiles that each list reference field definitions with length limits, a required
 * flag and a type. Every class is Serializable, and all data arrives through Gson;
 * ReferenceField.setName is the only method that changes an object after parsing.
 */
package com.mobile.banking.thaipayments.data.dto.bill.biller;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BillerCatalog implements Serializable {

    /**
     * The categories and profiles lists start empty, so when their keys are absent from the JSON
     * the getters return an empty list. billers has no initializer and can stay null, which is why
     * BillerStore.findBiller checks it for null.
     */
    @SerializedName("billerCategories")
    private ArrayList<BillerCategory> billerCategories = new ArrayList<>();

    @SerializedName("billerProfiles")
    private ArrayList<BillerProfile> billerProfiles = new ArrayList<>();

    @SerializedName("billers")
    private ArrayList<Biller> billers;

    public ArrayList<BillerCategory> getBillerCategories() {
        return billerCategories;
    }

    public ArrayList<BillerProfile> getBillerProfiles() {
        return billerProfiles;
    }

    public ArrayList<Biller> getBillers() {
        return billers;
    }

    public static class BillerCategory implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class BillerProfile implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("references")
        private ArrayList<ReferenceField> references;

        public String getCode() {
            return code;
        }

        public ArrayList<ReferenceField> getReferences() {
            return references;
        }
    }

    public static class ReferenceField implements Serializable {
        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        /**
         * The int limits default to 0 when absent, while required is a boxed Boolean that stays
         * null when absent, so a caller must check it for null before unboxing.
         */
        @SerializedName("minLength")
        private int minLength;

        @SerializedName("maxLength")
        private int maxLength;

        @SerializedName("required")
        private Boolean required;

        @SerializedName("type")
        private String type;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Changes this object in place, so any code holding the same catalog, for example through
         * BillerStore, sees the new name.
         */
        public void setName(String name) {
            this.name = name;
        }

        public int getMinLength() {
            return minLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public Boolean getRequired() {
            return required;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * One biller entry whose fields are all strings and null when missing; BillerStore.findBiller
     * matches entries by id.
     */
    public static class Biller implements Serializable {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("codeLabel")
        private String codeLabel;

        @SerializedName("code")
        private String code;

        @SerializedName("category")
        private String category;

        @SerializedName("profile")
        private String profile;

        @SerializedName("otherLanguageName")
        private String otherLanguageName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCodeLabel() {
            return codeLabel;
        }

        public String getCode() {
            return code;
        }

        public String getCategory() {
            return category;
        }

        public String getProfile() {
            return profile;
        }

        public String getOtherLanguageName() {
            return otherLanguageName;
        }
    }
}
