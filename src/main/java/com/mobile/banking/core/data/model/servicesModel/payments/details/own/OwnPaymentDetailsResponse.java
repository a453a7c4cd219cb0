/*
 * Extends the base payment details with the credited side of a transfer: the target account, the
 * credited amount, its currency and the exchange rate. Parcel handling is layered: writeToParcel
 * writes all base fields first and then these four, and the Parcel constructor calls super(in)
 * before reading them. The two sides must therefore keep the same order.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.details.own;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;

import java.math.BigDecimal;

public class OwnPaymentDetailsResponse extends BasePaymentsDetailsResponse {

    @SerializedName("creditedAccountId")
    private String creditedAccountId;
    @SerializedName("creditedAmount")
    private BigDecimal creditedAmount;
    @SerializedName("creditedCurrency")
    private String creditedCurrency;
    @SerializedName("creditedExchangeRate")
    private BigDecimal creditedExchangeRate;

    public String getCreditedAccountId() {
        return creditedAccountId;
    }

    public BigDecimal getCreditedAmount() {
        return creditedAmount;
    }

    public String getCreditedCurrency() {
        return creditedCurrency;
    }

    public BigDecimal getCreditedExchangeRate() {
        return creditedExchangeRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must go first because super(in) consumes them first on the reading side.
        super.writeToParcel(dest, flags);
        dest.writeString(this.creditedAccountId);
        // The amount and rate are BigDecimal, so they go through Java serialization, and null
        // values survive the round trip.
        dest.writeSerializable(this.creditedAmount);
        dest.writeString(this.creditedCurrency);
        dest.writeSerializable(this.creditedExchangeRate);
    }

    public OwnPaymentDetailsResponse() {
    }

    protected OwnPaymentDetailsResponse(Parcel in) {
        super(in);
        this.creditedAccountId = in.readString();
        this.creditedAmount = (BigDecimal) in.readSerializable();
        this.creditedCurrency = in.readString();
        this.creditedExchangeRate = (BigDecimal) in.readSerializable();
    }

    /**
     * Without its own CREATOR, the inherited base one would build a plain
     * BasePaymentsDetailsResponse. That would drop the credited fields and leave them unread in
     * the parcel.
     */
    public static final Parcelable.Creator<OwnPaymentDetailsResponse> CREATOR = new Parcelable.Creator<OwnPaymentDetailsResponse>() {
        @Override
        public OwnPaymentDetailsResponse createFromParcel(Parcel source) {
            return new OwnPaymentDetailsResponse(source);
        }

        @Override
        public OwnPaymentDetailsResponse[] newArray(int size) {
            return new OwnPaymentDetailsResponse[size];
        }
    };
}
