package com.mobile.banking.core.util.payments;

import java.util.Optional;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.util.base.BaseActivity;

/**
 * Interface for handling payment types.
 * Provides methods to process payments, retrieve group resources, and determine payment type.
 * See {@link PaymentTypeHandler}
 */
public interface PaymentHandler {

    /**
     * Handles Own Account Transfers (OAT). Starts appropriate activities based on the payment type and order data.
     *
     * @param activity The base activity to initiate the payment process.
     * @param orderData The payment type containing payment information.
     * @param counterpartyResponse The counterparty information.
     * @param amount The payment amount.
     * @return `true` if the payment is handled as an OAT, `false` otherwise.
     */
    boolean handleOatPayment(BaseActivity activity, PaymentsTypesResponse.PaymentType orderData, CounterpartyResponse.Counterparty counterpartyResponse, String amount);


    /**
     * Handles Own Account Transfers (OAT) with detailed information. Starts appropriate activities based on the payment type and order data.
     *
     * @param activity The base activity for initiating the payment process.
     * @param orderData The type of payment.
     * @param orderDetailsResponse The order details response from service
     * @param paymentDetailsResponse The basic payment details response from service
     * @param amount The payment amount.
     *
     * @return `true` if the payment is handled as an OAT with details, `false` otherwise.
     */
    boolean handleOatPaymentWithDetails(BaseActivity activity, PaymentsTypesResponse.PaymentType orderData, OrderDetailsResponse orderDetailsResponse, BasePaymentsDetailsResponse paymentDetailsResponse, String amount);

    /**
     * Determines if the provided type is an OAT type.
     *
     * @param paymentType The payment type as a string.
     * @return `true` if the type is OAT, `false` otherwise.
     */
    boolean isOatType(String paymentType);

    /**
     * Retrieves the string resource ID for the payment group.
     *
     * @param paymentGroup The payment group.
     * @return A wrapper containing the resource ID of the payment group.
     *         If no group is found, the wrapper is empty.
     */
    Optional<Integer> getPaymentGroupResId(String paymentGroup);
}
