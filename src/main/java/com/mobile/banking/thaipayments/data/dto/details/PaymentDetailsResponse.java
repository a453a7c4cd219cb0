/*
 * Holds one payment's details as Gson fills them from JSON. It extends the base details response
 * with counterparty, biller, charge, reference, tax and invoice data. It also implements
 * Parcelable so an instance can cross an Android Parcel. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them, and both first let the superclass handle its own
 * part. That shared order includes the inherited fields (companyId, amount, fees and so on), which
 * are written and read among this class's own. The nested types parcel themselves through their
 * own CREATOR objects, which the list and parcelable reads below call.
 */
package com.mobile.banking.thaipayments.data.dto.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.PaymentDetailsActions;
import com.mobile.banking.core.data.model.servicesModel.payments.details.PaymentDetailsConfirmations;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PaymentDetailsResponse extends BasePaymentsDetailsResponse {

    @SerializedName("withholdingTaxes")
    private List<WithholdingTaxes> withholdingTaxes;
    @SerializedName("invoices")
    private List<Invoices> invoices;
    @SerializedName("documentDelivery")
    private DocumentDelivery documentDelivery;
    @SerializedName("counterpartyName")
    private String counterpartyName;
    @SerializedName("counterpartyAccountNumber")
    private String counterpartyAccountNumber;
    @SerializedName("counterpartyAddress")
    private Address counterpartyAddress;
    @SerializedName("serviceType")
    private Charges.ServiceType serviceType;
    @SerializedName("chargesOn")
    private Charges.ChargeOn chargesOn;
    @SerializedName("counterpartyBankName")
    private String counterpartyBankName;
    @SerializedName("counterpartyBankBranchName")
    private String counterpartyBankBranchName;
    @SerializedName("paymentReference1")
    private String paymentReference1;
    @SerializedName("paymentReference2")
    private String paymentReference2;
    @SerializedName("billerId")
    private String billerId;
    @SerializedName("billerName")
    private String billerName;
    @SerializedName("billerCategory")
    private String billerCategory;
    @SerializedName("references")
    private List<References> references = new ArrayList<>();
    @SerializedName("expiryDate")
    private String expiryDate;
    @SerializedName("counterpartyIdType")
    private String counterpartyIdType;
    @SerializedName("counterpartyIdValue")
    private String counterpartyIdValue;
    @SerializedName("counterpartyType")
    private String counterpartyType;
    @SerializedName("comments")
    private List<String> comments;
    @SerializedName("counterpartyId")
    private String counterpartyId;
    @SerializedName("counterpartyBankBranchId")
    private String counterpartyBankBranchId;
    @SerializedName("counterpartyBankId")
    private String counterpartyBankId;

    public PaymentDetailsResponse() {
    }

    public List<WithholdingTaxes> getWithholdingTaxes() {
        return withholdingTaxes;
    }

    public List<Invoices> getInvoices() {
        return invoices;
    }

    public DocumentDelivery getDocumentDelivery() {
        return documentDelivery;
    }

    public String getCounterpartyName() {
        return counterpartyName;
    }

    public String getCounterpartyAccountNumber() {
        return counterpartyAccountNumber;
    }

    public Address getCounterpartyAddress() {
        return counterpartyAddress;
    }

    public Charges.ServiceType getServiceType() {
        return serviceType;
    }

    public String getPaymentReference1() {
        return paymentReference1;
    }

    public String getPaymentReference2() {
        return paymentReference2;
    }

    public Charges.ChargeOn getChargesOn() {
        return chargesOn;
    }

    public String getCounterpartyBankName() {
        return counterpartyBankName;
    }

    public String getCounterpartyBankBranchName() {
        return counterpartyBankBranchName;
    }

    public String getCounterpartyId() {
        return counterpartyId;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getBillerCategory() {
        return billerCategory;
    }

    public List<References> getReferences() {
        return references;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCounterpartyIdType() {
        return counterpartyIdType;
    }

    public String getCounterpartyIdValue() {
        return counterpartyIdValue;
    }

    public String getCounterpartyType() {
        return counterpartyType;
    }

    public String getCounterpartyBankBranchId() {
        return counterpartyBankBranchId;
    }

    public String getCounterpartyBankId() {
        return counterpartyBankId;
    }

    /**
     * Rebuilds an instance by reading values in the same sequence writeToParcel wrote them. Parcel
     * values carry no names, so a field added or moved in only one of the two methods shifts every
     * later read. For example, swapping counterpartyName and counterpartyAccountNumber in one
     * method only would silently swap their values.
     */
    protected PaymentDetailsResponse(Parcel in) {
        super(in);
        withholdingTaxes = in.createTypedArrayList(WithholdingTaxes.CREATOR);
        invoices = in.createTypedArrayList(Invoices.CREATOR);
        documentDelivery = in.readParcelable(DocumentDelivery.class.getClassLoader());
        counterpartyName = in.readString();
        counterpartyAccountNumber = in.readString();
        counterpartyAddress = in.readParcelable(Address.class.getClassLoader());
        // readSerializable returns Serializable, so the cast restores the Charges type. A null
        // written by writeSerializable comes back as null.
        serviceType = (Charges.ServiceType) in.readSerializable();
        chargesOn = (Charges.ChargeOn) in.readSerializable();
        counterpartyBankName = in.readString();
        counterpartyBankBranchName = in.readString();
        paymentReference1 = in.readString();
        paymentReference2 = in.readString();
        billerId = in.readString();
        billerName = in.readString();
        billerCategory = in.readString();
        references = in.createTypedArrayList(References.CREATOR);
        expiryDate = in.readString();
        counterpartyIdType = in.readString();
        counterpartyIdValue = in.readString();
        counterpartyType = in.readString();
        comments = in.createStringArrayList();
        // The inherited fields are assigned directly here, right after comments, matching where
        // writeToParcel writes them after writeStringList(comments).
        companyId = in.readString();
        type = in.readString();
        debitedAccountId = in.readString();
        // Reading amount as a Serializable keeps the BigDecimal's exact unscaled value and scale.
        // For example, 100.50 comes back as 100.50 instead of passing through a double.
        amount = (BigDecimal) in.readSerializable();
        currency = in.readString();
        executionDate = in.readString();
        customerReference = in.readString();
        description = in.readString();
        confirmations = in.createTypedArrayList(PaymentDetailsConfirmations.CREATOR);
        actions = in.readParcelable(PaymentDetailsActions.class.getClassLoader());
        internalReference = in.readString();
        bankReference = in.readString();
        feeAmount = (BigDecimal) in.readSerializable();
        feeCurrency = in.readString();
        // These three identifiers come last in both methods; new fields must be placed at the same
        // position in each.
        counterpartyId = in.readString();
        counterpartyBankBranchId = in.readString();
        counterpartyBankId = in.readString();
    }

    /**
     * The write order in this method is the contract the Parcel constructor depends on; keep both
     * lists aligned field by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a marker for a null list, so a null list is read back as null
        // rather than as an empty list.
        dest.writeTypedList(withholdingTaxes);
        dest.writeTypedList(invoices);
        dest.writeParcelable(documentDelivery, flags);
        dest.writeString(counterpartyName);
        dest.writeString(counterpartyAccountNumber);
        dest.writeParcelable(counterpartyAddress, flags);
        dest.writeSerializable(serviceType);
        dest.writeSerializable(chargesOn);
        dest.writeString(counterpartyBankName);
        dest.writeString(counterpartyBankBranchName);
        dest.writeString(paymentReference1);
        dest.writeString(paymentReference2);
        dest.writeString(billerId);
        dest.writeString(billerName);
        dest.writeString(billerCategory);
        dest.writeTypedList(references);
        dest.writeString(expiryDate);
        dest.writeString(counterpartyIdType);
        dest.writeString(counterpartyIdValue);
        dest.writeString(counterpartyType);
        dest.writeStringList(comments);
        dest.writeString(companyId);
        dest.writeString(type);
        dest.writeString(debitedAccountId);
        dest.writeSerializable(amount);
        dest.writeString(currency);
        dest.writeString(executionDate);
        dest.writeString(customerReference);
        dest.writeString(description);
        dest.writeTypedList(confirmations);
        dest.writeParcelable(actions, flags);
        dest.writeString(internalReference);
        dest.writeString(bankReference);
        dest.writeSerializable(feeAmount);
        dest.writeString(feeCurrency);
        dest.writeString(counterpartyId);
        dest.writeString(counterpartyBankBranchId);
        dest.writeString(counterpartyBankId);
    }

    /**
     * Returns 0 because none of the parcelled contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks for this public static field named CREATOR when unparcelling. createFromParcel
     * delegates to the protected Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<PaymentDetailsResponse> CREATOR = new Parcelable.Creator<PaymentDetailsResponse>() {
        @Override
        public PaymentDetailsResponse createFromParcel(Parcel in) {
            return new PaymentDetailsResponse(in);
        }

        @Override
        public PaymentDetailsResponse[] newArray(int size) {
            return new PaymentDetailsResponse[size];
        }
    };

    /**
     * Has no fields, so Gson drops every property of each JSON item and the parcel methods read
     * and write nothing. Only the number of items in the list survives a parcel round trip.
     */
    public static class WithholdingTaxes implements Parcelable {

        public WithholdingTaxes() {
        }

        WithholdingTaxes(Parcel in) {
        }

        public static final Creator<WithholdingTaxes> CREATOR = new Creator<WithholdingTaxes>() {
            @Override
            public WithholdingTaxes createFromParcel(Parcel in) {
                return new WithholdingTaxes(in);
            }

            @Override
            public WithholdingTaxes[] newArray(int size) {
                return new WithholdingTaxes[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Like WithholdingTaxes, this type is fieldless. Invoice items keep only their count across
     * Gson and Parcel, and no data.
     */
    public static class Invoices implements Parcelable {

        public Invoices() {
        }

        Invoices(Parcel in) {
        }

        public static final Creator<Invoices> CREATOR = new Creator<Invoices>() {
            @Override
            public Invoices createFromParcel(Parcel in) {
                return new Invoices(in);
            }

            @Override
            public Invoices[] newArray(int size) {
                return new Invoices[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Wraps the single delivery method string and parcels it as one string. writeToParcel and the
     * Parcel constructor agree on that one value.
     */
    public static class DocumentDelivery implements Parcelable {
        @SerializedName("deliveryMethod")
        private String deliveryMethod;

        public String getDeliveryMethod() {
            return deliveryMethod;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(deliveryMethod);
        }
        
        public DocumentDelivery(){}

        @Override
        public int describeContents() {
            return 0;
        }

        DocumentDelivery(Parcel in) {
            deliveryMethod = in.readString();
        }

        /**
         * Both overrides route through helper methods that simply construct the instance or array,
         * so they behave the same as direct construction.
         */
        public static final Creator<DocumentDelivery> CREATOR = new Creator<DocumentDelivery>() {

        public DocumentDelivery createDocumentDelivery(Parcel in) {
            return new DocumentDelivery(in);
        }

        public DocumentDelivery[] createDocumentDeliveryArray(int size) {
            return new DocumentDelivery[size];
        }

        @Override
        public DocumentDelivery createFromParcel(Parcel in) {
            return createDocumentDelivery(in);
        }

        @Override
        public DocumentDelivery[] newArray(int size) {
            return createDocumentDeliveryArray(size);
        }
    };
    }

    /**
     * A code, name and value triple from the "references" array. It is parcelled as three strings
     * in that order.
     */
    public static class References implements Parcelable {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * The only setter in this file, so callers can replace a reference's name after it has
         * been deserialized.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * The order code, name, value must match the reads in the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(value);
        }

        public References() {
        }

        References(Parcel in) {
            code = in.readString();
            name = in.readString();
            value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<References> CREATOR = new Creator<References>() {
            public References createReferences(Parcel in) {
                return new References(in);
            }

            public References[] createReferencesArray(int size) {
                return new References[size];
            }

            @Override
            public References createFromParcel(Parcel in) {
                return createReferences(in);
            }

            @Override
            public References[] newArray(int size) {
                return createReferencesArray(size);
            }
        };
    }
}
