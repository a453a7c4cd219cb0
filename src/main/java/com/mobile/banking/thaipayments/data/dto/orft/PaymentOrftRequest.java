/*
 * Describes an ORFT payment order. Gson maps it to JSON, writing each field under its
 * @SerializedName key. Instances come only from the fluent Builder returned by builder(). build()
 * passes the builder to the private constructor, which assigns the fields directly. The class
 * offers getters and no setters, so Java callers cannot change a request after build(), apart from
 * editing the list or Address objects it shares. The nested Confirmation type, with its own
 * builder, supplies the entries of the confirmations list.
 */
package com.mobile.banking.thaipayments.data.dto.orft;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Java serialization walks every field, so the Address value and each Confirmation must be
 * serializable or null for writeObject to succeed. Confirmation is Serializable.
 */
public class PaymentOrftRequest implements Serializable {

	@SerializedName("executionDate")
	private String executionDate;

	@SerializedName("description")
	private String description;

	@SerializedName("type")
	private String type;

	@SerializedName("counterpartyAccountNumber")
	private String counterpartyAccountNumber;

	@SerializedName("customerReference")
	private String customerReference;

	@SerializedName("currency")
	private String currency;

	/**
	 * A BigDecimal keeps the exact decimal amount, e.g. 250.75, with no floating-point rounding.
	 */
	@SerializedName("amount")
	private BigDecimal amount;

	@SerializedName("counterpartyAddress")
	private Address counterpartyAddress;

	/**
	 * Holds this class's own nested Confirmation type, which is a separate class from the direct
	 * credit request's Confirmation and cannot be mixed with it.
	 */
	@SerializedName("confirmations")
	private ArrayList<Confirmation> confirmations;

	@SerializedName("paymentReference1")
	private String paymentReference1;

	@SerializedName("paymentReference2")
	private String paymentReference2;

	@SerializedName("chargesOn")
	private String chargesOn;

	@SerializedName("counterpartyId")
	private String counterpartyId;

	@SerializedName("counterpartyBankId")
	private String counterpartyBankId;

	@SerializedName("companyId")
	private String companyId;

	@SerializedName("debitedAccountId")
	private String debitedAccountId;

	@SerializedName("counterpartyName")
	private String counterpartyName;

	@SerializedName("comment")
	private String comment;

	/**
	 * A primitive, so it is false unless the builder's saveTemplate(true) was called.
	 */
	@SerializedName("saveTemplate")
	private boolean saveTemplate;

	private final String reference;

	/**
	 * Copies values straight from the builder without checks, so any value the builder never
	 * received stays null here, or false for saveTemplate.
	 */
	private PaymentOrftRequest(Builder builder) {
		executionDate = builder.executionDate;
		description = builder.description;
		type = builder.type;
		counterpartyAccountNumber = builder.counterpartyAccountNumber;
		customerReference = builder.customerReference;
		currency = builder.currency;
		amount = builder.amount;
		counterpartyAddress = builder.counterpartyAddress;
		confirmations = builder.confirmations;
		paymentReference1 = builder.paymentReference1;
		paymentReference2 = builder.paymentReference2;
		chargesOn = builder.chargesOn;
		counterpartyId = builder.counterpartyId;
		counterpartyBankId = builder.counterpartyBankId;
		companyId = builder.companyId;
		debitedAccountId = builder.debitedAccountId;
		counterpartyName = builder.counterpartyName;
		comment = builder.comment;
		reference = builder.reference;
		saveTemplate = builder.saveTemplate;
	}

	/**
	 * The only entry point, since both this class's constructor and the Builder's are private.
	 * Each call starts from an empty Builder.
	 */
	public static Builder builder() {
		return new Builder();
	}

	public String getExecutionDate() {
		return executionDate;
	}

	public String getDescription() {
		return description;
	}

	public String getCounterpartyAccountNumber() {
		return counterpartyAccountNumber;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public Address getCounterpartyAddress() {
		return counterpartyAddress;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this request.
	 */
	public ArrayList<Confirmation> getConfirmations() {
		return confirmations;
	}

	public String getPaymentReference1() {
		return paymentReference1;
	}

	public String getPaymentReference2() {
		return paymentReference2;
	}

	public String getChargesOn() {
		return chargesOn;
	}

	public String getReference() {
		return reference;
	}

	public String getCounterpartyName() {
		return counterpartyName;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Each method overwrites one pending value and returns this, so calls chain in any order and
	 * the last call for a field wins.
	 */
	public static final class Builder {

		private String reference;
		private String executionDate;
		private String description;
		private String bankName;
		private String type;
		private String counterpartyAccountNumber;
		private String customerReference;
		private String currency;
		private BigDecimal amount;
		private Address counterpartyAddress;
		private ArrayList<Confirmation> confirmations;
		private String paymentReference1;
		private String paymentReference2;
		private String chargesOn;
		private String counterpartyId;
		private String counterpartyBankId;
		private String companyId;
		private String debitedAccountId;
		private String counterpartyName;
		private String comment;
		private boolean saveTemplate;

		/**
		 * Private, so a Builder is obtained only through PaymentOrftRequest.builder().
		 */
		private Builder() {
		}

		public Builder executionDate(String val) {
			executionDate = val;
			return this;
		}

		public Builder description(String val) {
			description = val;
			return this;
		}

		public Builder type(String val) {
			type = val;
			return this;
		}

		public Builder counterpartyAccountNumber(String val) {
			counterpartyAccountNumber = val;
			return this;
		}

		public Builder customerReference(String val) {
			customerReference = val;
			return this;
		}

		public Builder currency(String val) {
			currency = val;
			return this;
		}

		public Builder amount(BigDecimal val) {
			amount = val;
			return this;
		}

		public Builder counterpartyAddress(Address val) {
			counterpartyAddress = val;
			return this;
		}

		public Builder bankName(String val) {
			bankName = val;
			return this;
		}

		/**
		 * The list reference is kept as given, and build() passes that same object into the
		 * request.
		 */
		public Builder confirmations(ArrayList<Confirmation> val) {
			confirmations = val;
			return this;
		}

		public Builder paymentReference1(String val) {
			paymentReference1 = val;
			return this;
		}

		public Builder paymentReference2(String val) {
			paymentReference2 = val;
			return this;
		}

		public Builder chargesOn(String val) {
			chargesOn = val;
			return this;
		}

		public Builder counterpartyId(String val) {
			counterpartyId = val;
			return this;
		}

		public Builder counterpartyBankId(String val) {
			counterpartyBankId = val;
			return this;
		}

		public Builder companyId(String val) {
			companyId = val;
			return this;
		}

		public Builder debitedAccountId(String val) {
			debitedAccountId = val;
			return this;
		}

		public Builder counterpartyName(String val) {
			counterpartyName = val;
			return this;
		}

		public Builder comment(String val) {
			comment = val;
			return this;
		}

		public Builder saveTemplate(boolean val) {
			saveTemplate = val;
			return this;
		}

		/**
		 * May be called repeatedly. Each request gets the builder's current values, and every
		 * request built this way shares the same confirmations list and Address instance.
		 */
		public PaymentOrftRequest build() {
			return new PaymentOrftRequest(this);
		}

		/**
		 * Can be called at any point before build(). Its position after build() in the class has
		 * no effect on chaining.
		 */
		public Builder reference(String val) {
			reference = val;
			return this;
		}
	}

	/**
	 * One confirmation entry: a type string and an ArrayList of email addresses. Instances come
	 * only from Confirmation.builder(), because the constructor is private.
	 */
	public static class Confirmation implements Serializable {
		@SerializedName("type")
		private String type;

		@SerializedName("emails")
		private ArrayList<String> emails;

		/**
		 * Assigns both values directly. The emails list is shared with whoever passed it to the
		 * builder.
		 */
		private Confirmation(ConfirmationBuilder builder) {
			type = builder.type;
			emails = builder.emails;
		}

		public static ConfirmationBuilder builder() {
			return new ConfirmationBuilder();
		}

		public String getType() {
			return type;
		}

		public ArrayList<String> getEmails() {
			return emails;
		}

		/**
		 * Chains type and emails calls, with the last call for a field winning, then hands itself
		 * to the private constructor in build().
		 */
		public static final class ConfirmationBuilder {

			private String type;
			private ArrayList<String> emails;

			private ConfirmationBuilder() {
			}

			public ConfirmationBuilder type(String val) {
				type = val;
				return this;
			}

			public ConfirmationBuilder emails(ArrayList<String> val) {
				emails = val;
				return this;
			}

			public Confirmation build() {
				return new Confirmation(this);
			}
		}
	}
}
