/*
 * Summary screen shown after a BAHTNET transfer request. It reads the BahtnetResponse from its
 * intent once, in setupSubclassViews. It then answers the base summary activity's hooks from that
 * response's actions, order id and updated execution date.
 */
package com.mobile.banking.thaipayments.ui.bahtnet;

import android.content.Context;
import android.content.Intent;

import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetResponse;
import com.mobile.banking.thaipayments.ui.base.summary.PaymentSummary;

import java.util.Objects;

public class BahtnetSummaryActivity extends CoreAbstractPaymentSummaryActivity {

    private BahtnetResponse response;

    /**
     * The response travels under "TRANSFER_RESPONSE" and the summary under "SUMMARY_KEY";
     * setupSubclassViews reads the response back by the same key.
     */
    public static Intent createIntent(Context context, PaymentSummary summary, BahtnetResponse bahtnetResponse) {
        Intent intent = new Intent(context, BahtnetSummaryActivity.class);
        intent.putExtra("SUMMARY_KEY", summary);
        intent.putExtra("TRANSFER_RESPONSE", bahtnetResponse);

        return intent;
    }

    @Override
    protected void setupSubclassViews() {
        // requireNonNull throws a NullPointerException if the intent has no extras. If the extras
        // lack the key, response stays null and every hook below fails when it is called.
        response = Objects.requireNonNull(getIntent().getExtras()).getParcelable("TRANSFER_RESPONSE");
    }

    /**
     * Each of these three boolean hooks returns one action flag from the response: sign,
     * signAndSend and save, in that order.
     */
    @Override
    protected boolean registerLogoutReceiver() {
        return response.getActions().getSign();
    }

    @Override
    protected boolean stopLogoutService() {
        return response.getActions().getSignAndSend();
    }

    @Override
    protected boolean startLogoutWatch() {
        return response.getActions().getSave();
    }

    /**
     * Both string hooks pass response values straight through: the order id here and the updated
     * execution date below.
     */
    @Override
    protected String clearCachedData() {
        return response.getOrderId();
    }

    @Override
    protected String refreshSession() {
        return response.getUpdatedExecutionDate();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_payment_summary_activity;
    }
}
