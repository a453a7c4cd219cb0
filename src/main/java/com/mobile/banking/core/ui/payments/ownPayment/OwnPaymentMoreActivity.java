/*
 * Collects the additional data of an own-account transfer: description, customer reference,
 * comment, address lines and confirmation e-mail lists. createIntent passes the current data under
 * the key that OwnPaymentActivity reads back on RESULT_MORE. addOverlayView turns the form into a
 * new CorePaymentsMoreData. The confirmation widgets appear only as far as the account view rules
 * allow.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.payments.base.more.CoreBasePaymentsMoreActivity;
import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreViewModel;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.payments.CorePaymentsMoreData;

import kotlin.Pair;

public class OwnPaymentMoreActivity extends CoreBasePaymentsMoreActivity {

    /**
     * The third address line is hidden before the confirmation widgets' visibility is applied.
     */
    @Override protected void onSingleTypeAvailable() {
        address.hideAddressThirdLine();

        clearCachedData();
    }

    private void clearCachedData() {
        // When allowsExchange is false, all four confirmation widgets are hidden; otherwise each
        // one follows its own rule.
        if (AccountViewRules.allowsExchange(servicesData, visibilityRules)) {
            confirmationLabel.setVisibility(AccountViewRules.allowsDeposit(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
            creditAdvice.setVisibility(AccountViewRules.allowsAccountAction(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
            debitAdvice.setVisibility(AccountViewRules.allowsTransfer(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
            emails.setVisibility(AccountViewRules.allowsPayment(servicesData, visibilityRules) ? View.VISIBLE : View.GONE);
        } else {
            confirmationLabel.setVisibility(View.GONE);
            creditAdvice.setVisibility(View.GONE);
            debitAdvice.setVisibility(View.GONE);
            emails.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as the description check in OwnPaymentActivity. A description that
     * fails the validator shows the validator message. One that passes is an error, when
     * validation is enabled, only if it is null or empty, and then the required-field message is
     * shown. For example, an empty description that the validator accepts gives an error with
     * validation on.
     */
    @Override protected void refreshSession() {
        Pair<Boolean, String> pair =
                new Pair<>(!validator.isValidPaymentDescription(additionalInfo.getPaymentDescription()),
                        getString(R.string.all_date_validator_error_message));

        if (!pair.getFirst() && visibilityRules.isValidationEnabled()) {
            String errorMsg = getString(R.string.all_field_required);

            pair = new Pair<>(ValueUtils.isNullOrEmpty(additionalInfo.getPaymentDescription()), errorMsg);
        }

        additionalInfo.showPaymentDescriptionError(pair.getFirst(), pair.getSecond());
    }

    /**
     * Blank text fields become null. The description maps to code, the customer reference to type,
     * the comment to date, the debit-advice e-mails to required fields, the e-mail list to hidden
     * fields, the credit-advice e-mails to optional fields, and the address lines to the three
     * labels.
     */
    @Override protected CorePaymentsMoreData addOverlayView() {
        return CorePaymentsMoreData.builder()
                .setCode(ValueUtils.nullIfBlank(additionalInfo.getPaymentDescription()))
                .setType(ValueUtils.nullIfBlank(additionalInfo.getCustomerReference()))
                .setDate(ValueUtils.nullIfBlank(comment.getData()))
                .setRequiredFields(debitAdvice.getConfirmationEmails())
                .setHiddenFields(emails.getConfirmationEmails())
                .setPrimaryLabel(address.getAddressFirstLineData())
                .setSecondaryLabel(address.getAddressSecondLineData())
                .setTertiaryLabel(address.getAddressThirdLineData())
                .setOptionalFields(creditAdvice.getConfirmationEmails())
                .build();
    }

    @Override protected int getLayoutResId() {
        return R.layout.base_payments_more_activity;
    }

    /**
     * Fetches the PaymentsMoreViewModel through ViewModelProviders, so the same instance is kept
     * across configuration changes.
     */
    @Override protected PaymentsMoreViewModel crashConfig() {
        return ViewModelProviders.of(this, viewModelFactory).get(PaymentsMoreViewModel.class);
    }

    public static Intent createIntent(Context ctx, CorePaymentsMoreData moreData) {
        Intent intent = new Intent(ctx, OwnPaymentMoreActivity.class);
        intent.putExtra("PAYMENTS_MORE_DATA_KEY", moreData);
        return intent;
    }
}
