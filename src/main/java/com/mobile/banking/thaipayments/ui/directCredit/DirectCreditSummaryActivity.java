/*
 * Summary screen for a submitted direct-credit payment that fills the hooks of
 * CoreAbstractPaymentSummaryActivity from a PaymentsDirectCreditResponse; setupSubclassViews must
 * run before the other hooks, because they all read the response it stores.
 */
package com.mobile.banking.thaipayments.ui.directCredit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.ui.payments.base.summary.CoreAbstractPaymentSummaryActivity;
import com.mobile.banking.core.ui.payments.base.summary.PaymentSummary;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditResponse;

import javax.inject.Inject;

/**
 * Direct-credit payment summary screen. The allowed actions, order id and execution date all come
 * from the response passed under "TRANSFER_RESPONSE".
 */
@SuppressLint("Registered")
public class DirectCreditSummaryActivity extends CoreAbstractPaymentSummaryActivity {

    /**
     * Null until setupSubclassViews runs; the action, order id and date hooks dereference it
     * without a check, so the extra must be present.
     */
    private PaymentsDirectCreditResponse response;

    /**
     * The response goes under TRANSFER_RESPONSE, which this class reads back; the summary goes
     * under SUMMARY_KEY, which this class itself never reads.
     */
    public static Intent createIntent(Context context,
                                      PaymentSummary intentData,
                                      PaymentsDirectCreditResponse directCreditResponse) {
        Intent intent = new Intent(context, DirectCreditSummaryActivity.class);
        intent.putExtra("TRANSFER_RESPONSE", directCreditResponse);
        intent.putExtra("SUMMARY_KEY", intentData);
        return intent;
    }

    @Inject
    SelectedBankState paymentsDataSource;

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_payment_summary_activity;
    }

    @Override
    protected void setupSubclassViews() {
        response = getIntent().getParcelableExtra("TRANSFER_RESPONSE");
    }

    /**
     * This and the next two overrides each return one of the response's actions: sign, sign and
     * send, and save in turn.
     */
    @Override
    protected boolean registerLogoutReceiver() {
        return ValueUtils.isTrue(response.getActions().getSign());
    }

    @Override
    protected boolean stopLogoutService() {
        return ValueUtils.isTrue(response.getActions().getSignAndSend());
    }

    @Override
    protected boolean startLogoutWatch() {
        return ValueUtils.isTrue(response.getActions().getSave());
    }

    @Override
    protected String clearCachedData() {
        // Returned straight from the response, with no fallback when it is null.
        return response.getOrderId();
    }

    @Override
    protected String refreshSession() {
        // Returns the response's updated execution date unchanged.
        return response.getUpdatedExecutionDate();
    }

    /**
     * Left empty, so nothing runs after the base setup for direct credit.
     */
    @Override
    protected void onPostSetup() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
