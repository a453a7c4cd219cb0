/*
 * Fills a block with the main transfer figures from a TransferDetails. bind runs four independent
 * steps. The amount line is built as a styled span, and the fee line and date line are shown or
 * removed from layout depending on the model. The description text is written only when its source
 * value is non-null; otherwise the view keeps whatever text it already holds.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.TransferDetails;

public class BasicTransferDataItem extends LinearLayout {

    @BindView(R.id.summaryValue)
    TextView value;
    @BindView(R.id.summaryFeeAmount)
    TextView feeAmount;
    @BindView(R.id.summaryPaymentDescription)
    TextView paymentDescription;
    @BindView(R.id.summaryDate)
    TextView date;

    public BasicTransferDataItem(Context context) {
        super(context);
        init();
    }

    public BasicTransferDataItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasicTransferDataItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.transfer_basic_data_summary_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(TransferDetails transferDetails) {
        bindValue(transferDetails);
        bindFeeAmount(transferDetails);
        bindPaymentDescription(transferDetails);
        bindDate(transferDetails);
    }

    private void bindPaymentDescription(TransferDetails transferDetails) {
        if (transferDetails.getSourceAccount() != null) {
            paymentDescription.setText(transferDetails.getSourceAccount());
        }
    }

    private void bindDate(TransferDetails transferDetails) {
        // Visibility is set in both branches, so rebinding the same view with a different model
        // shows or hides this line accordingly.
        if (transferDetails.getTargetAccount() == null) {
            date.setVisibility(View.GONE);
        } else {
            date.setVisibility(View.VISIBLE);
            date.setText(transferDetails.getReference());
        }
    }

    private void bindFeeAmount(TransferDetails transferDetails) {
        // The fee line is three parts joined by single spaces, the last being the fee label from
        // string resources.
        if (hasFeeAmount(transferDetails)) {
            feeAmount.setVisibility(View.VISIBLE);
            feeAmount.setText(String.format("%s %s %s", transferDetails.getCurrency(), transferDetails.getDate(), getContext().getString(R.string.smart_credit_fee_amount)));
        } else {
            feeAmount.setVisibility(View.GONE);
        }

    }

    private void bindValue(TransferDetails transferDetails) {
        // amount must be non-null, since its length bounds the spans below. A null description
        // becomes the text "null" through String.valueOf.
        String amount = transferDetails.getAmount();
        String currency = String.valueOf(transferDetails.getDescription());

        Spannable spannable = new SpannableString(amount + " " + currency);
        spannable.setSpan(new RelativeSizeSpan(1f), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The smaller span covers the space and the currency. Example: amount "120.50" and
        // currency "EUR" give "120.50 EUR". Indexes 0 to 6 are bold at full size, and indexes 6 to
        // 10, " EUR", are drawn at 62% size.
        spannable.setSpan(new RelativeSizeSpan(0.62f), amount.length(), amount.length() + currency.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        value.setText(spannable);
    }

    private boolean hasFeeAmount(TransferDetails transferDetails) {
        // An empty currency counts as no fee, but the date is only checked for null.
        return transferDetails.getCurrency() != null && !transferDetails.getCurrency().isEmpty() && transferDetails.getDate() != null;
    }
}
