/*
 * Summary screen that reads a PaymentOrftResponse from the launch intent. setupSubclassViews loads
 * it into paymentResponse, and the other overrides answer the base class from it. The three
 * boolean overrides return the sign, sign-and-send and save action flags, and the two String
 * overrides return the order id and the updated execution date.
 */
package com.mobile.banking.thaipayments.ui.orft;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftResponse;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;

@SuppressLint("Registered")
public class OrftPaymentSummaryActivity extends CoreAbstractPaymentSummaryActivity {

    private PaymentOrftResponse paymentResponse;
    /**
     * The response is stored under TRANSFER_RESPONSE and read back by setupSubclassViews with
     * getParcelableExtra.
     */
    public static Intent createIntent(Context context, PaymentSummary paymentSummary, PaymentOrftResponse paymentResponse) {
        Intent intent = new Intent(context, OrftPaymentSummaryActivity.class);
        intent.putExtra("SUMMARY_KEY", paymentSummary);
        intent.putExtra("TRANSFER_RESPONSE", paymentResponse);

        return intent;
    }

    @Override
    protected void setupSubclassViews() {
        // Every other override dereferences paymentResponse, so they work only after this has run;
        // a missing extra leaves it null.
        paymentResponse = (PaymentOrftResponse) getIntent().getParcelableExtra("TRANSFER_RESPONSE");
    }

    @Override
    protected boolean registerLogoutReceiver() {
        return paymentResponse.getActions().getSign();
    }

    @Override
    protected boolean stopLogoutService() {
        return paymentResponse.getActions().getSignAndSend();
    }

    @Override
    protected boolean startLogoutWatch() {
        return paymentResponse.getActions().getSave();
    }

    @Override
    protected String clearCachedData() {
        return paymentResponse.getOrderId();
    }

    @Override
    protected String refreshSession() {
        return paymentResponse.getUpdatedExecutionDate();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_payment_summary_activity;
    }


}
