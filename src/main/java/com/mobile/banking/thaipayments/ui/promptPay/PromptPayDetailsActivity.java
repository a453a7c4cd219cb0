/*
 * Shows PromptPay payment details by filling in hooks of the Thai base details screen. The
 * description shows the payment's service type name. The short section gets counterparty id type,
 * id value, customer type and name, and the full section gets the same plus the formatted address.
 * PromptPayIdType and PromptPayCustomerType turn the type codes into text.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.ui.base.details.ThaiBasePaymentsDetailsActivity;

public class PromptPayDetailsActivity extends ThaiBasePaymentsDetailsActivity {
    @Override
    public void stopLogoutService() {
        super.stopLogoutService();
        // Optional yields null text when the payment has no service type, instead of throwing.
        this.description.setText((CharSequence) java.util.Optional.ofNullable(this.payment.getServiceType())
                .map(Charges.ServiceType::getName).orElse(null));
    }

    @Override
    protected void refreshSession() {
        // Counterparty rows are added first, then the two inherited loaders run.
        addCounterpartyLessDetails();
        loadAccountList();
        loadPaymentTypes();
    }

    private void addCounterpartyLessDetails() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_counterparty_data));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_id_type), PromptPayIdType.getTranslationByType(this, this.payment.getCounterpartyIdType()));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_id_value), this.payment.getCounterpartyIdValue());
        addLessDetailItem(getString(R.string.authorization_details_counterparty_type), PromptPayCustomerType.getTranslationByType(this, this.payment.getCounterpartyType()));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_name), this.payment.getCounterpartyName());
        // Runs only after the final row has been added to the short section.
        hideLastDivider(this.lessDetailsSection);
    }

    @Override
    protected void clearCachedData() {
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
        addDetailItem(getString(R.string.authorization_details_counterparty_id_type), PromptPayIdType.getTranslationByType(this, this.payment.getCounterpartyIdType()));
        addDetailItem(getString(R.string.authorization_details_counterparty_id_value), this.payment.getCounterpartyIdValue());
        addDetailItem(getString(R.string.authorization_details_counterparty_type), PromptPayCustomerType.getTranslationByType(this, this.payment.getCounterpartyType()));
        addDetailItem(getString(R.string.authorization_details_counterparty_name), this.payment.getCounterpartyName());
        // Only the full section carries the address, passed through preferences.format.
        addDetailItem(getString(R.string.authorization_details_counterparty_address), this.preferences.format(this.payment.getCounterpartyAddress()));
        hideLastDivider(this.fullDetailsSection);
    }
}
