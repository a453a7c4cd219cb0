/*
 * Holds the server's reply to an ORFT order. Gson fills it from the annotated JSON keys, and it
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle orderId, actions and updatedExecutionDate in one fixed order, because a Parcel stores
 * values without names. The nested Actions class reports any flag the server left out as false.
 */
package com.mobile.banking.thaipayments.data.dto.orft;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentOrftResponse implements Parcelable {

	@SerializedName("orderId")
	private String orderId;

	@SerializedName("actions")
	private Actions actions;

	@SerializedName("updatedExecutionDate")
	private String updatedExecutionDate;

	public String getOrderId() {
		return orderId;
	}

	public Actions getActions() {
		return actions;
	}

	public String getUpdatedExecutionDate() {
		return updatedExecutionDate;
	}

	/**
	 * The public no-argument constructor lets Gson create the instance before setting fields.
	 */
	public PaymentOrftResponse() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		// writeParcelable stores the class name or a null marker before the contents, so a reply
		// without actions reads back with actions still null.
		dest.writeParcelable(this.actions, flags);
		dest.writeString(this.updatedExecutionDate);
	}

	protected PaymentOrftResponse(Parcel in) {
		this.orderId = in.readString();
		// The class loader lets Parcel find Actions and its CREATOR during unmarshalling.
		this.actions = in.readParcelable(Actions.class.getClassLoader());
		this.updatedExecutionDate = in.readString();
	}

	public static final Parcelable.Creator<PaymentOrftResponse> CREATOR = new Parcelable.Creator<PaymentOrftResponse>() {
		@Override
		public PaymentOrftResponse createFromParcel(Parcel source) {
			return new PaymentOrftResponse(source);
		}

		@Override
		public PaymentOrftResponse[] newArray(int size) {
			return new PaymentOrftResponse[size];
		}
	};

	/**
	 * Keeps the flags as nullable Boolean for Gson, while the getters return primitive booleans.
	 */
	public static class Actions implements Parcelable {

		@SerializedName("save")
		private Boolean save;

		@SerializedName("sign")
		private Boolean sign;

		@SerializedName("signAndSend")
		private Boolean signAndSend;

		/**
		 * Returns true only when the flag is present and true. A missing key or null gives false,
		 * e.g. a JSON actions object of {} yields false for all three getters.
		 */
		public boolean getSave() {
			return save != null && save;
		}

		public boolean getSign() {
			return sign != null && sign;
		}

		public boolean getSignAndSend() {
			return signAndSend != null && signAndSend;
		}

		public Actions() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// missing flags are written as false, like the getters report them
			dest.writeByte(getSave() ? (byte)1 : (byte)0);
			dest.writeByte(getSign() ? (byte)1 : (byte)0);
			dest.writeByte(getSignAndSend() ? (byte)1 : (byte)0);
		}

		/**
		 * Reads one byte per flag in write order, and any nonzero byte becomes true. After a round
		 * trip every field is non-null, and a flag that was null before parcelling comes back as
		 * false.
		 */
		protected Actions(Parcel in) {
			this.save = in.readByte() != 0;
			this.sign = in.readByte() != 0;
			this.signAndSend = in.readByte() != 0;
		}

		/**
		 * Android uses this public static CREATOR to rebuild Actions from a Parcel, including the
		 * nested read done by PaymentOrftResponse.
		 */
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
}
