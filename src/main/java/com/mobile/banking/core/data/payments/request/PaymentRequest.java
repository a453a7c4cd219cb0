package com.mobile.banking.core.data.payments.request;

import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;

/**
 * Mutable payment request; the public setters still work after build(), so a built request is not
 * fixed.
 */
public class PaymentRequest {

  private boolean approved;
  private CounterpartyResponse.Counterparty status;
  private String reference;
  private String comment;

  /**
   * A constructor that is used in the builder class
   *
   * @param builder the builder object
   */
  private PaymentRequest(Builder builder) {
    // Copies every builder field through the setters; fields never set on the builder arrive as
    // false or null.
    setApproved(builder.approved);
    setStatus(builder.status);
    setReference(builder.reference);
    setComment(builder.comment);
  }

  /**
   * Creates a new {@link Builder} that builds the {@link PaymentRequest}
   * with the passed parameters
   * i.e.: PaymentRequest.builder().setApproved(false).setReference("Reference example").build()
   *
   * @return the new {@link Builder}
   */
  public static Builder builder() {
    return new Builder();
  }

  public boolean isApproved() {
    return approved;
  }

  public CounterpartyResponse.Counterparty getStatus() {
    return status;
  }

  public void setStatus(CounterpartyResponse.Counterparty status) {
    this.status = status;
  }

  public void setApproved(boolean approved) {
    this.approved = approved;
  }

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  /**
   * Returns null when no status is set, instead of throwing.
   */
  public String getStatusMessage() {
    return status != null ? status.getId() : null;
  }

  /**
   * The builder of the {@link PaymentRequest} object
   */
  public static final class Builder {

    /**
     * Defaults are approved false and the other fields null until their setters are called.
     */
    private boolean approved;
    private CounterpartyResponse.Counterparty status;
    private String reference;
    private String comment;

    /**
     * The private constructor
     */
    private Builder() {
    }

    /**
     * The setter method for the approved field
     *
     * @param approved the approved value
     * @return the {@link Builder} of the {@link PaymentRequest}
     */
    public Builder setApproved(boolean approved) {
      this.approved = approved;
      return this;
    }

    /**
     * The setter method for the status field
     *
     * @param status the status value
     * @return the {@link Builder} of the {@link PaymentRequest}
     */
    public Builder setStatus(CounterpartyResponse.Counterparty status) {
      this.status = status;
      return this;
    }

    /**
     * The setter method for the reference field
     *
     * @param reference the reference value
     * @return the {@link Builder} of the {@link PaymentRequest}
     */
    public Builder setReference(String reference) {
      this.reference = reference;
      return this;
    }

    /**
     * The setter method for the comment field
     *
     * @param comment the comment value
     * @return the {@link Builder} of the {@link PaymentRequest}
     */
    public Builder setComment(String comment) {
      this.comment = comment;
      return this;
    }

    /**
     * This method returns the built {@link PaymentRequest}
     *
     * @return the built {@link PaymentRequest}
     */
    public PaymentRequest build() {
      // Each call makes a new PaymentRequest from the builder's current values, so one builder can
      // produce several independent requests.
      return new PaymentRequest(this);
    }
  }
}
