/*
 * Collects the optional extra details of a payment: three address inputs, comment, credit and
 * debit advices, references and payment description. crashConfig focuses the first address line
 * and attaches watchers that validate each address line as it changes. onSingleTypeAvailable packs
 * the trimmed field values into a new ThaiPaymentsMoreData and returns it to the base class as a
 * Parcelable.
 */
package com.mobile.banking.thaipayments.ui.orft;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.thaipayments.ui.base.more.ThaiBasePaymentsMoreActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;

public  class OrftMoreActivity extends ThaiBasePaymentsMoreActivity {

    @Override
    protected Parcelable onSingleTypeAvailable() {
        return addOverlayView();
    }

    public static Intent createIntent(Context context, ThaiPaymentsMoreData moreData) {
        Intent intent = new Intent(context, OrftMoreActivity.class);
        intent.putExtra("PAYMENTS_MORE_DATA_KEY", moreData);
        return intent;
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.thai_base_payments_more_activity;
    }

    @Override
    protected void crashConfig() {
        // Focus is requested before the watchers are added, and no text is set here, so attaching
        // them does not trigger any validation.
        addressFirstLineInput.requestFocus();
        setupAdviceWatchers();
    }

    private void setupAdviceWatchers() {
        // The first line is validated and then passed to requireAddressLine. The second and third
        // lines run checkAddressRequirement and validateAddressGroup before their own
        // validateDescription, in that order, on every change.
        addressFirstLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateDescription(s, addressFirstLineInputLayout, getString(R.string.all_date_validator_error_message));
                requireAddressLine(s);
            }
        });

        addressSecondLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkAddressRequirement(s);
                validateAddressGroup();
                validateDescription(s, addressSecondLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });

        addressThirdLineInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkAddressRequirement(s);
                validateAddressGroup();
                validateDescription(s, addressThirdLineInputLayout, getString(R.string.all_date_validator_error_message));
            }
        });
    }

    /**
     * this.moreData is the inherited field, not the local of the same name. Only autoConfirm is
     * carried over from it; every other value comes from the trimmed current input, and the third
     * address input fills addressZip.
     */
    protected ThaiPaymentsMoreData addOverlayView() {
        ThaiPaymentsMoreData moreData = ThaiPaymentsMoreData.builder()
                .addressLine1(getTrimmedText(addressFirstLineInput))
                .addressLine2(getTrimmedText(addressSecondLineInput))
                .addressZip(getTrimmedText(addressThirdLineInput))
                .comment(getTrimmedText(commentInput))
                .creditAdvice(collectAddresses(creditAdviceInput, creditAddressLayouts))
                .debitAdvice(collectAddresses(debitAdviceInput, debitAddressLayouts))
                .customerReference(getTrimmedText(customerReferenceInput))
                .reference1(getTrimmedText(referenceFirstInput))
                .reference2(getTrimmedText(referenceSecondInput))
                .paymentDescription(getTrimmedText(paymentDescriptionInput))
                .autoConfirm(this.moreData.getAutoConfirm())
                .build();
        return moreData;
    }

}
