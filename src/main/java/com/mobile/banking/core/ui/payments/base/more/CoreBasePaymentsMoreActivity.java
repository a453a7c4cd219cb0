/*
 * Screen for editing the extra details of a payment: address lines, additional references, a
 * comment and three email-advice lists. initViews reads the incoming CorePaymentsMoreData extra
 * and pushes it into the view model. Observers registered afterwards copy each LiveData value into
 * its input item, and each item's visibility comes from the injected Navigator's more-visibility
 * settings and the profile's permissions. Each input item gets a validation callback and this
 * activity as its ValidMoreInterface, and the apply action returns the subclass-built data to the
 * caller with RESULT_OK.
 */
package com.mobile.banking.core.ui.payments.base.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.PaymentPermissions;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.components.paymentsMore.AdditionalInfoInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.AddressInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.CommentInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.EmailInputItem;
import com.mobile.banking.core.ui.components.paymentsMore.ValidMoreInterface;
import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentInfo;
import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentOptions;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.core.util.payments.CorePaymentsMoreData;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.views.ClickGuard;

import java.util.List;

import javax.inject.Inject;

public abstract class CoreBasePaymentsMoreActivity<T extends PaymentsMoreViewModel> extends ButterKnifeBaseActivity implements EmailInputItem.ConfirmationListener, ValidMoreInterface {

    @BindView(R.id.toolbar)
    protected CommonToolbar toolbar;

    @BindView(R.id.apply)
    Button apply;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.address)
    protected AddressInputItem address;

    @BindView(R.id.additionalInfo)
    protected AdditionalInfoInputItem additionalInfo;

    @BindView(R.id.comment)
    protected CommentInputItem comment;

    @BindView(R.id.debitAdvice)
    protected EmailInputItem debitAdvice;

    @BindView(R.id.creditAdvice)
    protected EmailInputItem creditAdvice;

    @BindView(R.id.emails)
    protected EmailInputItem emails;

    @BindView(R.id.confirmationLabel)
    protected TextView confirmationLabel;

    @Inject
    protected Navigator visibilityRules;

    @Inject
    protected PaymentsMoreValidator validator;

    @Inject
    AddressFormatter addressHints;

    @BindView(R.id.paymentsMoreAddress)
    protected TextView paymentsMoreAddress;

    /**
     * registerLogoutReceiver walks this profile down to the payments permissions, so the profile
     * data, personal data and actions must all be present before initViews.
     */
    @Inject
    protected ProfileStore servicesData;

    @Inject
    LocalCharFilter paymentsSettings;

    /**
     * Created by crashConfig at the start of initViews and null before that.
     */
    protected T viewModel;
    /**
     * Set only when the launching intent carries the extra; otherwise it stays null, so subclasses
     * reading it must allow for null.
     */
    protected CorePaymentsMoreData paymentsMoreData;

    /**
     * Runs last in initViews, after data, validators, observers and visibility are in place, so a
     * subclass sees the finished base screen.
     */
    protected abstract void onSingleTypeAvailable();
    /**
     * Builds the data returned to the caller; onApplyClick puts it in the result intent under the
     * same extra key the screen was opened with.
     */
    protected abstract CorePaymentsMoreData addOverlayView();
    /**
     * Supplies the view model; initViews calls it once, before any intent data is populated into
     * it.
     */
    protected abstract T crashConfig();

    @Override
    protected void initViews() {
        stopLogoutService();
        viewModel = crashConfig();
        // Without the extra nothing is pushed, the LiveData hold no value, and the observers never
        // fire, so the items keep what the layout defines.
        if (getIntent().hasExtra("PAYMENTS_MORE_DATA_KEY")) {
            paymentsMoreData = getIntent().getParcelableExtra("PAYMENTS_MORE_DATA_KEY");
            viewModel.populate(paymentsMoreData);
        }
        setupValidators();
        startLogoutWatch();
        clearCachedData();
        registerLogoutReceiver();
        onSingleTypeAvailable();
    }

    private void clearCachedData() {
        address.setAddressHints(addressHints);
    }

    private void registerLogoutReceiver() {
        address.setVisibility(visibilityRules.getMoreVisibility().isAddressVisible() ? View.VISIBLE : View.GONE);
        additionalInfo.setPaymentDescriptionVisible(visibilityRules.getMoreVisibility().isPaymentDescriptionVisible());
        additionalInfo.setCustomerReferenceVisible(visibilityRules.getMoreVisibility().isCustomerReferenceVisible());
        additionalInfo.setReferenceFirstVisible(visibilityRules.getMoreVisibility().isReferenceFirstVisible());
        additionalInfo.setReferenceSecondVisible(visibilityRules.getMoreVisibility().isReferenceSecondVisible());
        // The confirmation label and the three email items are shown only when the matching
        // AccountViewRules check passes for this profile and visibility configuration; hidden
        // items use GONE and take no layout space.
        confirmationLabel.setVisibility(AccountViewRules.allowsDeposit(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
        creditAdvice.setVisibility(AccountViewRules.allowsAccountAction(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
        debitAdvice.setVisibility(AccountViewRules.allowsTransfer(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
        emails.setVisibility(AccountViewRules.allowsPayment(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
        // Only the payments permissions object is null-checked; a null earlier in this chain
        // throws. With no permissions object the comment item is hidden.
        final PaymentPermissions paymentPermissions = servicesData.getProfileData().getPersonalData().getActions().getPayments();
        comment.setVisibility(paymentPermissions != null && paymentPermissions.getAddComments() ? View.VISIBLE : View.GONE);
    }

    private void stopLogoutService() {
        // Tapping the toolbar finishes without calling setResult, so the caller receives
        // RESULT_CANCELED.
        toolbar.setOnClickListener(v -> finish());
    }

    private void startLogoutWatch() {
        // Observing with this ties each subscription to the activity's lifecycle, so they are
        // removed on destroy without manual cleanup.
        viewModel.getAddressLiveData().observe(this, this::checkConnectivity);
        viewModel.getAdditionalInfoLiveData().observe(this, this::onItemClick);
        viewModel.getCommentLiveData().observe(this, this::handleErrorCode);
        viewModel.getDebitAdviceLiveData().observe(this, this::onDebitAdviceChanged);
        viewModel.getCreditAdviceLiveData().observe(this, this::onCreditAdviceChanged);
        viewModel.getEmailsLiveData().observe(this, this::onEmailsChanged);
    }

    private void setupValidators() {
        // Each callback registered here runs only when the item invokes it; the three email items
        // further down get the ValidMoreInterface but no field callback.
        address.setValidMoreInterface(this);
        address.setupAddressFirstLineValidator(this::validateAddressFirstLine);
        address.setupAddressSecondLineValidator(this::validateAddressSecondLine);
        address.setupAddressThirdLineValidator(this::validateAddressThirdLine);
        comment.setValidMoreInterface(this);
        comment.setupValidator(this::validateComment);
        additionalInfo.setValidMoreInterface(this);
        additionalInfo.setupPaymentDescriptionValidator(this::refreshSession);
        additionalInfo.setupCustomerReferenceValidator(this::validateCustomerReference);
        additionalInfo.setupReferenceFirstValidator(this::validateReferenceFirst);
        additionalInfo.setupReferenceSecondValidator(this::validateReferenceSecond);
        setupAdviceValidators();
    }

    /**
     * Each validateX method reads the item's current text, asks PaymentsMoreValidator, and passes
     * true to the show-error call when the text fails, with one shared error string for every
     * field.
     */
    private void validateAddressFirstLine() {
        address.showAddressFirstLineError(!validator.isValidFirstLine(address.getAddressFirstLineData()), getString(R.string.all_date_validator_error_message));
    }

    private void validateAddressSecondLine() {
        address.showAddressSecondLineError(!validator.isValidSecondLine(address.getAddressSecondLineData()), getString(R.string.all_date_validator_error_message));
    }

    private void validateAddressThirdLine() {
        address.showAddressThirdLineError(!validator.isValidThirdLine(address.getAddressThirdLineData()), getString(R.string.all_date_validator_error_message));
    }

    private void validateComment() {
        comment.showError(!validator.isValidComment(comment.getData()), getString(R.string.all_date_validator_error_message));
    }

    private void validateCustomerReference() {
        additionalInfo.showCustomerReferenceError(!validator.isValidCustomerReference(additionalInfo.getCustomerReference()), getString(R.string.all_date_validator_error_message));
    }

    private void validateReferenceFirst() {
        additionalInfo.showReferenceFirstError(!validator.isValidReferenceFirst(additionalInfo.getReferenceFirst()), getString(R.string.all_date_validator_error_message));
    }

    private void validateReferenceSecond() {
        additionalInfo.showReferenceSecondError(!validator.isValidReferenceSecond(additionalInfo.getReferenceSecond()), getString(R.string.all_date_validator_error_message));
    }

    /**
     * Protected, unlike the other validators, so a subclass can override the payment description
     * check; the method reference in setupValidators then calls the override.
     */
    protected void refreshSession() {
        additionalInfo.showPaymentDescriptionError(!validator.isValidPaymentDescription(additionalInfo.getPaymentDescription()), getString(R.string.all_date_validator_error_message));
    }

    private void setupAdviceValidators() {
        debitAdvice.setValidMoreInterface(this);
        creditAdvice.setValidMoreInterface(this);
        emails.setValidMoreInterface(this);
    }

    private void checkConnectivity(final PaymentOptions networkListener) {
        address.fillAddress(networkListener);
        address.setAddressEnabled(!networkListener.isEnabled());
    }

    private void onItemClick(final PaymentInfo paymentInfo) {
        additionalInfo.populateFields(paymentInfo);
    }

    private void handleErrorCode(final @Nullable String text) {
        comment.setText(text);
    }

    /**
     * The three advice handlers share one shape: set the list, which may be null, register this
     * activity as confirmation listener, and set the hint. They re-run on each LiveData change,
     * setting listener and hint again.
     */
    private void onDebitAdviceChanged(final @Nullable List<String> emails) {
        debitAdvice.setEmails(emails);
        debitAdvice.setConfirmationListener(this);
        debitAdvice.setConfirmationHint(getString(R.string.own_payment_more_debit_advice));
    }

    private void onCreditAdviceChanged(final @Nullable List<String> emails) {
        creditAdvice.setEmails(emails);
        creditAdvice.setConfirmationListener(this);
        creditAdvice.setConfirmationHint(getString(R.string.smart_credit_more_credit_advice));
    }

    private void onEmailsChanged(final @Nullable List<String> emails) {
        this.emails.setEmails(emails);
        this.emails.setConfirmationListener(this);
        this.emails.setConfirmationHint(getString(R.string.domestic_payment_more_email));
    }

    @OnClick
    public void onApplyClick() {
        if (ClickGuard.isBlocked()) return;
        if (debitAdvice.validate()) {
            final Intent intent = new Intent();
            intent.putExtra("PAYMENTS_MORE_DATA_KEY", addOverlayView());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void applyVisibility() {
        if (!additionalInfo.isPaymentDescriptionValid() && !additionalInfo.isCustomerReferenceValid()
                && !additionalInfo.isReferenceFirstValid() && !additionalInfo.isReferenceSecondValid()
                && !address.isAddressFirstLineValid() && !address.isAddressSecondLineValid()
                && !address.isAddressThirdLineValid()&& !comment.isValid()
                && !debitAdvice.isInvalid()&& !creditAdvice.isInvalid()&& !emails.isInvalid()) {
            apply.setEnabled(true);
        } else {
            apply.setEnabled(false);
        }
    }

    /**
     * smoothScrollTo is absolute. With the debit advice bottom at 800 px it heads toward 800 px
     * whatever the current scroll, clamped to the scroll range.
     */
    private void scrollToDebitAdvice() {
        scrollView.smoothScrollTo(0, debitAdvice.getBottom());
    }

    @Override
    public void onConfirm() {
        new Handler().post(this::scrollToDebitAdvice);
    }
}
