/*
 * Models the counterparty details returned by the service. Gson fills the fields from JSON using
 * the key in each SerializedName, and the getters expose most of them to callers. The class and
 * its nested bank, branch, action and order types also implement Android Parcelable, so the whole
 * object graph can be passed between components. Each type writes its fields in writeToParcel and
 * reads them back in its protected Parcel constructor in exactly the same order and with matching
 * calls. Each CREATOR sends unparcelling to that constructor.
 */
package com.mobile.banking.core.data.model.servicesModel.counterparties.domestic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level response object that is both the Gson target and the Parcelable root, so a new field
 * needs a key, a write and a read, each in the same position.
 */
public class CounterpartyDetailsResponse implements Parcelable {

    /**
     * Primitive, so a JSON body without this key leaves it false; it has no getter and is written
     * to the parcel as a single byte.
     */
    @SerializedName("duringCreation")
    private boolean duringCreation;
    /**
     * String lists such as faxes, phones and emails stay null when the JSON omits them, and the
     * parcel code keeps that null.
     */
    @SerializedName("faxes")
    private List<String> faxes;
    @SerializedName("note")
    private String note;
    /**
     * Nested objects such as this one are written with writeParcelable, which also records the
     * class name, so a null value reads back as null.
     */
    @SerializedName("address")
    private Address address;
    @SerializedName("bankBranch")
    private BankBranch bankBranch;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("phones")
    private List<String> phones;
    @SerializedName("nameEn")
    private String nameEn;
    @SerializedName("type")
    private String type;
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("branches")
    private List<Branches> branches;
    @SerializedName("emails")
    private List<String> emails;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("bank")
    private Bank bank;
    @SerializedName("taxId")
    private String taxId;
    @SerializedName("name")
    private String name;
    @SerializedName("alias")
    private String alias;
    @SerializedName("modificationOrder")
    private ModificationOrder modificationOrder;
    @SerializedName("id")
    private String id;
    /**
     * Actions keeps each flag as a nullable Boolean, so an absent flag stays distinct from false.
     */
    @SerializedName("actions")
    private Actions actions;
    @SerializedName("nameLocal")
    private String nameLocal;


    public String getNote() {
        return note;
    }

    public Address getAddress() {
        return address;
    }

    public BankBranch getBankBranch() {
        return bankBranch;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getType() {
        return type;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public List<Branches> getBranches() {
        return branches;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Bank getBank() {
        return bank;
    }

    public String getTaxId() {
        return taxId;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getId() {
        return id;
    }

    public Actions getActions() {
        return actions;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    /**
     * Weekday opening times as plain strings; it parcels the seven days from sunday through monday
     * in field order, and its constructor must read them in that same order.
     */
    public static class OpenHours implements Parcelable {
        @SerializedName("sunday")
        private String sunday;
        @SerializedName("saturday")
        private String saturday;
        @SerializedName("tuesday")
        private String tuesday;
        @SerializedName("wednesday")
        private String wednesday;
        @SerializedName("thursday")
        private String thursday;
        @SerializedName("friday")
        private String friday;
        @SerializedName("monday")
        private String monday;


        /**
         * Parcelable contract: createFromParcel delegates to the protected constructor, and
         * newArray returns an array of the given size with every slot null.
         */
        public static final Creator<OpenHours> CREATOR = new Creator<OpenHours>() {

            public OpenHours createFromParcel(Parcel source) {
                return new OpenHours(source);
            }

            public OpenHours[] newArray(int size) {
                return (new OpenHours[size]);
            }

        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sunday);
            dest.writeString(this.saturday);
            dest.writeString(this.tuesday);
            dest.writeString(this.wednesday);
            dest.writeString(this.thursday);
            dest.writeString(this.friday);
            dest.writeString(this.monday);
        }

        public OpenHours() {
        }

        /**
         * Reads back in write order; swapping two lines here would silently put one day's text on
         * another day, since all seven values are strings.
         */
        protected OpenHours(Parcel in) {
            this.sunday = in.readString();
            this.saturday = in.readString();
            this.tuesday = in.readString();
            this.wednesday = in.readString();
            this.thursday = in.readString();
            this.friday = in.readString();
            this.monday = in.readString();
        }
    }

    /**
     * Three nullable flags; callers of the getters must handle null, which is what a flag missing
     * from the JSON becomes.
     */
    public static class Actions implements Parcelable {
        @SerializedName("approve")
        private Boolean approve;
        @SerializedName("deleteOrder")
        private Boolean deleteOrder;
        @SerializedName("createPayment")
        private Boolean createPayment;

        public Boolean getApprove() {
            return approve;
        }

        public Boolean getDeleteOrder() {
            return deleteOrder;
        }

        public Boolean getCreatePayment() {
            return createPayment;
        }

        public static final Creator<Actions> CREATOR = new Creator<Actions>() {

            public Actions createFromParcel(Parcel source) {
                return new Actions(source);
            }

            public Actions[] newArray(int size) {
                return (new Actions[size]);
            }

        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each entry with its type, so null, true and false all survive the
            // round trip, which a single byte per flag could not carry.
            dest.writeValue(this.approve);
            dest.writeValue(this.deleteOrder);
            dest.writeValue(this.createPayment);
        }

        public Actions() {
        }

        protected Actions(Parcel in) {
            // readValue returns Object, hence the cast; the read order approve, deleteOrder,
            // createPayment mirrors the writes above.
            this.approve = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.deleteOrder = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.createPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }
    }

    /**
     * Bank identity as code, name and id, parcelled as three strings in that order.
     */
    public static class Bank implements Parcelable {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private String id;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public static final Creator<Bank> CREATOR = new Creator<Bank>() {

            public Bank createFromParcel(Parcel source) {
                return new Bank(source);
            }

            public Bank[] newArray(int size) {
                return (new Bank[size]);
            }

        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        public Bank() {
        }

        protected Bank(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.id = in.readString();
        }
    }

    /**
     * Branch of the counterparty's bank, carrying its own Address alongside code, name and id.
     */
    public static class BankBranch implements Parcelable {
        @SerializedName("code")
        private String code;
        @SerializedName("address")
        private Address address;
        @SerializedName("name")
        private String name;
        @SerializedName("id")
        private String id;

        public String getCode() {
            return code;
        }

        public Address getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public static final Creator<BankBranch> CREATOR = new Creator<BankBranch>() {

            public BankBranch createFromParcel(Parcel source) {
                return new BankBranch(source);
            }

            public BankBranch[] newArray(int size) {
                return (new BankBranch[size]);
            }

        };

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            // The Address sits second in the stream, between code and name, so the constructor
            // below must read it at that exact point.
            dest.writeParcelable(this.address, flags);
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        public BankBranch() {
        }

        protected BankBranch(Parcel in) {
            this.code = in.readString();
            // Address's class loader is passed so the Parcelable class can be resolved; a null
            // address reads back as null.
            this.address = in.readParcelable(Address.class.getClassLoader());
            this.name = in.readString();
            this.id = in.readString();
        }
    }

    /**
     * One element of the branches list: an address plus the nameEn and nameLocal strings.
     */
    public static class Branches implements Parcelable {
        @SerializedName("address")
        private Address address;
        @SerializedName("nameEn")
        private String nameEn;
        @SerializedName("nameLocal")
        private String nameLocal;


        public Address getAddress() {
            return address;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getNameLocal() {
            return nameLocal;
        }

        public static final Creator<Branches> CREATOR = new Creator<Branches>() {

            public Branches createFromParcel(Parcel source) {
                return new Branches(source);
            }

            public Branches[] newArray(int size) {
                return (new Branches[size]);
            }

        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.address, flags);
            dest.writeString(this.nameEn);
            dest.writeString(this.nameLocal);
        }

        public Branches() {
        }

        protected Branches(Parcel in) {
            // Must match writeToParcel: address first, then nameEn, then nameLocal.
            this.address = in.readParcelable(Address.class.getClassLoader());
            this.nameEn = in.readString();
            this.nameLocal = in.readString();
        }
    }

    /**
     * Pair of identifiers, internalId and id, written in that order; the class exposes no getters.
     */
    public static class ModificationOrder implements Parcelable {
        @SerializedName("internalId")
        private String internalId;
        @SerializedName("id")
        private String id;


        public static final Creator<ModificationOrder> CREATOR = new Creator<ModificationOrder>() {

            public ModificationOrder createFromParcel(Parcel source) {
                return new ModificationOrder(source);
            }

            public ModificationOrder[] newArray(int size) {
                return (new ModificationOrder[size]);
            }

        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.internalId);
            dest.writeString(this.id);
        }

        public ModificationOrder() {
        }

        protected ModificationOrder(Parcel in) {
            this.internalId = in.readString();
            this.id = in.readString();
        }
    }

    /**
     * Returns 0, the value for a parcel that carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 21 fields in declaration order; the Parcel constructor below must consume them in
     * exactly this sequence, because Parcel data carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // becomes true.
        dest.writeByte(this.duringCreation ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.faxes);
        dest.writeString(this.note);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.bankBranch, flags);
        dest.writeString(this.groupId);
        dest.writeStringList(this.phones);
        dest.writeString(this.nameEn);
        dest.writeString(this.type);
        dest.writeString(this.accountNumber);
        // writeList writes each Branches element together with its type; a null list is written as
        // a length of -1.
        dest.writeList(this.branches);
        dest.writeStringList(this.emails);
        dest.writeString(this.companyId);
        dest.writeParcelable(this.bank, flags);
        dest.writeString(this.taxId);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeParcelable(this.modificationOrder, flags);
        dest.writeString(this.id);
        dest.writeParcelable(this.actions, flags);
        dest.writeString(this.nameLocal);
    }

    /**
     * No-argument constructor that Gson can use to build the object before setting its fields by
     * reflection.
     */
    public CounterpartyDetailsResponse() {
    }

    /**
     * Parcel constructor used by CREATOR; it reads fields in the same order writeToParcel wrote
     * them, so adding, removing or reordering a field on one side corrupts every value read after
     * it.
     */
    protected CounterpartyDetailsResponse(Parcel in) {
        this.duringCreation = in.readByte() != 0;
        // createStringArrayList returns null when the writer recorded a null list, so faxes can
        // still be null after unparcelling.
        this.faxes = in.createStringArrayList();
        this.note = in.readString();
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.bankBranch = in.readParcelable(BankBranch.class.getClassLoader());
        this.groupId = in.readString();
        this.phones = in.createStringArrayList();
        this.nameEn = in.readString();
        this.type = in.readString();
        this.accountNumber = in.readString();
        // A fresh list is filled by readList, so a null branches list comes back as an empty
        // ArrayList rather than null, while the string lists keep their null.
        this.branches = new ArrayList<Branches>();
        in.readList(this.branches, Branches.class.getClassLoader());
        this.emails = in.createStringArrayList();
        this.companyId = in.readString();
        this.bank = in.readParcelable(Bank.class.getClassLoader());
        this.taxId = in.readString();
        this.name = in.readString();
        this.alias = in.readString();
        this.modificationOrder = in.readParcelable(ModificationOrder.class.getClassLoader());
        this.id = in.readString();
        // Actions is read second to last, just before nameLocal, matching its position in
        // writeToParcel.
        this.actions = in.readParcelable(Actions.class.getClassLoader());
        this.nameLocal = in.readString();
    }

    /**
     * Entry point Android uses to rebuild the object from a Parcel; the field must be public,
     * static and named CREATOR.
     */
    public static final Creator<CounterpartyDetailsResponse> CREATOR = new Creator<CounterpartyDetailsResponse>() {

        @Override
        public CounterpartyDetailsResponse createFromParcel(Parcel source) {
            return new CounterpartyDetailsResponse(source);
        }

        @Override
        public CounterpartyDetailsResponse[] newArray(int size) {
            // Returns an array of the requested size whose elements are all null.
            return new CounterpartyDetailsResponse[size];
        }

    };
}
