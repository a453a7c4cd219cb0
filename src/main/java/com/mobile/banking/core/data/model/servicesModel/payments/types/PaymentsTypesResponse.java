/*
 * Models the payment-types response: Gson fills the list of PaymentType entries from the JSON keys
 * held in V. Both classes implement Parcelable, so the data can be written to a Parcel and rebuilt
 * from it, with each Creator calling the matching Parcel constructor.
 */
package com.mobile.banking.core.data.model.servicesModel.payments.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentsTypesResponse implements Parcelable {

	@Expose
	@SerializedName(V.paymentTypes)
	private ArrayList<PaymentType> paymentTypes;

	public ArrayList<PaymentType> getPaymentTypes() {
		return paymentTypes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as a generic list; the Parcel constructor reads it back with PaymentType's class
		// loader so the entries can be rebuilt.
		dest.writeList(this.paymentTypes);
	}

	public PaymentsTypesResponse() {
	}

	protected PaymentsTypesResponse(Parcel in) {
		// The list is created before readList fills it, so getPaymentTypes never returns null on
		// an unparceled response.
		this.paymentTypes = new ArrayList<PaymentType>();
		in.readList(this.paymentTypes, PaymentType.class.getClassLoader());
	}

	public static final Parcelable.Creator<PaymentsTypesResponse> CREATOR = new Parcelable.Creator<PaymentsTypesResponse>() {
		@Override
		public PaymentsTypesResponse createFromParcel(Parcel source) {
			return new PaymentsTypesResponse(source);
		}

		@Override
		public PaymentsTypesResponse[] newArray(int size) {
			return new PaymentsTypesResponse[size];
		}
	};

	public static class PaymentType implements Parcelable {

		@Expose
		@SerializedName(V.code)
		private String code;

		@Expose
		@SerializedName(V.name)
		private String name;

		@Expose
		@SerializedName(V.group)
		private String group;

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public String getGroup() {
			return group;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Fields are written in code, name, group order; the Parcel constructor must read them
			// in the same order or values land in the wrong fields.
			dest.writeString(this.code);
			dest.writeString(this.name);
			dest.writeString(this.group);
		}

		public PaymentType() {
		}

		protected PaymentType(Parcel in) {
			this.code = in.readString();
			this.name = in.readString();
			this.group = in.readString();
		}

		public static final Parcelable.Creator<PaymentType> CREATOR = new Parcelable.Creator<PaymentType>() {
			@Override
			public PaymentType createFromParcel(Parcel source) {
				return new PaymentType(source);
			}

			@Override
			public PaymentType[] newArray(int size) {
				return new PaymentType[size];
			}
		};
	}

	/**
	 * JSON key names shared by the SerializedName annotations above.
	 */
	private interface V {
		String paymentTypes = "paymentTypes";
		String code = "code";
		String name = "name";
		String group = "group";
	}
}
