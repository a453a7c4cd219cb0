/*
 * Shows a PromptPay payment summary on the core summary screen. It takes a PaymentOrder from its
 * launch intent and answers the base class's hooks with that order's action flags, order id and
 * updated execution date.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import android.content.Context;
import android.content.Intent;

import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.order.PaymentOrder;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;

public class PromptPaySummaryActivity extends CoreAbstractPaymentSummaryActivity {

    /**
     * The TRANSFER_RESPONSE key must match the one read in setupSubclassViews.
     */
    public static Intent createIntent(Context context, PaymentSummary thaiSummary, PaymentOrder transferResponse) {
        Intent intent = new Intent(context, PromptPaySummaryActivity.class);
        intent.putExtra("SUMMARY_KEY", thaiSummary);
        intent.putExtra("TRANSFER_RESPONSE", transferResponse);
        return intent;
    }

    private PaymentOrder transferResponse;

    @Override
    protected void setupSubclassViews() {
        // Every later override dereferences transferResponse, so they rely on this having run and
        // on the intent carrying a PaymentOrder under TRANSFER_RESPONSE.
        transferResponse = (PaymentOrder) getIntent().getSerializableExtra("TRANSFER_RESPONSE");
    }

    @Override
    protected boolean registerLogoutReceiver() {
        // Returns the order's sign action flag; the next two return its sign-and-send and save
        // flags.
        return transferResponse.getActions().getSign();
    }

    @Override
    protected boolean stopLogoutService() {
        return transferResponse.getActions().getSignAndSend();
    }

    @Override
    protected boolean startLogoutWatch() {
        return transferResponse.getActions().getSave();
    }

    @Override
    protected String clearCachedData() {
        return transferResponse.getOrderId();
    }

    @Override
    protected String refreshSession() {
        return transferResponse.getUpdatedExecutionDate();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_payment_summary_activity;
    }
}
