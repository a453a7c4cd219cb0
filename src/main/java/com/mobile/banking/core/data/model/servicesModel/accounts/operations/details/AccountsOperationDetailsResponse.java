/*
 * Holds the details of one account operation, read from JSON by Gson through the @SerializedName
 * keys, and lets the whole tree pass between Android components as a Parcelable. The top-level
 * object owns nested Counterparty, OperationParty, Custom, Actions and AccountOperation models
 * plus an ExportDocuments instance, and each nested object writes itself into the parcel from its
 * parent's writeToParcel. Each Parcel constructor reads its fields in exactly the order its
 * writeToParcel wrote them, so the two methods must always be changed together. Getters return the
 * stored references directly, including the subOperations array.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.math.BigDecimal;

public class AccountsOperationDetailsResponse implements Parcelable {

    /**
     * Rebuilds an instance through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<AccountsOperationDetailsResponse> CREATOR = new Creator<AccountsOperationDetailsResponse>() {
        @Override
        public AccountsOperationDetailsResponse createFromParcel(Parcel source) {
            return new AccountsOperationDetailsResponse(source);
        }

        @Override
        public AccountsOperationDetailsResponse[] newArray(int size) {
            return new AccountsOperationDetailsResponse[size];
        }
    };
    /**
     * Date and time are kept as the raw strings received, and no parsing or formatting of them is
     * done in this class.
     */
    @SerializedName(value = "date")
    private String date;
    /**
     * BigDecimal keeps the monetary value exact instead of rounding it through a double; it is
     * parcelled as a Serializable.
     */
    @SerializedName(value = "amount")
    private BigDecimal amount;
    @SerializedName(value = "kind")
    private String kind;
    @SerializedName(value = "time")
    private String time;
    @SerializedName(value = "custom")
    private Custom custom;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "exportDocuments")
    private ExportDocuments exportDocuments;
    @SerializedName(value = "exchangeRate")
    private BigDecimal exchangeRate;
    @SerializedName(value = "counterparty")
    private Counterparty counterparty;
    @SerializedName(value = "company")
    private OperationParty company;
    @SerializedName(value = "currency")
    private String currency;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;
    /**
     * A boxed Integer lets a missing key stay null, and writeValue/readValue carry that null
     * through parcelling, which a primitive writeInt could not.
     */
    @SerializedName(value = "subOperationsCount")
    private Integer subOperationsCount;
    /**
     * Parcelled with writeTypedArray and rebuilt with AccountOperation.CREATOR, so the element
     * type must stay AccountOperation for both sides to match.
     */
    @SerializedName(value = "subOperations")
    private AccountOperation[] subOperations;
    @SerializedName(value = "actions")
    private Actions actions;

    public String getDate() {
        return date;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getKind() {
        return kind;
    }

    public Custom getCustom() {
        return custom;
    }

    public String getDescription() {
        return description;
    }

    public ExportDocuments getExportDocuments() {
        return exportDocuments;
    }

    public String getTime() {
        return time;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public Counterparty getCounterparty() {
        return counterparty;
    }

    public OperationParty getCompany() {
        return company;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSubOperationsCount() {
        return subOperationsCount;
    }

    public AccountOperation[] getSubOperations() {
        return subOperations;
    }

    public Actions getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return
                "AccountsOperationDetailsResponse{" +
                        "date='" + date + '\'' +
                        ", amount=" + amount +
                        ", kind='" + kind + '\'' +
                        ", custom=" + custom +
                        ", description='" + description + '\'' +
                        ", exportDocuments=" + exportDocuments +
                        ", time='" + time + '\'' +
                        ", exchangeRate=" + exchangeRate +
                        ", counterparty=" + counterparty +
                        ", company=" + company +
                        ", currency='" + currency + '\'' +
                        ", id='" + id + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor reads the same sixteen fields
        // in this sequence, so inserting or reordering a field here without the same change there
        // shifts every later read onto the wrong data.
        dest.writeString(this.date);
        // writeSerializable accepts null and readSerializable returns it, so a missing amount or
        // exchange rate survives the round trip.
        dest.writeSerializable(this.amount);
        dest.writeString(this.kind);
        dest.writeString(this.time);
        // writeParcelable records the concrete class name before the content and writes a null
        // marker for a null reference, so any nested object may be absent.
        dest.writeParcelable(this.custom, flags);
        dest.writeString(this.description);
        dest.writeParcelable(this.exportDocuments, flags);
        dest.writeSerializable(this.exchangeRate);
        dest.writeParcelable(this.counterparty, flags);
        dest.writeParcelable(this.company, flags);
        dest.writeString(this.currency);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.subOperationsCount);
        // A null array is written as length -1 and comes back as null from createTypedArray; the
        // elements are written without class names, which is why the reader must supply the
        // CREATOR.
        dest.writeTypedArray(this.subOperations, flags);
        dest.writeParcelable(this.actions, flags);
    }

    /**
     * Mirrors writeToParcel field for field; each nested readParcelable gets that class's loader
     * so the runtime can resolve the class name stored in the parcel.
     */
    protected AccountsOperationDetailsResponse(Parcel in) {
        this.date = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.kind = in.readString();
        this.time = in.readString();
        this.custom = in.readParcelable(Custom.class.getClassLoader());
        this.description = in.readString();
        this.exportDocuments = in.readParcelable(ExportDocuments.class.getClassLoader());
        this.exchangeRate = (BigDecimal) in.readSerializable();
        this.counterparty = in.readParcelable(Counterparty.class.getClassLoader());
        this.company = in.readParcelable(OperationParty.class.getClassLoader());
        this.currency = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        // readValue returns Object, so the cast recovers the Integer; a null written by writeValue
        // reads back as null.
        this.subOperationsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.subOperations = in.createTypedArray(AccountOperation.CREATOR);
        this.actions = in.readParcelable(Actions.class.getClassLoader());
    }

    /**
     * Holds the other side of the operation: a name, an account number and an Address, any of
     * which may be null.
     */
    public static class Counterparty implements Parcelable {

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
        @SerializedName(value = "address")
        private Address address;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "accountNumber")
        private String accountNumber;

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
        public String toString() {
            return
                    "Counterparty{" +
                            "address = '" + address + '\'' +
                            ",name = '" + name + '\'' +
                            ",accountNumber = '" + accountNumber + '\'' +
                            "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Address is parcelled first, so the Parcel constructor must read it first, using
            // Address's class loader.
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
    }

    /**
     * A name and account number pair, used both as the top-level company and as each
     * sub-operation's counterparty; it has no public constructor, so it is built by Gson or by
     * CREATOR.
     */
    public static class OperationParty implements Parcelable {

        public static final Creator<OperationParty> CREATOR = new Creator<OperationParty>() {
            @Override
            public OperationParty createFromParcel(Parcel source) {
                return new OperationParty(source);
            }

            @Override
            public OperationParty[] newArray(int size) {
                return new OperationParty[size];
            }
        };
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "accountNumber")
        private String accountNumber;

        public String getName() {
            return name;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        @Override
        public String toString() {
            return
                    "Company{" +
                            ",name = '" + name + '\'' +
                            ",accountNumber = '" + accountNumber + '\'' +
                            "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.accountNumber);
        }

        protected OperationParty(Parcel in) {
            this.name = in.readString();
            this.accountNumber = in.readString();
        }
    }

    /**
     * Holds five free-form string codes exactly as received; they are parcelled in declaration
     * order and read back in that same order.
     */
    public static class Custom implements Parcelable {

        public static final Creator<Custom> CREATOR = new Creator<Custom>() {
            @Override
            public Custom createFromParcel(Parcel source) {
                return new Custom(source);
            }

            @Override
            public Custom[] newArray(int size) {
                return new Custom[size];
            }
        };
        @SerializedName(value = "branchNumber")
        private String branchNumber;
        @SerializedName(value = "chequeNo")
        private String chequeNo;
        @SerializedName(value = "transactionSeq")
        private String transactionSeq;
        @SerializedName(value = "terminalTellerNumber")
        private String terminalTellerNumber;
        @SerializedName(value = "channelCode")
        private String channelCode;

        public String getBranchNumber() {
            return branchNumber;
        }

        public String getChequeNo() {
            return chequeNo;
        }

        public String getTransactionSeq() {
            return transactionSeq;
        }

        public String getTerminalTellerNumber() {
            return terminalTellerNumber;
        }

        public String getChannelCode() {
            return channelCode;
        }

        @Override
        public String toString() {
            return
                    "Custom{" +
                            "branchNumber = '" + branchNumber + '\'' +
                            ",chequeNo = '" + chequeNo + '\'' +
                            ",transactionSeq = '" + transactionSeq + '\'' +
                            ",terminalTellerNumber = '" + terminalTellerNumber + '\'' +
                            ",channelCode = '" + channelCode + '\'' +
                            "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.branchNumber);
            dest.writeString(this.chequeNo);
            dest.writeString(this.transactionSeq);
            dest.writeString(this.terminalTellerNumber);
            dest.writeString(this.channelCode);
        }

        public Custom() {
        }

        protected Custom(Parcel in) {
            this.branchNumber = in.readString();
            this.chequeNo = in.readString();
            this.transactionSeq = in.readString();
            this.terminalTellerNumber = in.readString();
            this.channelCode = in.readString();
        }
    }

    /**
     * One entry of subOperations, with its own id, description, counterparty, currency and amount,
     * held apart from the parent operation's values.
     */
    public static class AccountOperation implements Parcelable {

        public static final Creator<AccountOperation> CREATOR = new Creator<AccountOperation>() {
            @Override
            public AccountOperation createFromParcel(Parcel source) {
                return new AccountOperation(source);
            }

            @Override
            public AccountOperation[] newArray(int size) {
                return new AccountOperation[size];
            }
        };
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "counterparty")
        private OperationParty counterparty;
        @SerializedName(value = "currency")
        private String currency;
        @SerializedName(value = "amount")
        private BigDecimal amount;

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public OperationParty getCounterparty() {
            return counterparty;
        }

        public String getCurrency() {
            return currency;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.description);
            dest.writeParcelable(this.counterparty, flags);
            dest.writeString(this.currency);
            // Unlike the parent class, this amount goes through writeValue, which tags it as
            // Serializable; the reader must therefore use readValue, not readSerializable, to stay
            // aligned.
            dest.writeValue(this.amount);
        }

        protected AccountOperation(Parcel in) {
            this.id = in.readString();
            this.description = in.readString();
            this.counterparty = in.readParcelable(OperationParty.class.getClassLoader());
            this.currency = in.readString();
            // readValue returns Object, so the result is cast back to BigDecimal; a null amount
            // stays null.
            this.amount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        }
    }

    /**
     * Holds the flags sent under the actions key; viewDetails is the only one.
     */
    public static class Actions implements Parcelable {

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
        @SerializedName(value = "viewDetails")
        private Boolean viewDetails;

        public Boolean getViewDetails() {
            return viewDetails;
        }

        @Override
        public String toString() {
            return
                    "Actions{" +
                            ",viewDetails = '" + viewDetails + '\'' +
                            "}";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Stored as one byte: 1 for true, 0 for false or null.
            dest.writeByte(Boolean.TRUE.equals(this.viewDetails) ? (byte) 1 : (byte) 0);
        }

        public Actions() {
        }

        protected Actions(Parcel in) {
            // Reading always produces a non-null Boolean, so a viewDetails that was null before
            // parcelling comes back as false.
            this.viewDetails = in.readByte() != 0;
        }
    }

}
