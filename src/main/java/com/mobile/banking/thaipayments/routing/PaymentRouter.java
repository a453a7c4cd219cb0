/*
 * Wraps another PaymentHandler and adds Thailand's local payment forms as a fallback. For new
 * payments and payment group labels, the delegate is asked first and its answer wins; this class
 * consults its own table of payment codes or group names only when the delegate declines. Payments
 * opened with existing details go straight to the delegate, with no local fallback. Each local
 * route starts one screen from the source activity and reports true, so callers can tell handled
 * types from unhandled ones.
 */
package com.mobile.banking.thaipayments.routing;

import java.util.Optional;
import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.BasePaymentsDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.thaipayments.ui.bahtnet.BahtnetActivity;
import com.mobile.banking.thaipayments.ui.billPayment.BillPaymentActivity;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditActivity;
import com.mobile.banking.thaipayments.ui.orft.OrftActivity;
import com.mobile.banking.thaipayments.ui.promptPay.PromptPayActivity;
import com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditActivity;

/**
 * Decorator for {@link PaymentHandler} which handles built-in payment types for Thailand
 */
public class PaymentRouter implements PaymentHandler {

    /**
     * Handler consulted before any local route; a true answer from it stops further handling.
     */
    private PaymentHandler delegate;
    private PaymentTypeRouter routeTable;

    public PaymentRouter(PaymentHandler delegate, PaymentTypeRouter routeTable) {
        this.delegate = delegate;
        this.routeTable = routeTable;
    }

    /**
     * Example: if the delegate returns false for code "BNET", launchLocal opens the BAHTNET form
     * and this returns true; for a code listed in neither place, both steps decline and the result
     * is false.
     */
    @Override
    public boolean handleOatPayment(BaseActivity activity,
                                    PaymentsTypesResponse.PaymentType paymentType,
                                    CounterpartyResponse.Counterparty counterparty, String sourceKey) {
        if (delegate.handleOatPayment(activity, paymentType, counterparty, sourceKey)) {
            return true;
        }
        return launchLocal(activity, paymentType, counterparty, sourceKey);
    }

    @Override
    public boolean handleOatPaymentWithDetails(BaseActivity activity,
                                               PaymentsTypesResponse.PaymentType paymentType,
                                               OrderDetailsResponse orderDetails,
                                               BasePaymentsDetailsResponse paymentDetails,
                                               String sourceKey) {
        return delegate.handleOatPaymentWithDetails(activity, paymentType, orderDetails, paymentDetails, sourceKey);
    }

    /**
     * Answers true for every id, including ids that launchLocal does not route, without asking the
     * delegate.
     */
    @Override
    public boolean isOatType(final String id) {
        return true;
    }

    /**
     * The delegate's resource id takes priority; resolveDefaultGroup is consulted only when the
     * delegate returns an empty Optional.
     */
    @Override
    public Optional<Integer> getPaymentGroupResId(final String group) {
        Optional<Integer> ret = delegate.getPaymentGroupResId(group);
        if (ret.isPresent()) {
            return ret;
        }
        return resolveDefaultGroup(group);
    }

    /**
     * group must not be null here, since a switch on a null String throws NullPointerException;
     * matching is exact and case-sensitive, so "orft" yields empty.
     */
    private Optional<Integer> resolveDefaultGroup(final String group) {
        switch(group) {
            case "BAHTNET":
                return Optional.of(R.string.payment_group_bahtnet);
            case "BILL_ONLINE":
                return Optional.of(R.string.payment_group_bill_online);
            case "BILL_OFFLINE":
                return Optional.of(R.string.payment_group_bill_offline);
            case "DIRECT_CREDIT":
                return Optional.of(R.string.payment_group_direct_credit);
            case "SMART_CREDIT":
                return Optional.of(R.string.payment_group_smart_credit);
            case "PROMPTPAY":
                return Optional.of(R.string.payment_group_promptpay);
            case "ORFT":
                return Optional.of(R.string.payment_group_orft);
            // Groups not listed get Optional.empty() instead of a string id.
            default:
                return Optional.empty();
        }
    }

    /**
     * The code sets match those of PaymentTypeRouter's predicates and startActivityForType. Each
     * matching case starts exactly one activity and returns true; any other code falls through to
     * false without starting anything.
     */
    private boolean launchLocal(BaseActivity source,
                             PaymentsTypesResponse.PaymentType paymentType,
                             CounterpartyResponse.Counterparty counterparty, String sourceAccountId) {
        switch (paymentType.getCode()) {
            case "SCSD":
            case "SCND":
            case "PSNDM":
            case "PSNDO":
            case "PSNDS":
            case "PSSDM":
            case "PSSDO":
            case "PRSSDS":
                source.startActivity(SmartCreditActivity.newIntent(source, paymentType.getCode(), paymentType.getName(), counterparty, sourceAccountId));
                return true;
            case "BNET":
                source.startActivity(BahtnetActivity.createIntent(source, paymentType.getCode(), paymentType.getName(), counterparty, sourceAccountId));
                return true;
            case "BPON":
            case "BPOFF":
                source.startActivity(BillPaymentActivity.createIntent(source, paymentType.getCode(), paymentType.getName(), counterparty, sourceAccountId));
                return true;
            case "DC":
            case "THRDP":
            case "PDCS":
            case "PDCM":
            case "PDCO":
                source.startActivity(DirectCreditActivity.newIntent(source, paymentType.getCode(), paymentType.getName(), counterparty, sourceAccountId));
                return true;
            case "ORFT":
                source.startActivity(OrftActivity.newIntent(source, paymentType.getCode(), paymentType.getName(), counterparty, sourceAccountId));
                return true;
            case "PPND":
            case "PPRT":
            case "PPSD":
                // The PromptPay intent takes no counterparty, unlike the other forms started here.
                source.startActivity(PromptPayActivity.createIntent(source, paymentType.getCode(), paymentType.getName(), sourceAccountId));
                return true;
        }
        return false;
    }

}
