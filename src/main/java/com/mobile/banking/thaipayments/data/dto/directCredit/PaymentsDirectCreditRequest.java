/*
 * Describes a direct credit payment order. Gson maps it to JSON, writing each field under the key
 * in its @SerializedName. Callers get a Builder from builder(), set values by chaining in any
 * order, and then call build(). build() hands the builder to the private constructor, which copies
 * every value through the public setters. The nested Confirmation type follows the same builder
 * pattern, and its instances make up the confirmations list. Both classes are Serializable, so a
 * request can also pass through Java serialization.
 */
package com.mobile.banking.thaipayments.data.dto.directCredit;

import com.google.gson.annotations.SerializedName;
import com.mobile.banking.core.data.model.servicesModel.common.Address;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance walks every field, including counterpartyAddress and each
 * Confirmation, so it succeeds only when the Address value given is null or itself serializable.
 */
public class PaymentsDirectCreditRequest implements Serializable  {

	@SerializedName("serviceType")
	private String serviceType;

	/**
	 * A BigDecimal keeps the exact decimal value, e.g. 1500.25, with no binary floating-point
	 * rounding before it is serialized.
	 */
	@SerializedName("amount")
	private BigDecimal amount;

	@SerializedName("counterpartyAddress")
	private Address counterpartyAddress;

	@SerializedName("executionDate")
	private String executionDate;

	@SerializedName("description")
	private String description;

	@SerializedName("type")
	private String type;

	/**
	 * Declared as ArrayList, so both the setter and the builder accept only ArrayList instances.
	 * The list is stored as given, not copied.
	 */
	@SerializedName("confirmations")
	private ArrayList<Confirmation> confirmations;

	@SerializedName("paymentReference1")
	private String paymentReference1;

	@SerializedName("paymentReference2")
	private String paymentReference2;

	@SerializedName("counterpartyAccountNumber")
	private String counterpartyAccountNumber;

	@SerializedName("chargesOn")
	private String chargesOn;

	@SerializedName("counterpartyId")
	private String counterpartyId;

	@SerializedName("companyId")
	private String companyId;

	@SerializedName("customerReference")
	private String customerReference;

	@SerializedName("debitedAccountId")
	private String debitedAccountId;

	@SerializedName("counterpartyName")
	private String counterpartyName;

	@SerializedName("currency")
	private String currency;

	@SerializedName("comment")
	private String comment;

	/**
	 * A primitive boolean, so a request whose builder never set it carries false rather than null.
	 */
	@SerializedName("saveTemplate")
	private boolean saveTemplate;

	/**
	 * Copies all nineteen builder values through the setters without checking any of them, so a
	 * null amount or account number passes straight into the request.
	 */
	private PaymentsDirectCreditRequest(Builder builder) {
		setServiceType(builder.serviceType);
		setAmount(builder.amount);
		setCounterpartyAddress(builder.counterpartyAddress);
		setExecutionDate(builder.executionDate);
		setDescription(builder.description);
		setType(builder.type);
		setConfirmations(builder.confirmations);
		setPaymentReference1(builder.paymentReference1);
		setPaymentReference2(builder.paymentReference2);
		setCounterpartyAccountNumber(builder.counterpartyAccountNumber);
		setChargesOn(builder.chargesOn);
		setCounterpartyId(builder.counterpartyId);
		setCompanyId(builder.companyId);
		setCustomerReference(builder.customerReference);
		setDebitedAccountId(builder.debitedAccountId);
		setCounterpartyName(builder.counterpartyName);
		setCurrency(builder.currency);
		setComment(builder.comment);
		setSaveTemplate(builder.saveTemplate);
	}

	/**
	 * The only way to start a request, because both this class's constructor and the Builder's are
	 * private. Each call returns a new, empty Builder.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The setters are public, so a built request can still be changed before it is serialized.
	 * These setters and the builder path write the same fields.
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setCounterpartyAddress(Address counterpartyAddress) {
		this.counterpartyAddress = counterpartyAddress;
	}

	public Address getCounterpartyAddress() {
		return counterpartyAddress;
	}

	public void setExecutionDate(String executionDate) {
		this.executionDate = executionDate;
	}

	public String getExecutionDate() {
		return executionDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Keeps the caller's list object itself, so a Confirmation added to that list after this call
	 * also appears in the request.
	 */
	public void setConfirmations(ArrayList<Confirmation> confirmations) {
		this.confirmations = confirmations;
	}

	public ArrayList<Confirmation> getConfirmations() {
		return confirmations;
	}

	public void setPaymentReference1(String paymentReference1) {
		this.paymentReference1 = paymentReference1;
	}

	public String getPaymentReference1() {
		return paymentReference1;
	}

	public void setPaymentReference2(String paymentReference2) {
		this.paymentReference2 = paymentReference2;
	}

	public String getPaymentReference2() {
		return paymentReference2;
	}

	public void setCounterpartyAccountNumber(String counterpartyAccountNumber) {
		this.counterpartyAccountNumber = counterpartyAccountNumber;
	}

	public String getCounterpartyAccountNumber() {
		return counterpartyAccountNumber;
	}

	public void setChargesOn(String chargesOn) {
		this.chargesOn = chargesOn;
	}

	public String getChargesOn() {
		return chargesOn;
	}

	public void setCounterpartyId(String counterpartyId) {
		this.counterpartyId = counterpartyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCustomerReference(String customerReference) {
		this.customerReference = customerReference;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public void setDebitedAccountId(String debitedAccountId) {
		this.debitedAccountId = debitedAccountId;
	}

	public void setCounterpartyName(String counterpartyName) {
		this.counterpartyName = counterpartyName;
	}

	public String getCounterpartyName() {
		return counterpartyName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}

	public void setSaveTemplate(boolean saveTemplate) {
		this.saveTemplate = saveTemplate;
	}

	/**
	 * Each method overwrites one pending value and returns this, so calls can be chained and the
	 * last call for a field wins, e.g. amount(a).amount(b) builds with b.
	 */
	public static final class Builder {

		private String serviceType;
		private BigDecimal amount;
		private Address counterpartyAddress;
		private String executionDate;
		private String description;
		private String type;
		private ArrayList<Confirmation> confirmations;
		private String paymentReference1;
		private String paymentReference2;
		private String counterpartyAccountNumber;
		private String chargesOn;
		private String counterpartyId;
		private String companyId;
		private String customerReference;
		private String debitedAccountId;
		private String counterpartyName;
		private String currency;
		private String comment;
		/**
		 * Stays false unless saveTemplate(true) is called before build().
		 */
		private boolean saveTemplate;

		/**
		 * Private, so instances come only from PaymentsDirectCreditRequest.builder().
		 */
		private Builder() {
		}

		public Builder serviceType(String val) {
			serviceType = val;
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

		/**
		 * Stores the list reference unchanged; build() passes that same list on to the request.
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

		public Builder counterpartyAccountNumber(String val) {
			counterpartyAccountNumber = val;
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

		public Builder companyId(String val) {
			companyId = val;
			return this;
		}

		public Builder customerReference(String val) {
			customerReference = val;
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

		public Builder currency(String val) {
			currency = val;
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
		 * May be called more than once. Each call creates a new request from the builder's current
		 * values, but every request built this way shares the same confirmations list and Address
		 * object.
		 */
		public PaymentsDirectCreditRequest build() {
			return new PaymentsDirectCreditRequest(this);
		}
	}

	/**
	 * One entry of the request's confirmations list, pairing a type string with a list of email
	 * addresses. Instances come only from Confirmation.builder(), because the constructor is
	 * private.
	 */
	public static class Confirmation implements Serializable {
		@SerializedName("emails")
		private List<String> emails;

		@SerializedName("type")
		private String type;

		/**
		 * Routes both values through the setters without validation. The emails list is kept by
		 * reference, so later edits to the caller's list show through.
		 */
		private Confirmation(ConfirmationBuilder builder) {
			setEmails(builder.emails);
			setType(builder.type);
		}

		public static ConfirmationBuilder builder() {
			return new ConfirmationBuilder();
		}

		/**
		 * Typed as List rather than ArrayList, so any List implementation is accepted here, unlike
		 * the outer request's confirmations field.
		 */
		public void setEmails(List<String> emails) {
			this.emails = emails;
		}

		public List<String> getEmails() {
			return emails;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}


		/**
		 * Collects emails and type with chained calls, where the last call for a field wins, and
		 * hands itself to the private Confirmation constructor in build().
		 */
		public static final class ConfirmationBuilder {

			private List<String> emails;
			private String type;

			private ConfirmationBuilder() {
			}

			public ConfirmationBuilder emails(List<String> val) {
				emails = val;
				return this;
			}

			public ConfirmationBuilder type(String val) {
				type = val;
				return this;
			}

			/**
			 * Each call makes a new Confirmation, and all Confirmations built by the same builder
			 * share its emails list.
			 */
			public Confirmation build() {
				return new Confirmation(this);
			}
		}
	}
}
