/*
 * Holds the server's reply to a direct credit order. Gson fills it from the annotated JSON keys,
 * and it can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor handle orderId, actions and updatedExecutionDate in the same order, because a Parcel
 * is read back strictly in sequence. The nested Actions object goes through writeParcelable and
 * its own CREATOR, so it may be null.
 */
package com.mobile.banking.thaipayments.data.dto.directCredit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentsDirectCreditResponse implements Parcelable {

	@Expose
	@SerializedName("orderId")
	private String orderId;

	@Expose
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
	 * The public no-argument constructor lets Gson create the instance before filling its fields.
	 */
	public PaymentsDirectCreditResponse() {}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		// writeParcelable records the class name before the contents, or a null marker if there is
		// no object, so a null actions value comes back as null.
		dest.writeParcelable(this.actions, flags);
		dest.writeString(this.updatedExecutionDate);
	}

	protected PaymentsDirectCreditResponse(Parcel in) {
		this.orderId = in.readString();
		// The class loader lets Parcel resolve Actions and its CREATOR while unmarshalling.
		this.actions = in.readParcelable(Actions.class.getClassLoader());
		this.updatedExecutionDate = in.readString();
	}

	/**
	 * Android reads this public static CREATOR field to rebuild instances from a Parcel. newArray
	 * sizes arrays of this type.
	 */
	public static final Creator<PaymentsDirectCreditResponse> CREATOR = new Creator<PaymentsDirectCreditResponse>() {
		@Override
		public PaymentsDirectCreditResponse createFromParcel(Parcel source) {
			return new PaymentsDirectCreditResponse(source);
		}

		@Override
		public PaymentsDirectCreditResponse[] newArray(int size) {
			return new PaymentsDirectCreditResponse[size];
		}
	};

	/**
	 * The flags are Boolean rather than boolean, so a key missing from the JSON stays null instead
	 * of turning into false.
	 */
	public static class Actions implements Parcelable {

		@Expose
		@SerializedName("save")
		private Boolean save;

		@Expose
		@SerializedName("sign")
		private Boolean sign;

		@Expose
		@SerializedName("signAndSend")
		private Boolean signAndSend;

		public Boolean getSave() {
			return save;
		}

		public Boolean getSign() {
			return sign;
		}

		public Boolean getSignAndSend() {
			return signAndSend;
		}

		public Actions() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeValue tags each value with its type, so null survives the round trip as null.
			// The three reads in the Parcel constructor must keep this save, sign, signAndSend
			// order.
			dest.writeValue(this.save);
			dest.writeValue(this.sign);
			dest.writeValue(this.signAndSend);
		}

		protected Actions(Parcel in) {
			this.save = (Boolean)in.readValue(Boolean.class.getClassLoader());
			this.sign = (Boolean)in.readValue(Boolean.class.getClassLoader());
			this.signAndSend = (Boolean)in.readValue(Boolean.class.getClassLoader());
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
}
