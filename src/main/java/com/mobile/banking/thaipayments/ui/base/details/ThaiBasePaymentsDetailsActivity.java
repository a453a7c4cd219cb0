/*
 * Base for Thai payment authorization detail screens: it supplies the company and payment rows for
 * the short and full lists, the document rows, and the flow started from the details screen. That
 * flow shows loading and asks detailsRepository for a status by the payment type code. On success
 * it hands the payment, order details and related state to the router's startDetailsActivity; an
 * error goes to onError. Subclasses call the protected builders in the order they want the row
 * groups to appear.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import java.util.Optional;
import com.mobile.banking.app.R;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import javax.inject.Inject;

public abstract class ThaiBasePaymentsDetailsActivity extends BasePaymentsDetailsActivity<PaymentDetailsResponse> {

    @Inject PaymentTypeRouter paymentRepository;
    @Inject PaymentRepository detailsRepository;
    @Inject ChargesHolder paymentConfig;

    /**
     * PromptPay payment types get null; every other type gets the payment's counterparty id value.
     */
    @Override protected String addOverlayView() {
        return paymentRepository.isPromptPay(payment.getType()) ? null : payment.getCounterpartyIdValue();
    }

    @Override protected void launchPaymentFlow() {
        showUnexpectedError();
    }

    private void showUnexpectedError() {
        showLoading();
        // Success continues to checkConnectivity, which goes straight on to submitPayment; an
        // error goes to onError.
        getDataComponent().subscribe(detailsRepository.requestStatus(paymentType.getCode()),
                this::checkConnectivity, this::onError);
    }

    private void checkConnectivity(Charges charges) {
        submitPayment();
    }

    private void submitPayment() {
        paymentRepository.startDetailsActivity(this, accountsRepository, paymentOperations, paymentType, payment, orderDetails);
    }

    protected void loadAccountList() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_company_data));
        addLessDetailItem(getString(R.string.authorization_details_company_name), orderDetails.getCompany().getName());
        addLessDetailItem(getString(R.string.authorization_details_company_account_number), dataFormatter.format(orderDetails.getCompany().getAccountNumber()));
        hideLastDivider(lessDetailsSection);
    }

    /**
     * Charges-on shows the name, or null when it is absent, while the fee row shows an empty
     * string when there is no fee. For a fee of 25 with currency THB, if formatCurrency yields
     * 25.00, the row reads 25.00 THB.
     */
    protected void loadPaymentTypes() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_payment_data));
        addLessDetailItem(getString(R.string.authorization_details_charges_on), payment.getChargesOn() == null ? null : payment.getChargesOn().getName());
        addLessDetailItem(getString(R.string.authorization_details_fee_amount), payment.getFeeAmount() != null ?
                String.format("%s %s", moneyFormatter.formatCurrency(payment.getFeeAmount(), payment.getFeeCurrency()), payment.getFeeCurrency()) : "");
        hideLastDivider(lessDetailsSection);
    }

    /**
     * Service type goes through Optional, so a missing one gives null instead of a
     * NullPointerException. Amount and fee use the same value-then-currency-code layout as the
     * short list.
     */
    protected void setupViewModel() {
        handleErrorCode(getString(R.string.authorization_details_payment_data));
        addDetailItem(getString(R.string.authorization_details_amount), String.format("%s %s",
                moneyFormatter.formatCurrency(payment.getAmount(), payment.getCurrency()), payment.getCurrency()));
        addDetailItem(getString(R.string.authorization_details_fee_amount), payment.getFeeAmount() != null ?
                String.format("%s %s", moneyFormatter.formatCurrency(payment.getFeeAmount(), payment.getFeeCurrency()), payment.getFeeCurrency()) : "");
        addDetailItem(getString(R.string.authorization_details_service_type), Optional.ofNullable(payment.getServiceType()).map(Charges.ServiceType::getName).orElse(null));
        addDetailItem(getString(R.string.authorization_details_charges_on), payment.getChargesOn() != null ? payment.getChargesOn().getName() : null);
        addDetailItem(getString(R.string.authorization_details_execution_date), moneyFormatter.normalizeDate(payment.getExecutionDate()));
        addDetailItem(getString(R.string.authorization_details_payment_description), payment.getDescription());
        addDetailItem(getString(R.string.authorization_details_customer_reference), payment.getCustomerReference());
        addDetailItem(getString(R.string.authorization_details_payment_reference_1), payment.getPaymentReference1());
        addDetailItem(getString(R.string.authorization_details_payment_reference_2), payment.getPaymentReference2());
        hideLastDivider(fullDetailsSection);
    }

    /**
     * Rows are built from list sizes, and a null or empty list gives an empty string. One invoice
     * uses the single-invoice text, while three, for example, use the plural text formatted with
     * 3. The withholding tax row uses its counted text whenever at least one form exists.
     */
    protected void createDownloadObserver() {
        handleErrorCode(getString(R.string.authorization_details_documents_data));
        addDetailItem(getString(R.string.authorization_details_witholding_tax), payment.getWithholdingTaxes() != null && payment.getWithholdingTaxes().size() > 0 ?
                String.format(getString(R.string.authorization_details_number_wht_tax_form_added), payment.getWithholdingTaxes().size()): "");
        addDetailItem(getString(R.string.authorization_details_invoice), payment.getInvoices() != null && payment.getInvoices().size() > 0 ?
                payment.getInvoices().size() == 1 ? String.format(getString(R.string.authorization_details_single_invoice_added), payment.getInvoices().size()) :
                String.format(getString(R.string.authorization_details_number_invoices_added), payment.getInvoices().size()) : "");
        // A missing document delivery shows an empty delivery method rather than null.
        addDetailItem(getString(R.string.payment_delivery_method), payment.getDocumentDelivery() != null ? payment.getDocumentDelivery().getDeliveryMethod() : "");
        hideLastDivider(fullDetailsSection);
    }
}
