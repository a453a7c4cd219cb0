/*
 * Extra-details screen for a direct-credit payment, built on ThaiBasePaymentsMoreActivity. When
 * the base class asks for the result through onSingleTypeAvailable, addOverlayView packs the
 * trimmed address, comment, advice and reference inputs into a ThaiPaymentsMoreData. crashConfig
 * moves focus to the first address line and attaches validation watchers to all three address
 * inputs.
 */
package com.mobile.banking.thaipayments.ui.directCredit;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.thaipayments.ui.base.more.ThaiBasePaymentsMoreActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;

public class DirectCreditMoreActivity extends ThaiBasePaymentsMoreActivity {

    /**
     * Hands the base class the form data collected by addOverlayView; a ThaiPaymentsMoreData is
     * returned here as a Parcelable.
     */
    @Override
    protected Parcelable onSingleTypeAvailable() {
        return addOverlayView();
    }

    public static Intent createIntent(Context context, ThaiPaymentsMoreData paymentsMoreData) {
        Intent intent = new Intent(context, DirectCreditMoreActivity.class);
        intent.putExtra("PAYMENTS_MORE_DATA_KEY", paymentsMoreData);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_base_payments_more_activity;
    }

    @Override
    protected void crashConfig() {
        addressFirstLineInput.requestFocus();
        setupAdviceWatchers();
    }

    private void setupAdviceWatchers() {
        // The first line validates its text with the shared description rule and then passes the
        // same text to requireAddressLine.
        addressFirstLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validateDescription(editable, addressFirstLineInputLayout, getString(R.string.all_date_validator_error_message));

                requireAddressLine(editable);
            }
        });

        addressSecondLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The second and third lines run the same sequence: checkAddressRequirement and
                // validateAddressGroup come before the field's own description check.
                checkAddressRequirement(editable);
                validateAddressGroup();

                validateDescription(editable, addressSecondLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });

        addressThirdLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                checkAddressRequirement(editable);
                validateAddressGroup();

                validateDescription(editable, addressThirdLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });
    }

    protected ThaiPaymentsMoreData addOverlayView() {

        // Address lines become an empty string when getTrimmedText returns null, while comment and
        // reference fields pass null through. Credit and debit advice are gathered by
        // collectAddresses from each input and its layouts, and autoConfirm is copied unchanged
        // from the incoming moreData.
        return ThaiPaymentsMoreData.builder()
                .addressFirstLine((getTrimmedText(addressFirstLineInput) == null ? "" : getTrimmedText(addressFirstLineInput)))
                .addressSecondLine((getTrimmedText(addressSecondLineInput) == null ? "" : getTrimmedText(addressSecondLineInput)))
                .addressThirdLine((getTrimmedText(addressThirdLineInput) == null ? "" : getTrimmedText(addressThirdLineInput)))
                .comment(getTrimmedText(commentInput))
                .creditAdvice(collectAddresses(creditAdviceInput, creditAddressLayouts))
                .debitAdvice(collectAddresses(debitAdviceInput, debitAddressLayouts))
                .customerReference(getTrimmedText(customerReferenceInput))
                .referenceFirst(getTrimmedText(referenceFirstInput))
                .referenceSecond(getTrimmedText(referenceSecondInput))
                .paymentDescription(getTrimmedText(paymentDescriptionInput))
                .autoConfirm(moreData.getAutoConfirm())
                .build();
    }

}
