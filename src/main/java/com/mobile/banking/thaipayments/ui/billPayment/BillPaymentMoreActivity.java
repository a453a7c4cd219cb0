/*
 * Bill-payment version of the shared "more details" screen. It uses the base layout, hides the
 * counterparty address section and the credit advice input, and hands the base class a
 * ThaiPaymentsMoreData built from the current inputs.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.mobile.banking.app.R;
import com.mobile.banking.thaipayments.ui.base.more.ThaiBasePaymentsMoreActivity;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaymentsMoreData;

public class BillPaymentMoreActivity extends ThaiBasePaymentsMoreActivity {

    @Override
    protected Parcelable onSingleTypeAvailable() {
        return addOverlayView();
    }

    public static Intent createIntent(Context context, ThaiPaymentsMoreData more) {
        // Puts the data under PAYMENTS_MORE_DATA_KEY.
        Intent intent = new Intent(context, BillPaymentMoreActivity.class);
        intent.putExtra("PAYMENTS_MORE_DATA_KEY", more);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.thai_base_payments_more_activity;
    }

    @Override
    protected void crashConfig() {
        // Only hides the two views; creditAdviceInput is still read when the data is built.
        counterpartyAddressSection.setVisibility(View.GONE);
        creditAdviceInputLayout.setVisibility(View.GONE);
    }

    protected ThaiPaymentsMoreData addOverlayView() {
        // Each text field is trimmed, creditAdvice and debitAdvice are gathered by
        // collectAddresses from the input and its address layouts, and autoConfirm is copied
        // unchanged from the incoming moreData.
        return ThaiPaymentsMoreData.builder()
                .addressFirstLine(getTrimmedText(addressFirstLineInput))
                .addressSecondLine(getTrimmedText(addressSecondLineInput))
                .addressThirdLine(getTrimmedText(addressThirdLineInput))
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
