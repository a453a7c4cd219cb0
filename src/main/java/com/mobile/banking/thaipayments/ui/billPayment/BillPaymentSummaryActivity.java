/*
 * Bill-payment summary screen that takes a PaymentBillResponse from the TRANSFER_RESPONSE extra
 * and answers the base summary class's questions from it: the updated execution date, the order
 * id, and whether sign, sign-and-send or save actions apply. setupSubclassViews loads the
 * response, and every accessor dereferences it, so they can only be called after that load. After
 * setup, the credit advice row and its separator are hidden.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mobile.banking.app.R;
import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillResponse;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;

@SuppressLint("Registered")
public class BillPaymentSummaryActivity extends CoreAbstractPaymentSummaryActivity {

    /**
     * Null until setupSubclassViews runs.
     */
    private PaymentBillResponse paymentBillResponse;

    @Override
    protected String refreshSession() {
        return paymentBillResponse.getUpdatedExecutionDate();
    }

    @Override
    protected boolean registerLogoutReceiver() {
        // Flags come from the response's actions: isSign here, then isSignAndSend and isSave in
        // the next two overrides.
        return paymentBillResponse.getActions().isSign();
    }

    @Override
    protected boolean stopLogoutService() {
        return paymentBillResponse.getActions().isSignAndSend();
    }

    @Override
    protected boolean startLogoutWatch() {
        return paymentBillResponse.getActions().isSave();
    }

    @Override
    protected String clearCachedData() {
        return paymentBillResponse.getOrderId();
    }

    @Override
    protected void setupSubclassViews() {
        paymentBillResponse = getIntent().getParcelableExtra("TRANSFER_RESPONSE");
    }

    @Override
    protected void onPostSetup() {
        loadSummaryFromIntent();
    }

    private void loadSummaryFromIntent() {
        // Credit advice is not shown for bill payments, so both the container and its separator
        // are hidden.
        creditAdviceContainer.setVisibility(View.GONE);
        creditAdviceSeparator.setVisibility(View.GONE);
    }

    public static Intent createIntent(Context context, PaymentSummary paymentSummary,
            PaymentBillResponse transferResponse) {
        // The summary goes under SUMMARY_KEY, and the response under TRANSFER_RESPONSE, the key
        // setupSubclassViews reads.
        Intent intent = new Intent(context, BillPaymentSummaryActivity.class);
        intent.putExtra("SUMMARY_KEY", paymentSummary);
        intent.putExtra("TRANSFER_RESPONSE", transferResponse);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_payment_summary_activity;
    }
}
