/*
 * Carries a payment's order details, charges, payment details and biller catalog together as one
 * Serializable value, assembled through its Builder. Fields are set only by the private
 * constructor from a Builder, and the bundle has no setters, so it does not change after build.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import java.io.Serializable;

/**
 * The fields are not transient, so serializing a bundle throws NotSerializableException unless the
 * runtime type of each non-null field is serializable too.
 */
public class PaymentDetailsBundle implements Serializable {

    private OrderDetailsResponse orderDetails;
    private Charges paymentSummary;
    private PaymentDetailsResponse paymentDetails;
    private BillerCatalog billDetails;

    /**
     * Copies the builder's four references; setters called on the builder afterwards do not reach
     * this bundle.
     */
    private PaymentDetailsBundle(Builder builder) {
        orderDetails = builder.orderDetails;
        paymentSummary = builder.paymentSummary;
        paymentDetails = builder.paymentDetails;
        billDetails = builder.billDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public OrderDetailsResponse getOrderDetails() {
        return orderDetails;
    }

    public PaymentDetailsResponse getPaymentDetails() {
        return paymentDetails;
    }

    public BillerCatalog getBillDetails() {
        return billDetails;
    }

    /**
     * Every setter stores its value and returns the same builder for chaining. Values never set
     * stay null, and build can be called again to make further bundles from the current values.
     */
    public static final class Builder {

        private OrderDetailsResponse orderDetails;
        private Charges paymentSummary;
        private PaymentDetailsResponse paymentDetails;
        private BillerCatalog billDetails;

        private Builder() {}

        public Builder setOrderDetails(OrderDetailsResponse orderDetails) {
            this.orderDetails = orderDetails;
            return this;
        }

        public Builder setPaymentSummary(Charges paymentSummary) {
            this.paymentSummary = paymentSummary;
            return this;
        }

        public Builder setPaymentDetails(PaymentDetailsResponse paymentDetails) {
            this.paymentDetails = paymentDetails;
            return this;
        }

        public Builder setBillDetails(BillerCatalog billDetails) {
            this.billDetails = billDetails;
            return this;
        }

        public PaymentDetailsBundle build() {
            return new PaymentDetailsBundle(this);
        }
    }
}
