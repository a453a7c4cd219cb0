/*
 * Screen where the user enters extra BAHTNET payment details, such as address lines, references,
 * advices and a comment. crashConfig focuses the first address line and adds watchers that
 * validate each address line on every edit. onSingleTypeAvailable packs the current field values
 * into a ThaiPaymentsMoreData through addOverlayView. The input views, moreData and the helper
 * methods all come from ThaiBasePaymentsMoreActivity.
 */
package com.mobile.banking.thaipayments.ui.bahtnet;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.text.BasicCharFilter;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.ui.base.more.ThaiBasePaymentsMoreActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;

import javax.inject.Inject;

public class BahtnetMoreActivity extends ThaiBasePaymentsMoreActivity {

    /**
     * Filled by BahtnetMoreActivityMembersInjector. It is null until injection has run, so the
     * first-line watcher must not fire before then.
     */
    @Inject
    BasicCharFilter addressValidator;

    @Override
    protected Parcelable onSingleTypeAvailable() {
        return addOverlayView();
    }

    /**
     * Packs the incoming details as an intent extra under "PAYMENTS_MORE_DATA_KEY". A reader must
     * use the same key to get them back.
     */
    public static Intent createIntent(Context context, ThaiPaymentsMoreData moreData) {
        Intent intent = new Intent(context, BahtnetMoreActivity.class);
        intent.putExtra("PAYMENTS_MORE_DATA_KEY", moreData);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_base_payments_more_activity;
    }

    @Override
    protected void crashConfig() {

        // Focus is requested before the watchers are added. Moving focus does not edit the text,
        // so no validation fires at this point.
        addressFirstLineInput.requestFocus();
        setupAdviceWatchers();
    }

    // Validates the address lines while the user types.
    private void setupAdviceWatchers() {
        // The first address line is required and is checked in three steps. Empty text, for
        // example after deleting the last character, shows the required-field error. Otherwise the
        // text goes to addressValidator: a valid line clears the error and an invalid line shows
        // the validator message.
        addressFirstLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    setFieldError(true, addressFirstLineInputLayout, getString(R.string.all_field_required));
                } else if (addressValidator.isValid(editable.toString())) {
                    setFieldError(false, addressFirstLineInputLayout, null);
                } else {
                    setFieldError(true, addressFirstLineInputLayout, getString(R.string.all_date_validator_error_message));
                }
            }
        });

        // The second and third lines have no required-field branch here. What happens when they
        // are empty, and every other check, is left to validateReference.
        addressSecondLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validateReference(editable, addressSecondLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });

        addressThirdLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                validateReference(editable, addressThirdLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });
    }

    /**
     * A null trimmed value becomes "" for the three address lines only. The comment, references,
     * description and advices are passed through as returned, so they may be null. autoConfirm is
     * copied from the incoming moreData rather than read from the screen, so it comes back
     * unchanged.
     */
    protected ThaiPaymentsMoreData addOverlayView() {
        return ThaiPaymentsMoreData.builder()
                .addressFirstLine((getTrimmedText(addressFirstLineInput) == null) ? "" : getTrimmedText(addressFirstLineInput))
                .addressSecondLine((getTrimmedText(addressSecondLineInput) == null) ? "" : getTrimmedText(addressSecondLineInput))
                .addressThirdLine((getTrimmedText(addressThirdLineInput) != null) ? getTrimmedText(addressThirdLineInput) : "")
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
