/*
 * Collects the address lines, comment, advice addresses and references for the smart credit
 * payment, on top of ThaiBasePaymentsMoreActivity. crashConfig moves focus to the first address
 * line and attaches three text watchers that re-validate the address lines on every edit.
 * onSingleTypeAvailable packs the form into a ThaiPaymentsMoreData and returns it as a Parcelable.
 * newIntent is the matching way in, storing the incoming data under a fixed extra key.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.ui.base.more.ThaiBasePaymentsMoreActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;

public class SmartCreditMoreActivity extends ThaiBasePaymentsMoreActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_base_payments_more_activity;
    }

    /**
     * Each call adds three more watchers, since a TextView keeps every listener it is given.
     * Calling this twice would run each validation twice per edit.
     */
    @Override
    protected void crashConfig() {
        addressFirstLineInput.requestFocus();
        setupAddressWatchers();
    }

    @Override
    protected Parcelable onSingleTypeAvailable() {
        return addOverlayView();
    }

    /**
     * The extra key is a literal string, so whatever reads the data back must use the same
     * spelling.
     */
    public static Intent newIntent(Context context, ThaiPaymentsMoreData moreData) {
        Intent intent = new Intent(context, SmartCreditMoreActivity.class);
        intent.putExtra("PAYMENTS_MORE_DATA_KEY", moreData);
        return intent;
    }

    private void setupAddressWatchers() {
        // The first line is validated and then passed to requireAddressLine. The second and third
        // lines run the requirement and group checks before their own validation. All three use
        // the same error string.
        addressFirstLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateDescription(s, addressFirstLineInputLayout, getString(R.string.all_date_validator_error_message));
                requireAddressLine(s);
            }
        });

        addressSecondLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                checkAddressRequirement(s);
                validateAddressGroup();
                validateDescription(s, addressSecondLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });

        addressThirdLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                checkAddressRequirement(s);
                validateAddressGroup();
                validateDescription(s, addressThirdLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });
    }

    /**
     * The two address lines, and the zip taken from the third input, fall back to an empty string
     * when getTrimmedText returns null; this calls getTrimmedText twice per field. The comment,
     * references and description are passed through as returned, nulls included. autoConfirm is
     * copied from moreData, not from any view.
     */
    protected ThaiPaymentsMoreData addOverlayView() {
        return ThaiPaymentsMoreData.builder()
                .addressLine1(getTrimmedText(addressFirstLineInput) == null
                                ? "" : getTrimmedText(addressFirstLineInput))
                .addressLine2(getTrimmedText(addressSecondLineInput) == null
                                ? "" : getTrimmedText(addressSecondLineInput))
                .addressZip(getTrimmedText(addressThirdLineInput) != null
                                ? getTrimmedText(addressThirdLineInput) : "")
                .comment(getTrimmedText(commentInput))
                .creditAddresses(collectAddresses(creditAdviceInput, creditAddressLayouts))
                .debitAddresses(collectAddresses(debitAdviceInput, debitAddressLayouts))
                .customerReference(getTrimmedText(customerReferenceInput))
                .referenceFirst(getTrimmedText(referenceFirstInput))
                .referenceSecond(getTrimmedText(referenceSecondInput))
                .paymentDescription(getTrimmedText(paymentDescriptionInput))
                .autoConfirm(moreData.getAutoConfirm())
                .build();
    }
}
