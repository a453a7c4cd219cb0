/*
 * Models one order's details as Gson reads them from JSON through the @SerializedName keys, and
 * lets the object travel between Android components as a Parcelable. writeToParcel writes the
 * eighteen fields in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence, so the two must always be changed together. The nested Comments, Attachments and
 * Company classes follow the same pattern. They are written inside the parent's stream, through
 * typed lists and writeParcelable.
 */
package com.mobile.banking.core.data.model.servicesModel.orders.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.ExportDocuments;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailsResponse implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an object from a Parcel and newArray to allocate
     * typed arrays; the field must stay public, static and named CREATOR for the framework to find
     * it.
     */
    public static final Creator<OrderDetailsResponse> CREATOR = new Creator<OrderDetailsResponse>() {
        @Override
        public OrderDetailsResponse createFromParcel(Parcel source) {
            return new OrderDetailsResponse(source);
        }

        @Override
        public OrderDetailsResponse[] newArray(int size) {
            return new OrderDetailsResponse[size];
        }
    };

    /**
     * Read back through Comments.CREATOR, so the list element type and the creator used in the
     * Parcel constructor must match.
     */
    @SerializedName("comments")
    private List<Comments> comments;
    @SerializedName("attachments")
    private List<Attachments> attachments;
    @SerializedName("internalType")
    private String internalType;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("signatures")
    private List<String> signatures;
    @SerializedName("internalId")
    private String internalId;
    @SerializedName("name")
    private String name;
    @SerializedName("company")
    private Company company;
    @SerializedName("lastComment")
    private String lastComment;
    @SerializedName("id")
    private String id;
    @SerializedName("state")
    private String state;
    /**
     * Boxed so that a missing JSON key stays null rather than turning into false.
     */
    @SerializedName("signedByMe")
    private Boolean signedByMe;
    @SerializedName("substate")
    private String substate;
    @SerializedName("kind")
    private String kind;
    @SerializedName("date")
    private String date;
    /**
     * BigDecimal keeps the amount exactly as parsed from JSON, with no floating-point rounding.
     */
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("exportDocuments")
    private ExportDocuments exportDocuments;

    public List<Comments> getComments() {
        return comments;
    }

    public List<Attachments> getAttachments() {
        return attachments;
    }

    public String getInternalType() {
        return internalType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public List<String> getSignatures() {
        return signatures;
    }

    public String getKind() {
        return kind;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getName() {
        return name;
    }

    public Company getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public Boolean getSignedByMe() {
        return signedByMe;
    }

    public String getSubstate() {
        return substate;
    }

    public String getDate() {
        return date;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public ExportDocuments getExportDocuments() {
        return exportDocuments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson uses this no-argument constructor when it exists, so every key absent from the JSON
     * leaves its field null.
     */
    public OrderDetailsResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through its own writeToParcel without a class name,
        // so the reader must supply the matching CREATOR; a null list is written as a length
        // marker and comes back as null.
        dest.writeTypedList(comments);
        dest.writeTypedList(attachments);
        dest.writeString(internalType);
        dest.writeString(accountNumber);
        dest.writeStringList(signatures);
        dest.writeString(internalId);
        dest.writeString(name);
        // writeParcelable records the class name before the content, which is why the reader
        // passes Company's class loader.
        dest.writeParcelable(company, flags);
        dest.writeString(lastComment);
        dest.writeString(id);
        dest.writeString(state);
        // writeValue tags the value with its type, so a null signedByMe survives the round trip as
        // null instead of becoming false.
        dest.writeValue(signedByMe);
        dest.writeString(substate);
        dest.writeString(kind);
        dest.writeString(date);
        // BigDecimal is not Parcelable, so it goes through Java serialization and is cast back on
        // read.
        dest.writeSerializable(amount);
        dest.writeString(currency);
        dest.writeParcelable(exportDocuments, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping any two reads would
     * shift every later read onto the wrong data.
     */
    protected OrderDetailsResponse(Parcel in) {
        this.comments = in.createTypedArrayList(Comments.CREATOR);
        this.attachments = in.createTypedArrayList(Attachments.CREATOR);
        this.internalType = in.readString();
        this.accountNumber = in.readString();
        this.signatures = in.createStringArrayList();
        this.internalId = in.readString();
        this.name = in.readString();
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.lastComment = in.readString();
        this.id = in.readString();
        this.state = in.readString();
        // The cast relies on writeToParcel having written either a Boolean or null at this
        // position.
        this.signedByMe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.substate = in.readString();
        this.kind = in.readString();
        this.date = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.currency = in.readString();
        this.exportDocuments = in.readParcelable(ExportDocuments.class.getClassLoader());
    }

    /**
     * Holds a single comment text, filled by Gson from the "text" key and stored in the Parcel as
     * one string.
     */
    public static class Comments implements Parcelable {

        public static final Creator<Comments> CREATOR = new Creator<Comments>() {
            @Override
            public Comments createFromParcel(Parcel source) {
                return new Comments(source);
            }

            @Override
            public Comments[] newArray(int size) {
                return new Comments[size];
            }
        };
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
        }

        protected Comments(Parcel in) {
            this.text = in.readString();
        }
    }

    /**
     * Holds only an attachment id, written and read as a single string.
     */
    public static class Attachments implements Parcelable {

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
        @SerializedName("id")
        private String id;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
        }

        protected Attachments(Parcel in) {
            this.id = in.readString();
        }
    }

    /**
     * Holds the company block of the details: a nested Parcelable address followed by the account
     * number and the name.
     */
    public static class Company implements Parcelable {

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
        @SerializedName("address")
        private Address address;
        @SerializedName("accountNumber")
        private String accountNumber;
        @SerializedName("name")
        private String name;

        public Address getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Company() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.address, flags);
            dest.writeString(this.accountNumber);
            dest.writeString(this.name);
        }

        /**
         * Mirrors writeToParcel: address first, then accountNumber, then name.
         */
        protected Company(Parcel in) {
            this.address = in.readParcelable(Address.class.getClassLoader());
            this.accountNumber = in.readString();
            this.name = in.readString();
        }
    }

}
