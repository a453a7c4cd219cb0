package com.mobile.banking.core.util.payments;

import java.util.Optional;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentActivity;
import com.mobile.banking.core.util.base.BaseActivity;

/**
 * Payment handler that supports Own Account Transfers (OAT) and the own payment group.
 */
public class PaymentTypeHandler implements PaymentHandler {

    /**
     * Handles Own Account Transfers (OAT). Currently, only supports OAT payments.
     *
     * @param activity The base activity to initiate the payment process.
     * @param orderData The payment type containing payment information.
     * @param counterpartyResponse Not used in this implementation.
     * @param amount The payment amount.
     */
    @Override
    public boolean handleOatPayment(BaseActivity activity, PaymentsTypesResponse.PaymentType orderData, CounterpartyResponse.Counterparty counterpartyResponse, String amount) {
        // A switch on a String throws NullPointerException when getCode() is null. Only the OAT
        // code starts a screen; every other code returns false so another path can handle it.
        switch (orderData.getCode()) {
            case PaymentUtils.OAT:
                activity.startActivity(OwnPaymentActivity.newIntent(activity, orderData.getCode(), orderData.getName(), amount));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean handleOatPaymentWithDetails(BaseActivity activity, PaymentsTypesResponse.PaymentType orderData, OrderDetailsResponse orderDetailsResponse, BasePaymentsDetailsResponse paymentDetailsResponse, String amount) {
        // hideLoading() runs on both branches, so the caller's loader is cleared whether or not
        // the payment was handled here.
        switch (orderData.getCode()) {
            case PaymentUtils.OAT:
                activity.startActivity(OwnPaymentActivity.newIntentFromPaymentType(activity, orderData, amount, paymentDetailsResponse, orderDetailsResponse));
                activity.hideLoading();
                return true;
            default:
                activity.hideLoading();
                return false;
        }
    }

    @Override
    public Optional<Integer> getPaymentGroupResId(String paymentGroup) {
        // A null group throws NullPointerException in the switch. Any group other than "OWN" gives
        // an empty wrapper, not an error.
        switch (paymentGroup) {
            case "OWN":
                return Optional.of(R.string.payment_group_own);
            default:
                return Optional.empty();
        }
    }

    @Override
    public boolean isOatType(String payment) {
        return PaymentUtils.isOatType(payment);
    }
}
