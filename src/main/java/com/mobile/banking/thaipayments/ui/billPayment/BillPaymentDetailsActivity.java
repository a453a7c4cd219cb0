/*
 * Builds the detail rows of a bill payment from the payment object and a biller catalog passed in
 * the launch intent. createIntent packs order details, payment details and the catalog. initViews
 * loads the catalog before the parent's setup. stopLogoutService resolves the selected biller from
 * the payment's biller id, and the code label, code, category and reference lookups then read it.
 * Each lookup scans a list with an RxJava Observable and takes the first match or a freshly built
 * default object, synchronously via blockingGet.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.res.R;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog.Biller;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog.BillerCategory;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog.BillerProfile;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog.ReferenceField;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.ui.base.details.ThaiBasePaymentsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentDetailsActivity
        extends ThaiBasePaymentsDetailsActivity {
    /**
     * Set only by readBillerData from the BILLER_DATA extra; the biller, category and reference
     * lookups all search its lists.
     */
    protected BillerCatalog billerData;

    private Biller selectedBiller;
    /**
     * Counts fallback reference names. Nothing in this class resets it, so numbering continues if
     * references are added again.
     */
    private int referenceCounter = 0;

    /**
     * The order details go under the key paymentId and the payment details under payment; the
     * catalog goes under BILLER_DATA, the key readBillerData reads.
     */
    public static Intent createIntent(Context context, OrderDetailsResponse orderDetailsResponse, PaymentDetailsResponse paymentDetailsResponse, BillerCatalog billerCatalog) {
        Intent intent = new Intent(context, BillPaymentDetailsActivity.class);
        intent.putExtra("paymentId", orderDetailsResponse);
        intent.putExtra("payment", paymentDetailsResponse);
        intent.putExtra("BILLER_DATA", billerCatalog);
        return intent;
    }

    @Override
    protected void initViews() {
        // The catalog must be loaded before super.initViews in case the parent's setup reaches
        // code that reads billerData.
        readBillerData();
        super.initViews();
    }

    private void readBillerData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("BILLER_DATA")) {
            this.billerData = (BillerCatalog) extras.getSerializable("BILLER_DATA");
        }
    }

    @Override
    public void stopLogoutService() {
        super.stopLogoutService();
        resolveSelectedBiller();
        this.counterpartyNameTop.setText(this.payment.getBillerName());
        // The top name is hidden when the biller name is empty.
        this.counterpartyNameTop.setVisibility(TextUtils.isEmpty(this.payment.getBillerName()) ? View.GONE : View.VISIBLE);
        // The description row is hidden for every bill payment, whatever its content.
        this.description.setVisibility(View.GONE);
    }

    private void resolveSelectedBiller() {
        // The result is null only when the payment has no biller id; otherwise it is the matching
        // biller or an empty Biller, so later null checks do not detect a missing match.
        this.selectedBiller = findBillerItem(this.billerData.getBillers(), this.payment.getBillerId());
    }

    @Override
    protected void refreshSession() {
        // Builds the short summary: a section header, biller name and code rows, then the divider
        // under the last row is hidden.
        addCounterpartyLessDetails();
        loadAccountList();
    }

    private void addCounterpartyLessDetails() {
        navigateToDeviceBlocked(getString(R.string.authorization_details_counterparty_data));
        addLessDetailItem(getString(R.string.authorization_details_biller), this.payment.getBillerName());
        addLessDetailItem(getBillerCodeLabel(), formatBillerCode());
        hideLastDivider(this.lessDetailsSection);
    }

    // Code label of the selected biller with its first letter upper-cased
    private String getBillerCodeLabel() {
        String label = null;
        if (this.selectedBiller != null) {
            label = this.selectedBiller.getCodeLabel();
        }
        // Labels of one character or fewer give an empty string, e.g. "account" becomes "Account"
        // but "x" becomes "".
        return (TextUtils.isEmpty(label) || label.length() <= 1) ? "" : label.substring(0, 1).toUpperCase() + label.substring(1);
    }

    private String formatBillerCode() {
        String code = this.selectedBiller != null ? this.selectedBiller.getCode() : null;
        // The code is passed through dataFormatter only when the label equals "account" exactly,
        // so "Account" stays unformatted; a null or empty code is returned unchanged.
        return (TextUtils.isEmpty(code) || !"account".equals(this.selectedBiller.getCodeLabel())) ? code : this.dataFormatter.format(code);
    }

    @Override
    protected void clearCachedData() {
        // Fills the full details in this fixed order: counterparty rows, company data, payment
        // data, additional info, comment, then confirmations.
        addCounterpartyFullDetails();
        bindCompanyData();
        setupViewModel();
        bindAdditionalInfo();
        bindComment();
        bindConfirmations();
    }

    private void addCounterpartyFullDetails() {
        handleErrorCode(getString(R.string.authorization_details_counterparty_data));
        addDetailItem(getString(R.string.authorization_details_biller), this.payment.getBillerName());
        addDetailItem(getString(R.string.authorization_details_biller_id), this.payment.getBillerId());
        addDetailItem(getBillerCodeLabel(), formatBillerCode());
        addDetailItem(getString(R.string.authorization_details_biller_category), getBillerCategoryName());
        hideLastDivider(this.fullDetailsSection);
    }

    private String getBillerCategoryName() {
        // The category stored on the payment wins; the selected biller's category is used only
        // when the payment has none.
        String categoryId = this.payment.getBillerCategory() != null ? this.payment.getBillerCategory() : getSelectedBillerCategory();
        return findCategory(this.billerData.getBillerCategories(), categoryId).getName();
    }

    private String getSelectedBillerCategory() {
        return this.selectedBiller != null ? this.selectedBiller.getCategory() : null;
    }

    private BillerCategory findCategory(List<BillerCategory> categories, final String categoryId) {
        // Returns the first category whose code equals categoryId, or a new empty BillerCategory
        // when none does, e.g. for a null id.
        return Observable.fromIterable(categories).filter((BillerCategory billerCategory) -> matchesCategoryId(categoryId, billerCategory)).first(new BillerCategory()).blockingGet();
    }

    private static boolean matchesCategoryId(String categoryId, final BillerCategory billerCategory) throws Exception {
        return billerCategory.getCode().equals(categoryId);
    }

    @Override
    protected void setupViewModel() {
        handleErrorCode(getString(R.string.authorization_details_payment_data));
        // Amount rows read "<formatted amount> <currency>"; for example, if formatCurrency gives
        // 1,000.00 for THB, the row shows "1,000.00 THB". A null fee amount gives an empty fee
        // row.
        addDetailItem(getString(R.string.all_amount), String.format("%s %s", this.moneyFormatter.formatCurrency((Number) this.payment.getAmount(), this.payment.getCurrency()), this.payment.getCurrency()));
        addDetailItem(getString(R.string.authorization_details_fee_amount), this.payment.getFeeAmount() != null ? String.format("%s %s", this.moneyFormatter.formatCurrency((Number) this.payment.getFeeAmount(), this.payment.getFeeCurrency()), this.payment.getFeeCurrency()) : "");
        addDetailItem(getString(R.string.authorization_details_execution_date), this.moneyFormatter.normalizeDate(this.payment.getExecutionDate()));
        addDetailItem(getString(R.string.authorization_details_expiry_date), this.moneyFormatter.normalizeDate(this.payment.getExpiryDate()));
        addDetailItem(getString(R.string.authorization_details_payment_description), this.payment.getDescription());
        addDetailItem(getString(R.string.authorization_details_customer_reference), this.payment.getCustomerReference());
        addDetailItem(getString(R.string.authorization_details_payment_reference_1), this.payment.getPaymentReference1());
        addDetailItem(getString(R.string.authorization_details_payment_reference_2), this.payment.getPaymentReference2());
        // References are appended before the divider is hidden, so the divider hidden is the one
        // under the last reference row.
        addReferences();
        hideLastDivider(this.fullDetailsSection);
    }

    @SuppressLint({"CheckResult"})
    private void addReferences() {
        // A null reference list adds no rows. Entries with a null value are skipped, and the rest
        // are added synchronously in list order.
        if (((PaymentDetailsResponse) this.payment).getReferences() != null) {
            Observable.fromIterable(((PaymentDetailsResponse) this.payment).getReferences()).filter((PaymentDetailsResponse.References references) -> hasReferenceValue(references)).subscribe((PaymentDetailsResponse.References references) -> addReference(references));
        }
    }

    private static boolean hasReferenceValue(final PaymentDetailsResponse.References references) throws Exception {
        return references.getValue() != null;
    }

    private void addReference(final PaymentDetailsResponse.References references) throws Exception {
        // A missing name is filled in on the reference object itself, and only when a biller was
        // resolved; otherwise the row keeps a null label.
        if (references.getName() == null && this.selectedBiller != null) {
            references.setName(findReferenceName(references.getCode()));
        }
        addDetailItem(references.getName(), references.getValue());
    }

    /**
     * Searches the selected biller's profile references for one with both a code and a name
     * matching referenceKey. With no match, it uses a numbered fallback name. For example, with
     * two references where only the second has no match, the counter ends at 2 and the second row
     * gets the name numbered 2.
     */
    private String findReferenceName(final String referenceKey) {
        // nextFallbackReference() is evaluated as an argument on every call, so referenceCounter
        // advances even when a matching field is found.
        return Observable.fromIterable(findReferencesForBiller(this.billerData.getBillerProfiles(), this.selectedBiller)).filter((ReferenceField referenceField) -> hasKeyAndValue(referenceField)).filter((ReferenceField referenceField) -> matchesReferenceKey(referenceKey, referenceField)).first(nextFallbackReference()).blockingGet().getName();
    }

    private static boolean hasKeyAndValue(final ReferenceField referenceField) throws Exception {
        // Fields lacking a code or a name are excluded, so matchesReferenceKey never calls equals
        // on a null code.
        return (referenceField.getCode() == null || referenceField.getName() == null) ? false : true;
    }

    private static boolean matchesReferenceKey(String referenceKey, final ReferenceField referenceField) throws Exception {
        return referenceField.getCode().equals(referenceKey);
    }

    // Fallback reference with a numbered generic name
    private ReferenceField nextFallbackReference() {
        ReferenceField referenceField = new ReferenceField();
        // The counter is advanced before use, so the first fallback is numbered 1.
        int i = this.referenceCounter + 1;
        this.referenceCounter = i;
        referenceField.setName(getString(R.string.authorization_details_reference, Integer.valueOf(i)));
        return referenceField;
    }

    private ArrayList<ReferenceField> findReferencesForBiller(ArrayList<BillerProfile> billerProfiles, Biller biller) {
        // A null biller gives a null profile id, which equals no profile code, so the default
        // empty BillerProfile is used.
        final String referenceId = biller != null ? biller.getProfile() : null;
        return Observable.fromIterable(billerProfiles).filter((BillerProfile billerProfile) -> hasReferenceId(billerProfile)).filter((BillerProfile billerProfile) -> matchesReferenceId(referenceId, billerProfile)).first(new BillerProfile()).blockingGet().getReferences();
    }

    private static boolean hasReferenceId(final BillerProfile billerProfile) throws Exception {
        // Profiles without a code are dropped first, so matchesReferenceId never calls equals on
        // null.
        return billerProfile.getCode() != null;
    }

    private static boolean matchesReferenceId(String referenceId, final BillerProfile billerProfile) throws Exception {
        return billerProfile.getCode().equals(referenceId);
    }

    private Biller findBillerItem(ArrayList<Biller> billers, final String billerId) {
        if (billerId == null) {
            return null;
        }
        // An unmatched id yields a new empty Biller rather than null.
        return Observable.fromIterable(billers).filter((Biller biller) -> matchesBillerId(billerId, biller)).first(new Biller()).blockingGet();
    }

    private static boolean matchesBillerId(String billerId, final Biller biller) throws Exception {
        // billerId is non-null after the check above; a biller with a null id gives false.
        return billerId.equals(biller.getId());
    }
}
