package com.mobile.banking.thaipayments.ui.promptPay;

import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.service.ServiceTypeResponse;
import com.mobile.banking.thaipayments.ui.base.details.ThaiBasePaymentsDetailsActivity;

/**
 * Authorization details screen for a PromptPay payment, adding counterparty rows to the base
 * details sections.
 */
public class PromptPayDetailsActivity extends ThaiBasePaymentsDetailsActivity {
    @Override
    public void bindDescription() {
        super.bindDescription();
        // Overwrites the description set by the base with the service type name, passed through
        // the chain on getServiceType() ending in c(null).
        this.description.setText((CharSequence) java.util.Optional.b(this.paymentDetails.getServiceType())
                .a(ServiceTypeResponse.ServiceType::getName).c(null));
    }

    @Override
    protected void bindLessDetails() {
        // Rows appear in the order they are added, so the counterparty section sits above whatever
        // the two loads add.
        addCounterpartyLessDetails();
        loadAccountList();
        loadPaymentTypes();
    }

    private void addCounterpartyLessDetails() {
        addLessSectionHeader(getString(R.string.authorization_details_counterparty_data));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_id_type), PromptPayIdType.getTranslationByType(this, this.paymentDetails.getCounterpartyIdType()));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_id_value), this.paymentDetails.getCounterpartyIdValue());
        addLessDetailItem(getString(R.string.authorization_details_counterparty_type), PromptPayCustomerType.getTranslationByType(this, this.paymentDetails.getCounterpartyType()));
        addLessDetailItem(getString(R.string.authorization_details_counterparty_name), this.paymentDetails.getCounterpartyName());
        // Called after the last row, so no divider is left under the counterparty name.
        hideLastDivider(this.lessDetailsSection);
    }

    @Override
    protected void bindFullDetails() {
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
        addFullSectionHeader(getString(R.string.authorization_details_counterparty_data));
        addDetailItem(getString(R.string.authorization_details_counterparty_id_type), PromptPayIdType.getTranslationByType(this, this.paymentDetails.getCounterpartyIdType()));
        addDetailItem(getString(R.string.authorization_details_counterparty_id_value), this.paymentDetails.getCounterpartyIdValue());
        addDetailItem(getString(R.string.authorization_details_counterparty_type), PromptPayCustomerType.getTranslationByType(this, this.paymentDetails.getCounterpartyType()));
        addDetailItem(getString(R.string.authorization_details_counterparty_name), this.paymentDetails.getCounterpartyName());
        // The address is shown only in the full view. The short view stops at the name.
        addDetailItem(getString(R.string.authorization_details_counterparty_address), this.addressFormatter.format(this.paymentDetails.getCounterpartyAddress()));
        hideLastDivider(this.fullDetailsSection);
    }
}
