/*
 * Fills a payment summary from ExtendedPaymentDetails, with one text view per detail, and hides
 * the rows whose detail is null. bind first writes plain values and then runs the update helpers,
 * which overwrite some of those values and set each row's visibility through its text view's
 * parent. The amount line is styled with spans: the leading code is bold at full size and the rest
 * is scaled by the given ratio. Two helpers cast parents to RelativeLayout, so those views must
 * sit directly inside RelativeLayouts.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.ExtendedPaymentDetails;

public class SummaryAdditionalDetailsItem extends LinearLayout {

    /**
     * Bound to paymentInformationSecondValue and filled from getName.
     */
    @BindView(R.id.paymentInformationSecondValue)
    TextView paymentInformation;

    @BindView(R.id.summaryValueExtended)
    TextView summaryValue;

    @BindView(R.id.serviceTypeValue)
    TextView serviceTypeValue;

    @BindView(R.id.executionDate)
    TextView executionDate;

    @BindView(R.id.executionMode)
    TextView executionMode;

    @BindView(R.id.chargesOption)
    TextView chargesOption;

    @BindView(R.id.serviceTypeStatic)
    TextView serviceTypeStatic;

    @BindView(R.id.executionDateDivider)
    View executionDateDivider;

    @BindView(R.id.chargesContainer)
    View chargesContainer;

    @BindView(R.id.fieldBelowAmount)
    TextView fieldBelowAmount;

    @BindView(R.id.fieldBelowAmountStatic)
    TextView fieldBelowAmountStatic;

    public SummaryAdditionalDetailsItem(Context context) {
        super(context);
        initView();
    }

    public SummaryAdditionalDetailsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SummaryAdditionalDetailsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.summary_additional_details_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * metadataValueRatio is the relative text size for everything after the code in the summary
     * value. Some of the first setText calls get overwritten: serviceTypeValue ends with
     * getAccount and chargesOption with getBranch whenever those are non-null, and
     * paymentInformation is set again from getName.
     */
    public void bind(ExtendedPaymentDetails extendedPaymentDetails, float metadataValueRatio) {
        paymentInformation.setText(extendedPaymentDetails.getName());
        serviceTypeValue.setText(extendedPaymentDetails.getReference());
        // executionDate shows getAmount, and no helper touches it afterwards, so this is the only
        // value it gets.
        executionDate.setText(extendedPaymentDetails.getAmount());
        chargesOption.setText(extendedPaymentDetails.getNote());
        updateExecutionMode(extendedPaymentDetails);
        updateCharges(extendedPaymentDetails);
        updateServiceType(extendedPaymentDetails);
        updateSummaryValue(extendedPaymentDetails, metadataValueRatio);
        updatePaymentInformation(extendedPaymentDetails);
        updateFieldBelowAmount(extendedPaymentDetails);
    }

    /**
     * getCurrency controls the executionMode row. Setting VISIBLE when it is non-null brings back
     * a row that an earlier bind hid.
     */
    private void updateExecutionMode(ExtendedPaymentDetails extendedPaymentDetails) {
        if (extendedPaymentDetails.getCurrency() != null) {
            executionMode.setText(extendedPaymentDetails.getCurrency());
            ((View) executionMode.getParent()).setVisibility(VISIBLE);
        } else {
            ((View) executionMode.getParent()).setVisibility(GONE);
        }
    }

    /**
     * The branch text replaces the note written by bind, and a null branch hides the charges row.
     */
    private void updateCharges(ExtendedPaymentDetails extendedPaymentDetails) {
        if (extendedPaymentDetails.getBranch() != null) {
            chargesOption.setText(extendedPaymentDetails.getBranch());
            ((View) chargesOption.getParent()).setVisibility(VISIBLE);
        } else {
            ((View) chargesOption.getParent()).setVisibility(GONE);
        }
    }

    /**
     * The account replaces the reference written by bind. A null account hides the row, so the
     * reference text is never seen.
     */
    private void updateServiceType(ExtendedPaymentDetails extendedPaymentDetails) {
        if (extendedPaymentDetails.getAccount() != null) {
            serviceTypeValue.setText(extendedPaymentDetails.getAccount());
            ((View) serviceTypeValue.getParent()).setVisibility(VISIBLE);
        } else {
            ((View) serviceTypeValue.getParent()).setVisibility(GONE);
        }

        // Repeats the branch handling of updateCharges, so the charges row ends up hidden when
        // branch is null and keeps its visibility otherwise.
        if (extendedPaymentDetails.getBranch() != null) {
            chargesOption.setText(extendedPaymentDetails.getBranch());
        } else {
            ((View) chargesOption.getParent()).setVisibility(GONE);
        }

        // Only the urgent case changes the static label. Otherwise it keeps whatever text it
        // already had, from the layout or from an earlier bind.
        if (extendedPaymentDetails.isUrgent()) {
            serviceTypeStatic.setText(getContext().getString(R.string.authorization_details_service_type));
        }
    }

    /**
     * The parent must be a RelativeLayout, or the cast throws.
     */
    private void updatePaymentInformation(ExtendedPaymentDetails extendedPaymentDetails) {
        if (extendedPaymentDetails.getName() != null) {
            ((RelativeLayout) paymentInformation.getParent()).setVisibility(VISIBLE);
            paymentInformation.setText(extendedPaymentDetails.getName());
        } else {
            ((RelativeLayout) paymentInformation.getParent()).setVisibility(GONE);
        }
    }

    /**
     * code and date must be non-null, because their lengths set the span bounds. For code "EUR"
     * and date "12.50" the text is "EUR 12.50", nine chars: [0,3) gets size 1.0 and bold, and
     * [3,9), the space plus the date, gets smallRelativeSize.
     */
    private void updateSummaryValue(ExtendedPaymentDetails extendedPaymentDetails, float smallRelativeSize) {
        String currency = extendedPaymentDetails.getCode();
        String decimals = extendedPaymentDetails.getDate();
        Spannable string = new SpannableString(currency + " " + decimals);
        string.setSpan(new RelativeSizeSpan(1.0f), 0, currency.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new RelativeSizeSpan(smallRelativeSize), currency.length(), currency.length() + decimals.length() + 1, Spanned
                                                                                                                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, currency.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        summaryValue.setText(string);
    }

    private void updateFieldBelowAmount(ExtendedPaymentDetails extendedPaymentDetails) {
        // The parent must be a RelativeLayout. Null metadata hides both the value and its label,
        // since they share that parent.
        if (extendedPaymentDetails.getMetadata() != null) {
            ((RelativeLayout) fieldBelowAmount.getParent()).setVisibility(VISIBLE);
            fieldBelowAmount.setText(extendedPaymentDetails.getMetadata().getSecond());
            // getFirst() supplies the label text, and getSecond() the value beside it.
            fieldBelowAmountStatic.setText(extendedPaymentDetails.getMetadata().getFirst());
        } else {
            ((RelativeLayout) fieldBelowAmount.getParent()).setVisibility(GONE);
        }
    }
}
