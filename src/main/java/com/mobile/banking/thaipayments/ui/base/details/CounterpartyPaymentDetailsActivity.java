/*
 * Shows the authorization details of a payment to a counterparty, with counterparty rows placed
 * ahead of the company and payment rows built by ThaiBasePaymentsDetailsActivity. refreshSession
 * fills the short list and clearCachedData fills the full one. Each helper first calls
 * navigateToDeviceBlocked (short list) or handleErrorCode (full list) with the string for its
 * group, then adds its rows, then hides the divider under the section's last row.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import android.annotation.SuppressLint;
import android.view.View;

import com.mobile.banking.app.R;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import javax.inject.Inject;

@SuppressLint("Registered") public class CounterpartyPaymentDetailsActivity extends ThaiBasePaymentsDetailsActivity {

    @Inject PaymentTypeRouter paymentService;

    /**
     * Runs the superclass step first, then puts the service type name into description, or hides
     * that view when the payment has no service type.
     */
    @Override public void stopLogoutService() {
        super.stopLogoutService();
        if (payment.getServiceType() != null) {
            description.setText(payment.getServiceType().getName());
        } else {
            description.setVisibility(View.GONE);
        }
    }

    /**
     * The call order fixes the row order in lessDetailsSection: counterparty first, then company,
     * then payment data.
     */
    @Override protected void refreshSession() {
        addCounterpartyLessDetails();
        loadAccountList();
        loadPaymentTypes();
    }

    private void addCounterpartyLessDetails() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_counterparty_data));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_name), payment.getCounterpartyName());
        addLessDetailItem(getString(R.string.authorization_details_counterparty_account_number), dataFormatter.format(payment.getCounterpartyAccountNumber()));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_bank), payment.getCounterpartyBankName());
        hideLastDivider(lessDetailsSection);
    }

    /**
     * Counterparty rows come first, then the base class's company, payment and document blocks,
     * followed by the remaining bind steps in this order.
     */
    @Override protected void clearCachedData() {
        addCounterpartyFullDetails();
        bindCompanyData();
        setupViewModel();
        bindAdditionalInfo();
        createDownloadObserver();
        bindComment();
        bindConfirmations();
        bindAttachments();
    }

    private void addCounterpartyFullDetails() {
        handleErrorCode(getString(R.string.authorization_details_counterparty_data));
        addDetailItem(getString(R.string.authorization_details_counterparty_name), payment.getCounterpartyName());
        addDetailItem(getString(R.string.authorization_details_counterparty_account_number), dataFormatter.format(payment.getCounterpartyAccountNumber()));
        addDetailItem(getString(R.string.authorization_details_counterparty_bank), payment.getCounterpartyBankName());
        addDetailItem(getString(R.string.authorization_details_counterparty_bank_branch), payment.getCounterpartyBankBranchName());
        // Unlike the short list, the full list also carries the bank branch and the address, and
        // the address is passed through preferences.format.
        addDetailItem(getString(R.string.authorization_details_counterparty_address), preferences.format(payment.getCounterpartyAddress()));
        hideLastDivider(fullDetailsSection);
    }
}
