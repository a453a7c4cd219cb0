/*
 * Summary screen that reads a PaymentsSmartCreditResponse from its intent and answers the base
 * summary activity's hooks from it: three action flags, the order id and the updated execution
 * date.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.smartCredit.PaymentsSmartCreditResponse;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;

@SuppressLint("Registered")
public class SmartCreditSummaryActivity extends CoreAbstractPaymentSummaryActivity {

    private PaymentsSmartCreditResponse smartCreditResponse;

    /**
     * Both objects are stored as extras; setupSubclassViews reads back only TRANSFER_RESPONSE,
     * under the same literal key.
     */
    public static Intent newIntent(Context context, PaymentSummary summary, PaymentsSmartCreditResponse response) {
        Intent intent = new Intent(context, SmartCreditSummaryActivity.class);
        intent.putExtra("SUMMARY_KEY", summary);
        intent.putExtra("TRANSFER_RESPONSE", response);
        return intent;
    }

    @Override
    protected void setupSubclassViews() {
        // Every override below dereferences this field. Each throws NullPointerException if called
        // before this runs, or if the intent lacks the extra, because getParcelableExtra then
        // returns null.
        smartCreditResponse = (PaymentsSmartCreditResponse) getIntent().getParcelableExtra("TRANSFER_RESPONSE");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_payment_summary_activity;
    }

    @Override
    protected boolean registerLogoutReceiver() {
        // The three action flags map to sign, sign-and-send and save in that order.
        return smartCreditResponse.getActions().getSign();
    }

    @Override
    protected boolean stopLogoutService() {
        return smartCreditResponse.getActions().getSignAndSend();
    }

    @Override
    protected boolean startLogoutWatch() {
        return smartCreditResponse.getActions().getSave();
    }

    /**
     * The two String hooks return the order id and the updated execution date unchanged.
     */
    @Override
    protected String clearCachedData() {
        return smartCreditResponse.getOrderId();
    }

    @Override
    protected String refreshSession() {
        return smartCreditResponse.getUpdatedExecutionDate();
    }
}
