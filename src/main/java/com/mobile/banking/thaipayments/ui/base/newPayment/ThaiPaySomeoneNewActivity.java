/*
 * Specializes the new-payment form for Thai transfer types. For BAHTNET, Smart Credit, ORFT and
 * direct credit, it limits the account field to 25 characters and calls refreshSession once more
 * than four characters are typed. clearCachedData either opens the counterparty chooser or closes
 * the screen, and subclasses supply onSingleTypeAvailable and refreshSession.
 */
package com.mobile.banking.thaipayments.ui.base.newPayment;

import android.text.Editable;
import android.text.InputFilter;

import com.mobile.banking.core.ui.payments.base.BasePaySomeoneNewActivity;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.chooseCounterparty.ThaiPaymentsChooseCounterpartyActivity;

import javax.inject.Inject;

/**
 * Base class for "New Payment" flows.
 */
public abstract class ThaiPaySomeoneNewActivity extends BasePaySomeoneNewActivity {

    @Inject
    protected PaymentRepository paymentRepository;

    @Inject
    protected PaymentTypeRouter thaiPaymentRules;

    @Inject
    protected BankAccountHolder paymentFormDto;

    @Override
    protected abstract void onSingleTypeAvailable();

    @Override
    protected abstract void refreshSession();

    @Override
    protected void addOverlayView() {
        // The type checks run on accountNumber; any other type keeps the account field without the
        // length limit and the watcher.
        if (thaiPaymentRules.isBahtnet(accountNumber)
                || thaiPaymentRules.isSmartCredit(accountNumber)
                || thaiPaymentRules.isOrft(accountNumber)
                || thaiPaymentRules.isDirectCredit(accountNumber)) {
            accountField.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(25)});

            accountField.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable inputText) {
                    // Empty text changes nothing. Any other edit disables submit. Four characters
                    // or fewer show the verification error and clear hasAccount, while five or
                    // more, such as 12345, set hasAccount and call refreshSession.
                    if (inputText.length() > 0) {
                        ThaiPaySomeoneNewActivity.this.submitButton.setEnabled(false);
                        ThaiPaySomeoneNewActivity.this.setFieldError(
                                inputText.length() <= 4,
                                ThaiPaySomeoneNewActivity.this.accountInputLayout,
                                ThaiPaySomeoneNewActivity.this.getString(
                                        R.string.direct_credit_account_verification_error));
                        ThaiPaySomeoneNewActivity.this.hasAccount = inputText.length() > 4;
                        if (inputText.length() > 4) {
                            ThaiPaySomeoneNewActivity.this.refreshSession();
                        }
                    }
                }
            });
        }
    }

    public void clearCachedData() {
        // Ignored while ClickGuard blocks clicks. With hints enabled, the chooser opens and its
        // result returns under request code 43245; otherwise the screen finishes.
        if (ClickGuard.isBlocked()) return;
        if (hintsEnabled) {
            ThaiPaySomeoneNewActivity.this.startActivityForResult(
                    ThaiPaymentsChooseCounterpartyActivity.createIntent(
                            ThaiPaySomeoneNewActivity.this,
                            ThaiPaySomeoneNewActivity.this.paymentAccount,
                            ThaiPaySomeoneNewActivity.this.contactRepository.getProfileData().getPersonalData().getCompanyId(),
                            ThaiPaySomeoneNewActivity.this.accountNumber,
                            ThaiPaySomeoneNewActivity.this.title,
                            ThaiPaySomeoneNewActivity.this.hintsEnabled.booleanValue(),
                            ThaiPaySomeoneNewActivity.this.editable),
                    43245);
        } else {
            finish();
        }
    }
}
