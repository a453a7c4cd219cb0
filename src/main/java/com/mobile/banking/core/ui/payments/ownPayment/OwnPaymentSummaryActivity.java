/*
 * Shows the summary of a submitted own-account transfer. setupSubclassViews reads the
 * PaymentsOwnResponse from the TRANSFER_RESPONSE extra, and the overridden hooks answer from it.
 * They return the order id, the updated execution date, and whether sign, sign-and-send and save
 * are offered, each decided through ValueUtils.isTrue. Every hook that reads the response needs
 * setupSubclassViews to have run first.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import android.content.Context;
import android.content.Intent;

import com.mobile.banking.core.R;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentsOwnResponse;
import com.mobile.banking.core.ui.components.payments.model.TransferDetails;
import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.core.ui.payments.base.summary.PaymentSummary;
import com.mobile.banking.core.util.ValueUtils;

import javax.inject.Inject;

public class OwnPaymentSummaryActivity extends CoreAbstractPaymentSummaryActivity {

    /**
     * Null until setupSubclassViews reads it from the intent.
     */
    private PaymentsOwnResponse internalTransferResponse;

    @Inject AppSettings userPreferences;

    public static Intent createIntent(Context ctx, PaymentSummary summary, PaymentsOwnResponse transferResponse) {
        Intent intent = new Intent(ctx, OwnPaymentSummaryActivity.class);
        intent.putExtra("SUMMARY_KEY", summary);
        intent.putExtra("TRANSFER_RESPONSE", transferResponse);
        return intent;
    }

    @Override protected void showBasicTransferData(TransferDetails data) {
        // The source account is added only when the user setting allows it, and this happens
        // before the base class shows the data.
        if (userPreferences.isSourceAccountVisible()) {
            data.setSourceAccount(paymentSummary.getSourceAccount());
        }

        super.showBasicTransferData(data);
    }

    @Override protected String refreshSession() {
        return internalTransferResponse.getUpdatedExecutionDate();
    }

    @Override protected boolean registerLogoutReceiver() {
        return ValueUtils.isTrue(internalTransferResponse.getActions().getSign());
    }

    @Override protected boolean stopLogoutService() {
        return ValueUtils.isTrue(internalTransferResponse.getActions().getSignAndSend());
    }

    @Override protected boolean startLogoutWatch() {
        return ValueUtils.isTrue(internalTransferResponse.getActions().getSave());
    }

    @Override protected String clearCachedData() {
        return internalTransferResponse.getOrderId();
    }

    @Override protected int getLayoutResId() {
        return R.layout.payment_summary_activity;
    }

    @Override protected void setupSubclassViews() {
        internalTransferResponse = getIntent().getParcelableExtra("TRANSFER_RESPONSE");
    }

    @Override protected void onPostSetup() {
        loadSummaryFromIntent();
    }

    private void loadSummaryFromIntent() {
        // A null subtitle leaves the layout's own text in place.
        if (paymentSummary.getSubtitle() != null) summarySubtitle.setText(paymentSummary.getSubtitle());
    }
}
