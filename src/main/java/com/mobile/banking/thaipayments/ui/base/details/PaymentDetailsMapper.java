/*
 * Combines the results of a payment-details load into one PaymentDetailsBundle for the details
 * screens. PaymentDetailsViewModel calls create once the payment details arrive, and the mapper
 * keeps no state of its own.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemMapper;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import javax.inject.Inject;

public class PaymentDetailsMapper extends AuthorizationItemMapper {

    @Inject
    public PaymentDetailsMapper() {
    }

    /**
     * Each argument goes to its own builder setter: config becomes the payment summary and
     * billerCatalog the bill details. The view model passes null for either when that output has
     * no data yet, so the bundle must tolerate missing charges or biller data.
     */
    public PaymentDetailsBundle create(OrderDetailsResponse orderDetails, Charges config,
                                       PaymentDetailsResponse paymentDetails, BillerCatalog billerCatalog) {
        return PaymentDetailsBundle.newBuilder()
                .setOrderDetails(orderDetails)
                .setPaymentSummary(config)
                .setPaymentDetails(paymentDetails)
                .setBillDetails(billerCatalog)
                .build();
    }
}
