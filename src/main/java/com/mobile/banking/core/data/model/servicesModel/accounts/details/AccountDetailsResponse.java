/*
 * Maps an account-details JSON payload onto plain Java fields through Gson's SerializedName keys,
 * and lets the result move between Android components as a Parcelable. The outer type holds
 * identifiers, naming, currency and bank codes, plus a nested CreditLimit (itself holding Granted
 * and Available amounts) and a nested Custom block of amounts and their currencies. The other
 * nested types carry Boolean flags, value/baseValue amount pairs, an address, export-format lists
 * and a statement reference, each with its own write/read pair. Every Parcelable here depends on
 * writeToParcel and its Parcel constructor touching fields in exactly the same order with matching
 * Parcel methods, because the parcel stream carries no field names. Apart from getDisplayName's
 * fallback, no method computes or validates anything.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.util.ValueUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances are filled in two ways only: by Gson through the public no-argument constructor and
 * the SerializedName keys, or by CREATOR when unparceled. No setters exist.
 */
public class AccountDetailsResponse implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * First choice for getDisplayName. Gson leaves it null when the JSON has no "name" key.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("productName")
    private String productName;

    /**
     * Picks the first of name, productName and typeName that ValueUtils does not report as empty,
     * and falls back to typeName unchecked. Example: when ValueUtils reports name as empty and
     * productName "Gold" as non-empty, the result is "Gold" whatever typeName holds. When all
     * three are null the result is null, whatever ValueUtils decides, so callers must tolerate
     * null.
     */
    public String getDisplayName() {
        // The (Object) cast makes the call resolve to the isEmptyValue overload that takes Object.
        // The same check is then applied to productName.
        if (!ValueUtils.isEmptyValue((Object) name))
            return name;
        else if (!ValueUtils.isEmptyValue((Object) productName))
            return productName;
        else
            return typeName;
    }

    /**
     * Last fallback for getDisplayName. It is returned as is, even when null or empty.
     */
    @Expose
    @SerializedName("typeName")
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getNumber() {
        return number;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The declarations from here on sit below the getters, but the parcel order is set only by
     * writeToParcel and the Parcel constructor, not by where a field is declared.
     */
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("companyId")
    private String companyId;
    @Expose
    @SerializedName("companyName")
    private String companyName;

    /**
     * Returns the nested object itself, which is null when the JSON had no "creditLimit" key.
     * Callers must null-check it before reaching Granted or the interest rate.
     */
    public CreditLimit getCreditLimit() {
        return creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSwift() {
        return swift;
    }

    public String getAdditionalNumber() {
        return additionalNumber;
    }

    /**
     * Like getCreditLimit, this returns the nested object directly, and it may be null.
     */
    public Custom getCustom() {
        return custom;
    }

    /**
     * Parceled with writeParcelable, which records the class name before the contents so
     * readParcelable can rebuild it through CreditLimit.CREATOR.
     */
    @Expose
    @SerializedName("creditLimit")
    private CreditLimit creditLimit;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("swift")
    private String swift;

    @Expose
    @SerializedName("additionalNumber")
    private String additionalNumber;

    /**
     * Holds the amount/currency block. It is parceled as the last item of the outer object.
     */
    @Expose
    @SerializedName("custom")
    private Custom custom;

    /**
     * Used by Gson and by plain callers. Every field starts null.
     */
    public AccountDetailsResponse() {

    }

    /**
     * Zero declares that the parcel holds no file descriptors. The fields are only strings and
     * Parcelables from this file.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence of id, name, productName, typeName, number, companyId,
     * companyName, creditLimit, currency, swift, additionalNumber and custom. The Parcel
     * constructor must read that same sequence. If, say, currency and swift were swapped in only
     * one of the two methods, a parcel written with currency "EUR" would be read back with "EUR"
     * in swift.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns null for it, so absent JSON values
        // survive the round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.productName);
        dest.writeString(this.typeName);
        dest.writeString(this.number);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        // A null creditLimit is written as a null marker, and readParcelable then returns null
        // instead of an empty CreditLimit.
        dest.writeParcelable(this.creditLimit, flags);
        dest.writeString(this.currency);
        dest.writeString(this.swift);
        dest.writeString(this.additionalNumber);
        // custom is written last, after the three trailing strings, so it must also be read last.
        dest.writeParcelable(this.custom, flags);
    }

    /**
     * Mirrors writeToParcel position by position. Adding a field means inserting it at the same
     * position in both methods, or every later field shifts by one slot.
     */
    protected AccountDetailsResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.productName = in.readString();
        this.typeName = in.readString();
        this.number = in.readString();
        this.companyId = in.readString();
        this.companyName = in.readString();
        // CreditLimit's class loader is passed so that readParcelable can resolve the class name
        // written at this position.
        this.creditLimit = in.readParcelable(CreditLimit.class.getClassLoader());
        this.currency = in.readString();
        this.swift = in.readString();
        this.additionalNumber = in.readString();
        // Read with Custom's class loader for the same reason as creditLimit.
        this.custom = in.readParcelable(Custom.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the exact name CREATOR when unparceling.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls that typed-array reads then fill.
     */
    public static final Parcelable.Creator<AccountDetailsResponse> CREATOR = new Parcelable.Creator<AccountDetailsResponse>() {
        @Override
        public AccountDetailsResponse createFromParcel(Parcel source) {
            return new AccountDetailsResponse(source);
        }

        @Override
        public AccountDetailsResponse[] newArray(int size) {
            return new AccountDetailsResponse[size];
        }
    };

    /**
     * Thirteen nullable Boolean flags keyed by JSON names. Boxed Boolean keeps three states (true,
     * false and absent), and the parcel code preserves all three.
     */
    public static class Actions implements Parcelable {

        /**
         * Gson leaves each flag null when its key is missing, rather than false.
         */
        @Expose
        @SerializedName("viewHistory")
        private Boolean viewHistory;

        @Expose
        @SerializedName("viewStatementsList")
        private Boolean viewStatementsList;

        @Expose
        @SerializedName("viewDetails")
        private Boolean viewDetails;

        @Expose
        @SerializedName("downloadDetails")
        private Boolean downloadDetails;

        @Expose
        @SerializedName("viewBalances")
        private Boolean viewBalances;

        @Expose
        @SerializedName("viewPendingTransactions")
        private Boolean viewPendingTransactions;

        @Expose
        @SerializedName("changeName")
        private Boolean changeName;

        @Expose
        @SerializedName("viewOnAccountsList")
        private Boolean viewOnAccountsList;

        @Expose
        @SerializedName("viewOnDepositsList")
        private Boolean viewOnDepositsList;

        @Expose
        @SerializedName("viewOnDepositsHistory")
        private Boolean viewOnDepositsHistory;

        @Expose
        @SerializedName("createPayment")
        private Boolean createPayment;

        @Expose
        @SerializedName("stopAccount")
        private Boolean stopAccount;

        @Expose
        @SerializedName("viewOnOrdersList")
        private Boolean viewOnOrdersList;

        public Actions() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue stores a type tag before the value and accepts null, so an absent flag
            // comes back as null instead of false. The thirteen writes run in declaration order.
            dest.writeValue(this.viewHistory);
            dest.writeValue(this.viewStatementsList);
            dest.writeValue(this.viewDetails);
            dest.writeValue(this.downloadDetails);
            dest.writeValue(this.viewBalances);
            dest.writeValue(this.viewPendingTransactions);
            dest.writeValue(this.changeName);
            dest.writeValue(this.viewOnAccountsList);
            dest.writeValue(this.viewOnDepositsList);
            dest.writeValue(this.viewOnDepositsHistory);
            dest.writeValue(this.createPayment);
            dest.writeValue(this.stopAccount);
            dest.writeValue(this.viewOnOrdersList);
        }

        protected Actions(Parcel in) {
            // readValue returns Object, hence the cast. Each read must stay in the same position
            // as its writeValue call, or flags land in the wrong fields.
            this.viewHistory = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewStatementsList = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewDetails = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.downloadDetails = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewBalances = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewPendingTransactions = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.changeName = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewOnAccountsList = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewOnDepositsList = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.viewOnDepositsHistory = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.createPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.stopAccount = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // The last read, matching the last write of viewOnOrdersList.
            this.viewOnOrdersList = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<Actions> CREATOR = new Parcelable.Creator<Actions>() {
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
     * Wraps one BigDecimal amount. It is reached through CreditLimit's available field.
     */
    public static class Available implements Parcelable {

        @Expose
        @SerializedName("value")
        private BigDecimal value;

        public Available() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // BigDecimal is Serializable, so writeSerializable stores it through Java
            // serialization. A null value is written as null and read back as null.
            dest.writeSerializable(this.value);
        }

        protected Available(Parcel in) {
            // The cast is required because readSerializable returns Serializable.
            this.value = (java.math.BigDecimal) in.readSerializable();
        }

        public static final Parcelable.Creator<Available> CREATOR = new Parcelable.Creator<Available>() {
            @Override
            public Available createFromParcel(Parcel source) {
                return new Available(source);
            }

            @Override
            public Available[] newArray(int size) {
                return new Available[size];
            }
        };
    }

    /**
     * Pairs value with baseValue. Granted, PendingAuthorization and Utilized share this exact
     * two-BigDecimal parcel layout but remain separate Parcelable classes.
     */
    public static class AvailableBalance implements Parcelable {

        @Expose
        @SerializedName("value")
        private BigDecimal value;

        @Expose
        @SerializedName("baseValue")
        private BigDecimal baseValue;

        public AvailableBalance() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // value is written first and baseValue second, and the constructor reads them in that
            // order.
            dest.writeSerializable(this.value);
            dest.writeSerializable(this.baseValue);
        }

        protected AvailableBalance(Parcel in) {
            this.value = (java.math.BigDecimal) in.readSerializable();
            this.baseValue = (java.math.BigDecimal) in.readSerializable();
        }

        public static final Parcelable.Creator<AvailableBalance> CREATOR = new Parcelable.Creator<AvailableBalance>() {
            @Override
            public AvailableBalance createFromParcel(Parcel source) {
                return new AvailableBalance(source);
            }

            @Override
            public AvailableBalance[] newArray(int size) {
                return new AvailableBalance[size];
            }
        };
    }

    /**
     * Address parts as individual strings plus a free-form list of lines.
     */
    public static class CompanyAddress implements Parcelable {

        /**
         * Starts null, and Gson keeps it null when "lines" is missing from the JSON.
         */
        @Expose
        @SerializedName("lines")
        private List<String> lines = null;

        @Expose
        @SerializedName("street")
        private String street;

        @Expose
        @SerializedName("zipCode")
        private String zipCode;

        @Expose
        @SerializedName("city")
        private String city;

        @Expose
        @SerializedName("region")
        private String region;

        @Expose
        @SerializedName("country")
        private String country;

        public CompanyAddress() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads lines last, mirroring writeToParcel rather than the declaration order. Moving
         * lines first in only one method would feed the street string into the list read.
         */
        protected CompanyAddress(Parcel in) {
            this.street = in.readString();
            this.zipCode = in.readString();
            this.city = in.readString();
            this.region = in.readString();
            this.country = in.readString();
            // createStringArrayList returns null when writeStringList was given null, so a missing
            // list stays missing instead of becoming empty.
            this.lines = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.street);
            dest.writeString(this.zipCode);
            dest.writeString(this.city);
            dest.writeString(this.region);
            dest.writeString(this.country);
            // A null list is written as a length of -1, which the reader turns back into null.
            dest.writeStringList(this.lines);
        }

        /**
         * The bare name Creator resolves to Parcelable.Creator because the implemented interface's
         * member type is inherited.
         */
        public static final Creator<CompanyAddress> CREATOR = new Creator<CompanyAddress>() {
            @Override
            public CompanyAddress createFromParcel(Parcel in) {
                return new CompanyAddress(in);
            }

            @Override
            public CompanyAddress[] newArray(int size) {
                return new CompanyAddress[size];
            }
        };
    }

    /**
     * Groups the granted and available amounts with an expiry date kept as an unparsed string and
     * an interest rate.
     */
    public static class CreditLimit implements Parcelable {

        @Expose
        @SerializedName("granted")
        private Granted granted;

        @Expose
        @SerializedName("available")
        private Available available;

        /**
         * Returns the nested object directly. It is null when the JSON had no "granted" key.
         */
        public Granted getGranted() {
            return granted;
        }

        /**
         * Returned exactly as received, because no date parsing or formatting happens in this
         * class.
         */
        public String getExpiryDate() {
            return expiryDate;
        }

        public BigDecimal getInterestRate() {
            return interestRate;
        }

        @Expose
        @SerializedName("expiryDate")
        private String expiryDate;

        @Expose
        @SerializedName("interestRate")
        private BigDecimal interestRate;

        public CreditLimit() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both nested objects go through writeParcelable, so either may be null. The reads
            // must use the matching class loaders in the same order.
            dest.writeParcelable(this.granted, flags);
            dest.writeParcelable(this.available, flags);
            dest.writeString(this.expiryDate);
            // interestRate uses writeValue rather than writeSerializable. For a BigDecimal,
            // writeValue writes a type tag followed by the serialized form, so the constructor
            // must read it with readValue, not readSerializable.
            dest.writeValue(this.interestRate);
        }

        protected CreditLimit(Parcel in) {
            this.granted = in.readParcelable(Granted.class.getClassLoader());
            this.available = in.readParcelable(Available.class.getClassLoader());
            this.expiryDate = in.readString();
            // readValue returns Object, hence the cast. A null rate round-trips as null.
            this.interestRate = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        }

        public static final Parcelable.Creator<CreditLimit> CREATOR = new Parcelable.Creator<CreditLimit>() {
            @Override
            public CreditLimit createFromParcel(Parcel source) {
                return new CreditLimit(source);
            }

            @Override
            public CreditLimit[] newArray(int size) {
                return new CreditLimit[size];
            }
        };
    }

    /**
     * Six BigDecimal amounts, each paired with its own currency string, plus a branch account
     * code. Nothing here checks that those currencies agree with the outer currency field.
     */
    public static class Custom implements Parcelable {

        /**
         * Like all getters in this block, it returns the raw value, which may be null when the
         * JSON omitted the key.
         */
        public BigDecimal getAccruedDebitInterest() {
            return accruedDebitInterest;
        }

        public String getAccruedDebitInterestCurrency() {
            return accruedDebitInterestCurrency;
        }

        public BigDecimal getAccruedCreditInterest() {
            return accruedCreditInterest;
        }

        public String getAccruedCreditInterestCurrency() {
            return accruedCreditInterestCurrency;
        }

        public BigDecimal getTodayHoldAmount() {
            return todayHoldAmount;
        }

        public String getTodayHoldAmountCurrency() {
            return todayHoldAmountCurrency;
        }

        public BigDecimal getYesterdayHoldAmount() {
            return yesterdayHoldAmount;
        }

        public String getYesterdayHoldAmountCurrency() {
            return yesterdayHoldAmountCurrency;
        }

        public BigDecimal getSavingPlusHoldAmount() {
            return savingPlusHoldAmount;
        }

        public String getSavingPlusHoldAmountCurrency() {
            return savingPlusHoldAmountCurrency;
        }

        public BigDecimal getOtherHoldAmount() {
            return otherHoldAmount;
        }

        public String getOtherHoldAmountCurrency() {
            return otherHoldAmountCurrency;
        }

        /**
         * This is the only field in Custom without a paired amount or currency. It is parceled
         * last.
         */
        public String getBranchAccountCode() {
            return branchAccountCode;
        }

        @Expose
        @SerializedName("accruedDebitInterest")
        private BigDecimal accruedDebitInterest;

        @Expose
        @SerializedName("accruedDebitInterestCurrency")
        private String accruedDebitInterestCurrency;

        @Expose
        @SerializedName("accruedCreditInterest")
        private BigDecimal accruedCreditInterest;

        @Expose
        @SerializedName("accruedCreditInterestCurrency")
        private String accruedCreditInterestCurrency;

        @Expose
        @SerializedName("todayHoldAmount")
        private BigDecimal todayHoldAmount;

        @Expose
        @SerializedName("todayHoldAmountCurrency")
        private String todayHoldAmountCurrency;

        @Expose
        @SerializedName("yesterdayHoldAmount")
        private BigDecimal yesterdayHoldAmount;

        @Expose
        @SerializedName("yesterdayHoldAmountCurrency")
        private String yesterdayHoldAmountCurrency;

        @Expose
        @SerializedName("savingPlusHoldAmount")
        private BigDecimal savingPlusHoldAmount;

        @Expose
        @SerializedName("savingPlusHoldAmountCurrency")
        private String savingPlusHoldAmountCurrency;

        @Expose
        @SerializedName("otherHoldAmount")
        private BigDecimal otherHoldAmount;

        @Expose
        @SerializedName("otherHoldAmountCurrency")
        private String otherHoldAmountCurrency;

        @Expose
        @SerializedName("branchAccountCode")
        private String branchAccountCode;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes each amount, then its currency, pair by pair, ending with branchAccountCode.
            // The constructor interleaves readSerializable and readString in the same pattern, so
            // changing one side alone misaligns every later pair.
            dest.writeSerializable(this.accruedDebitInterest);
            dest.writeString(this.accruedDebitInterestCurrency);
            dest.writeSerializable(this.accruedCreditInterest);
            dest.writeString(this.accruedCreditInterestCurrency);
            dest.writeSerializable(this.todayHoldAmount);
            dest.writeString(this.todayHoldAmountCurrency);
            dest.writeSerializable(this.yesterdayHoldAmount);
            dest.writeString(this.yesterdayHoldAmountCurrency);
            dest.writeSerializable(this.savingPlusHoldAmount);
            dest.writeString(this.savingPlusHoldAmountCurrency);
            dest.writeSerializable(this.otherHoldAmount);
            dest.writeString(this.otherHoldAmountCurrency);
            dest.writeString(this.branchAccountCode);
        }

        /**
         * Used by Gson. All thirteen fields start null.
         */
        public Custom() {
        }

        /**
         * Reads back the thirteen values in write order. Each BigDecimal is cast from
         * readSerializable's result.
         */
        protected Custom(Parcel in) {
            this.accruedDebitInterest = (java.math.BigDecimal) in.readSerializable();
            this.accruedDebitInterestCurrency = in.readString();
            this.accruedCreditInterest = (java.math.BigDecimal) in.readSerializable();
            this.accruedCreditInterestCurrency = in.readString();
            this.todayHoldAmount = (java.math.BigDecimal) in.readSerializable();
            this.todayHoldAmountCurrency = in.readString();
            this.yesterdayHoldAmount = (java.math.BigDecimal) in.readSerializable();
            this.yesterdayHoldAmountCurrency = in.readString();
            this.savingPlusHoldAmount = (java.math.BigDecimal) in.readSerializable();
            this.savingPlusHoldAmountCurrency = in.readString();
            this.otherHoldAmount = (java.math.BigDecimal) in.readSerializable();
            this.otherHoldAmountCurrency = in.readString();
            this.branchAccountCode = in.readString();
        }

        public static final Parcelable.Creator<Custom> CREATOR = new Parcelable.Creator<Custom>() {
            @Override
            public Custom createFromParcel(Parcel source) {
                return new Custom(source);
            }

            @Override
            public Custom[] newArray(int size) {
                return new Custom[size];
            }
        };
    }

    /**
     * Couples one file format with a list of document types. It is reached from ExportDocuments'
     * formats list.
     */
    public static class ExportDocumentFormat implements Parcelable {

        @Expose
        @SerializedName("fileFormat")
        private ExportFileFormat fileFormat;

        /**
         * Declared as ArrayList because createTypedArrayList returns one, which the Parcel
         * constructor assigns directly.
         */
        @Expose
        @SerializedName("documentTypes")
        private ArrayList<ExportDocumentType> documentTypes;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The file format is written with its class name, and the list after it.
            dest.writeParcelable(this.fileFormat, flags);
            // writeTypedList writes each element's contents without class names, so the reader
            // must pass ExportDocumentType.CREATOR. A null list is written as -1 and read back as
            // null.
            dest.writeTypedList(this.documentTypes);
        }

        protected ExportDocumentFormat(Parcel in) {
            this.fileFormat = in.readParcelable(ExportFileFormat.class.getClassLoader());
            // Element order in the list is preserved. Each element is rebuilt through the given
            // CREATOR.
            this.documentTypes = in.createTypedArrayList(ExportDocumentType.CREATOR);
        }

        public static final Parcelable.Creator<ExportDocumentFormat> CREATOR = new Parcelable.Creator<ExportDocumentFormat>() {
            @Override
            public ExportDocumentFormat createFromParcel(Parcel source) {
                return new ExportDocumentFormat(source);
            }

            @Override
            public ExportDocumentFormat[] newArray(int size) {
                return new ExportDocumentFormat[size];
            }
        };
    }

    /**
     * One document type entry: a code, a display name and a nullable enabled flag.
     */
    public static class ExportDocumentType implements Parcelable {

        @Expose
        @SerializedName("code")
        private String code;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("enabled")
        private Boolean enabled;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
            // writeValue keeps enabled in three states, so an absent flag stays null rather than
            // becoming false.
            dest.writeValue(this.enabled);
        }

        protected ExportDocumentType(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
            this.enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ExportDocumentType> CREATOR = new Parcelable.Creator<ExportDocumentType>() {
            @Override
            public ExportDocumentType createFromParcel(Parcel source) {
                return new ExportDocumentType(source);
            }

            @Override
            public ExportDocumentType[] newArray(int size) {
                return new ExportDocumentType[size];
            }
        };
    }

    /**
     * Root of the export tree: formats, then each format's file format and document types.
     */
    public static class ExportDocuments implements Parcelable {

        @Expose
        @SerializedName("formats")
        private ArrayList<ExportDocumentFormat> formats;

        public ExportDocuments() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole nested tree is written recursively through each format's own
            // writeToParcel.
            dest.writeTypedList(this.formats);
        }

        protected ExportDocuments(Parcel in) {
            // The reader needs ExportDocumentFormat.CREATOR because writeTypedList stored no class
            // names. A null list comes back as null.
            this.formats = in.createTypedArrayList(ExportDocumentFormat.CREATOR);
        }

        public static final Parcelable.Creator<ExportDocuments> CREATOR = new Parcelable.Creator<ExportDocuments>() {
            @Override
            public ExportDocuments createFromParcel(Parcel source) {
                return new ExportDocuments(source);
            }

            @Override
            public ExportDocuments[] newArray(int size) {
                return new ExportDocuments[size];
            }
        };
    }

    /**
     * A plain code and name pair, parceled in declaration order.
     */
    public static class ExportFileFormat implements Parcelable {

        @Expose
        @SerializedName("code")
        private String code;

        @Expose
        @SerializedName("name")
        private String name;

        public ExportFileFormat() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // code is written before name, and the Parcel constructor reads them in the same
            // order.
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        protected ExportFileFormat(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<ExportFileFormat> CREATOR = new Parcelable.Creator<ExportFileFormat>() {
            @Override
            public ExportFileFormat createFromParcel(Parcel source) {
                return new ExportFileFormat(source);
            }

            @Override
            public ExportFileFormat[] newArray(int size) {
                return new ExportFileFormat[size];
            }
        };
    }

    /**
     * The granted amount of a credit limit as value and baseValue. It is the only amount pair in
     * this file that exposes getters.
     */
    public static class Granted implements Parcelable {

        public BigDecimal getValue() {
            return value;
        }

        public BigDecimal getBaseValue() {
            return baseValue;
        }

        @Expose
        @SerializedName("value")
        private BigDecimal value;

        @Expose
        @SerializedName("baseValue")
        private BigDecimal baseValue;

        public Granted() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written value then baseValue with writeSerializable. Both may be null.
            dest.writeSerializable(this.value);
            dest.writeSerializable(this.baseValue);
        }

        /**
         * Reads the two amounts in write order, casting each from Serializable.
         */
        protected Granted(Parcel in) {
            this.value = (java.math.BigDecimal) in.readSerializable();
            this.baseValue = (java.math.BigDecimal) in.readSerializable();
        }

        public static final Parcelable.Creator<Granted> CREATOR = new Parcelable.Creator<Granted>() {
            @Override
            public Granted createFromParcel(Parcel source) {
                return new Granted(source);
            }

            @Override
            public Granted[] newArray(int size) {
                return new Granted[size];
            }
        };
    }

    /**
     * A statement reference with id and date both kept as strings. The date is not parsed here.
     */
    public static class LastStatement implements Parcelable {

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("date")
        private String date;

        public LastStatement() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id then date. The constructor must keep the same order.
            dest.writeString(this.id);
            dest.writeString(this.date);
        }

        protected LastStatement(Parcel in) {
            this.id = in.readString();
            this.date = in.readString();
        }

        public static final Parcelable.Creator<LastStatement> CREATOR = new Parcelable.Creator<LastStatement>() {
            @Override
            public LastStatement createFromParcel(Parcel source) {
                return new LastStatement(source);
            }

            @Override
            public LastStatement[] newArray(int size) {
                return new LastStatement[size];
            }
        };
    }

    /**
     * Another value/baseValue pair with the same parcel layout as Granted.
     */
    public static class PendingAuthorization implements Parcelable {

        @Expose
        @SerializedName("value")
        private BigDecimal value;

        @Expose
        @SerializedName("baseValue")
        private BigDecimal baseValue;

        public PendingAuthorization() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both amounts go through writeSerializable, and null survives as null.
            dest.writeSerializable(this.value);
            dest.writeSerializable(this.baseValue);
        }

        protected PendingAuthorization(Parcel in) {
            this.value = (java.math.BigDecimal) in.readSerializable();
            this.baseValue = (java.math.BigDecimal) in.readSerializable();
        }

        public static final Parcelable.Creator<PendingAuthorization> CREATOR = new Parcelable.Creator<PendingAuthorization>() {
            @Override
            public PendingAuthorization createFromParcel(Parcel source) {
                return new PendingAuthorization(source);
            }

            @Override
            public PendingAuthorization[] newArray(int size) {
                return new PendingAuthorization[size];
            }
        };
    }

    /**
     * The last value/baseValue pair type. Its parcel layout matches Granted and
     * PendingAuthorization.
     */
    public static class Utilized implements Parcelable {

        @Expose
        @SerializedName("value")
        private BigDecimal value;

        @Expose
        @SerializedName("baseValue")
        private BigDecimal baseValue;

        public Utilized() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // value is written before baseValue. Swapping only one side would exchange the two
            // amounts after a round trip.
            dest.writeSerializable(this.value);
            dest.writeSerializable(this.baseValue);
        }

        protected Utilized(Parcel in) {
            // Mirrors writeToParcel exactly, casting each Serializable back to BigDecimal.
            this.value = (java.math.BigDecimal) in.readSerializable();
            this.baseValue = (java.math.BigDecimal) in.readSerializable();
        }

        public static final Parcelable.Creator<Utilized> CREATOR = new Parcelable.Creator<Utilized>() {
            @Override
            public Utilized createFromParcel(Parcel source) {
                return new Utilized(source);
            }

            @Override
            public Utilized[] newArray(int size) {
                return new Utilized[size];
            }
        };
    }

}
