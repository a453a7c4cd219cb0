/*
 * Gson-mapped response for one page of account operations, which also implements Parcelable so a
 * page can be passed between Android components. The top-level object holds a list of Operations
 * plus SearchMeta paging data, and each Operations entry nests a Counterparty and an Actions
 * object; Company and Attachments follow the same pattern. Every writeToParcel writes its fields
 * in exactly the order its Parcel constructor reads them, and each CREATOR calls that constructor,
 * so adding or reordering a field means changing both sides together. Nullable boxed values go
 * through writeValue and readValue, which keep null distinct from zero or false.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.math.BigDecimal;
import java.util.List;

public class AccountOperationsVO implements Parcelable {
    /**
     * Gson fills these two fields from the JSON keys named in SerializedName; a key absent from
     * the JSON leaves its field null.
     */
    @SerializedName("operations")
    private List<Operations> operations;

    @SerializedName("searchMeta")
    private SearchMeta searchMeta;

    /**
     * Returns the list instance held here, not a copy, so changes made by a caller are seen by
     * every other holder of this object.
     */
    public List<Operations> getOperations() {
        return operations;
    }

    public SearchMeta getSearchMeta() {
        return searchMeta;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each Operations; a null list is written
        // as -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(operations);
        // writeParcelable writes the class name before the data, so readParcelable can locate
        // SearchMeta's CREATOR; a null searchMeta reads back as null.
        dest.writeParcelable(searchMeta, flags);
    }

    protected AccountOperationsVO(Parcel in) {
        // Must read in the same order as writeToParcel: the operations list first, then
        // searchMeta.
        operations = in.createTypedArrayList(Operations.CREATOR);
        searchMeta = in.readParcelable(SearchMeta.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object from a
     * Parcel, so the field must keep this name and modifiers.
     */
    public static final Creator<AccountOperationsVO> CREATOR = new Creator<AccountOperationsVO>() {
        @Override
        public AccountOperationsVO createFromParcel(Parcel source) {
            return new AccountOperationsVO(source);
        }

        @Override
        public AccountOperationsVO[] newArray(int size) {
            return new AccountOperationsVO[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors; every nested type in this file returns the
     * same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Paging metadata for the search. size and totalElements are filled by Gson and carried
     * through the parcel but have no getters here.
     */
    public static class SearchMeta implements Parcelable {
        @SerializedName("size")
        private Integer size;

        @SerializedName("totalPages")
        private Integer totalPages;

        @SerializedName("page")
        private Integer page;

        @SerializedName("searchToken")
        private String searchToken;

        @SerializedName("totalElements")
        private Integer totalElements;

        public Integer getTotalPages() {
            return totalPages;
        }

        public String getSearchToken() {
            return searchToken;
        }

        public Integer getPage() {
            return page;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes a type tag before each boxed Integer, so a null page reads back as
            // null rather than 0, while a page of 0 reads back as 0.
            dest.writeValue(this.size);
            dest.writeValue(this.totalPages);
            dest.writeValue(this.page);
            dest.writeString(this.searchToken);
            dest.writeValue(this.totalElements);
        }

        public SearchMeta() {
        }

        protected SearchMeta(Parcel in) {
            // Each cast relies on the matching writeValue having written an Integer or null, in
            // the order size, totalPages, page, searchToken, totalElements.
            this.size = (Integer) in.readValue(Integer.class.getClassLoader());
            this.totalPages = (Integer) in.readValue(Integer.class.getClassLoader());
            this.page = (Integer) in.readValue(Integer.class.getClassLoader());
            this.searchToken = in.readString();
            this.totalElements = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<SearchMeta> CREATOR = new Creator<SearchMeta>() {
            @Override
            public SearchMeta createFromParcel(Parcel source) {
                return new SearchMeta(source);
            }

            @Override
            public SearchMeta[] newArray(int size) {
                return new SearchMeta[size];
            }
        };
    }

    /**
     * The other party of an operation; only name is exposed through a getter.
     */
    public static class Counterparty implements Parcelable {

        @SerializedName("address")
        private Address address;

        @SerializedName("name")
        private String name;

        @SerializedName("accountNumber")
        private String accountNumber;

        public String getName() {
            return name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable takes a Parcelable, so Address must implement Parcelable; its class
            // name is written first so that the read side can rebuild it.
            dest.writeParcelable(this.address, flags);
            dest.writeString(this.name);
            dest.writeString(this.accountNumber);
        }

        public Counterparty() {
        }

        protected Counterparty(Parcel in) {
            this.address = in.readParcelable(Address.class.getClassLoader());
            this.name = in.readString();
            this.accountNumber = in.readString();
        }

        public static final Creator<Counterparty> CREATOR = new Creator<Counterparty>() {
            @Override
            public Counterparty createFromParcel(Parcel source) {
                return new Counterparty(source);
            }

            @Override
            public Counterparty[] newArray(int size) {
                return new Counterparty[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds the viewDetails flag from an operation's actions object as a Boolean, so a missing key
     * stays null; unboxing it straight into a boolean would then throw NullPointerException.
     */
    public static class Actions implements Parcelable {
        @SerializedName("viewDetails")
        private Boolean viewDetails;

        public Boolean getViewDetails() {
            return viewDetails;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue keeps all three states, true, false and null, across the parcel.
            dest.writeValue(this.viewDetails);
        }

        public Actions() {
        }

        protected Actions(Parcel in) {
            this.viewDetails = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Creator<Actions> CREATOR = new Creator<Actions>() {
            @Override
            public Actions createFromParcel(Parcel source) {
                return new Actions(source);
            }

            @Override
            public Actions[] newArray(int size) {
                return new Actions[size];
            }
        };
    }

    /**
     * One entry in the operations list; date and time are kept as the raw strings received.
     */
    public static class Operations implements Parcelable {

        @SerializedName("date")
        private String date;

        /**
         * Gson reads the JSON number straight into a BigDecimal with no binary rounding, so 10.10
         * stays 10.10 with scale 2.
         */
        @SerializedName("amount")
        private BigDecimal amount;

        @SerializedName("description")
        private String description;

        @SerializedName("time")
        private String time;

        @SerializedName("counterparty")
        private Counterparty counterparty;

        @SerializedName("currency")
        private String currency;

        @SerializedName("id")
        private String id;

        @SerializedName("actions")
        private Actions actions;

        @SerializedName("subOperationsCount")
        private Integer subOperationsCount;

        @SerializedName("name")
        private String name;

        public String getDate() {
            return date;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public Counterparty getCounterparty() {
            return counterparty;
        }

        public String getCurrency() {
            return currency;
        }

        public String getId() {
            return id;
        }

        public Actions getActions() {
            return actions;
        }

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public Integer getSubOperationsCount() {
            return subOperationsCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
            // Parcel has no BigDecimal writer, so the amount goes through Java serialization,
            // which keeps the unscaled value and the scale: 12.50 reads back as 12.50, not 12.5,
            // and null reads back as null.
            dest.writeSerializable(this.amount);
            dest.writeString(this.description);
            dest.writeString(this.time);
            dest.writeParcelable(this.counterparty, flags);
            dest.writeString(this.currency);
            dest.writeString(this.id);
            dest.writeParcelable(this.actions, flags);
            dest.writeValue(this.subOperationsCount);
            dest.writeString(this.name);
        }

        protected Operations(Parcel in) {
            // Read order must match the ten writes exactly; swapping two readString calls would
            // silently swap those field values without any error.
            this.date = in.readString();
            this.amount = (BigDecimal) in.readSerializable();
            this.description = in.readString();
            this.time = in.readString();
            this.counterparty = in.readParcelable(Counterparty.class.getClassLoader());
            this.currency = in.readString();
            this.id = in.readString();
            this.actions = in.readParcelable(Actions.class.getClassLoader());
            this.subOperationsCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.name = in.readString();
        }

        public static final Creator<Operations> CREATOR = new Creator<Operations>() {
            @Override
            public Operations createFromParcel(Parcel source) {
                return new Operations(source);
            }

            @Override
            public Operations[] newArray(int size) {
                return new Operations[size];
            }
        };
    }

    public static class Company implements Parcelable {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("parentId")
        @Expose
        private String parentId;

        @SerializedName("holding")
        @Expose
        private Boolean holding;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("address")
        @Expose
        private Address address;

        @SerializedName("defaultAccountId")
        @Expose
        private String defaultAccountId;

        @SerializedName("alias")
        @Expose
        private String alias;

        @SerializedName("segment")
        @Expose
        private String segment;


        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.parentId);
            // holding is a nullable Boolean, so it goes through writeValue like the other boxed
            // values.
            dest.writeValue(this.holding);
            dest.writeString(this.name);
            dest.writeParcelable(this.address, flags);
            dest.writeString(this.defaultAccountId);
            dest.writeString(this.alias);
            dest.writeString(this.segment);
        }

        public Company() {
        }

        /**
         * Mirrors the write order id, parentId, holding, name, address, defaultAccountId, alias,
         * segment.
         */
        protected Company(Parcel in) {
            this.id = in.readString();
            this.parentId = in.readString();
            this.holding = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.name = in.readString();
            this.address = in.readParcelable(Address.class.getClassLoader());
            this.defaultAccountId = in.readString();
            this.alias = in.readString();
            this.segment = in.readString();
        }

        public static final Creator<Company> CREATOR = new Creator<Company>() {
            @Override
            public Company createFromParcel(Parcel source) {
                return new Company(source);
            }

            @Override
            public Company[] newArray(int size) {
                return new Company[size];
            }
        };
    }

    /**
     * Attachment metadata made up of three strings. The only declared constructor reads from a
     * Parcel, so apart from Gson, instances come through CREATOR.
     */
    public static class Attachments implements Parcelable {

        @SerializedName("name")
        private String name;

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.type);
        }

        protected Attachments(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
            this.type = in.readString();
        }

        public static final Creator<Attachments> CREATOR = new Creator<Attachments>() {
            @Override
            public Attachments createFromParcel(Parcel source) {
                return new Attachments(source);
            }

            @Override
            public Attachments[] newArray(int size) {
                return new Attachments[size];
            }
        };
    }
}
