/*
 * Shows the details of a payment between own accounts in a short section and a full section, both
 * built through base class hooks. refreshSession looks up the counterparty company and account by
 * the payment's ids and then fills the short section. clearCachedData fills the full section.
 * Counterparty rows appear only when the account lookup found something, and clearCachedData reads
 * the fields that refreshSession stores, so those rows depend on refreshSession having run first.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import android.view.View;

import com.mobile.banking.core.R;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Company;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;

import javax.inject.Inject;

public class OwnPaymentDetailsActivity extends BasePaymentsDetailsActivity<OwnPaymentDetailsResponse> {

    @Inject AppSettings userSettings;

    /**
     * Set by loadPaymentTypes from the repository; a null counterpartyAccount suppresses every
     * counterparty row.
     */
    private Company counterpartyName;
    private Account counterpartyAccount;

    /**
     * The description view shows the credited amount only when the credited currency differs from
     * the debited one, for example EUR debited and USD credited. When the currencies match, the
     * view is hidden.
     */
    @Override public void stopLogoutService() {
        super.stopLogoutService();

        if (!payment.getCurrency().equals(payment.getCreditedCurrency())) {
            setAmount(description, payment.getCreditedAmount(), payment.getCreditedCurrency());
        } else {
            description.setVisibility(View.GONE);
        }
    }

    @Override protected void refreshSession() {
        loadPaymentTypes();

        if (counterpartyAccount != null) setupViewModel();

        loadAccountList();
    }

    private void loadPaymentTypes() {
        counterpartyName = accountsRepository.findItemByKey(payment.getCompanyId());
        counterpartyAccount = accountsRepository.findContactByType(payment.getCreditedAccountId());
    }

    /**
     * Adds a counterparty header, a name row, and a row holding the display name and the formatted
     * number on two lines; the last divider of the section is then hidden.
     */
    private void setupViewModel() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_counterparty_data));
        {
            addLessDetailItem(getString(R.string.authorization_details_counterparty_name),
                    counterpartyName.getName());

            addLessDetailItem(getString(R.string.authorization_details_counterparty_name_and_number),
                    String.format("%s\n%s",
                            counterpartyAccount.getDisplayName(),
                            dataFormatter.format(counterpartyAccount.getNumber())));
        }
        hideLastDivider(lessDetailsSection);
    }

    protected void loadAccountList() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_company_data));
        {
            // The company name row is skipped when the order has no company, but the account row
            // is always added.
            if (orderDetails.getCompany() != null) {
                addLessDetailItem(getString(R.string.authorization_details_company_name),
                        orderDetails.getCompany().getName());
            }

            addLessDetailItem(getString(R.string.authorization_details_company_name_and_number),
                    String.format("%s\n%s",
                            accountDetails.getDisplayName(),
                            dataFormatter.format(accountDetails.getNumber())));
        }
        hideLastDivider(lessDetailsSection);
    }

    /**
     * The full section is built in this order: counterparty when found, company, payment data,
     * comment, confirmations.
     */
    @Override
    protected void clearCachedData() {
        if (counterpartyAccount != null) createDownloadObserver();

        bindCompanyData();

        showUnexpectedError();

        bindComment();

        bindConfirmations();
    }

    /**
     * Adds the same counterparty rows to the full section, under the same header text.
     */
    private void createDownloadObserver() {
        handleErrorCode(getString(R.string.authorization_details_counterparty_data));

        addDetailItem(getString(R.string.authorization_details_counterparty_name),
                counterpartyName.getName());

        addDetailItem(getString(R.string.authorization_details_counterparty_name_and_number),
                String.format("%s\n%s",
                        counterpartyAccount.getDisplayName(),
                        dataFormatter.format(counterpartyAccount.getNumber())));

        hideLastDivider(fullDetailsSection);
    }

    private void showUnexpectedError() {
        handleErrorCode(getString(R.string.authorization_details_payment_data));
        {
            // The debited amount row shows the formatted amount followed by the currency code.
            addDetailItem(getString(R.string.authorization_details_debited_amount),
                    String.format("%s %s",
                            moneyFormatter.formatCurrency(payment.getAmount(), payment.getCurrency()),
                            payment.getCurrency()));

            // The exchange rate row appears only when a rate exists, and shows the rate with its
            // full precision.
            if (payment.getCreditedExchangeRate() != null) {
                addDetailItem(getString(R.string.authorization_details_exchange_rate),
                        String.valueOf(payment.getCreditedExchangeRate()));
            }

            addDetailItem(getString(R.string.authorization_details_execution_date),
                    moneyFormatter.normalizeDate(payment.getExecutionDate()));

            addDetailItem(getString(R.string.authorization_details_payment_description),
                    payment.getDescription());

            addDetailItem(getString(R.string.authorization_details_customer_reference),
                    payment.getCustomerReference());
        }
        hideLastDivider(fullDetailsSection);
    }
}
