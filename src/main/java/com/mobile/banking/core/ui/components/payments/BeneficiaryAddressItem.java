/*
 * Shows a beneficiary's address block: a section title, three labelled address rows and the
 * dividers between them. setupSectionTitle and setAddressLabels set the fixed texts, with the
 * labels taken from an AddressFormatter for this view's context. bindAddress fills the three rows
 * from a BeneficiaryDetails and removes from layout whatever has no value.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.BeneficiaryDetails;
import com.mobile.banking.core.util.AddressFormatter;

/**
 * Item in transfer summary page that holds the beneficiary's address lines.
 */
public class BeneficiaryAddressItem extends LinearLayout {


    @BindView(R.id.paymentSummaryAddressLine3)
    TextView paymentSummaryAddressLine3;
    @BindView(R.id.paymentSummaryAddressLine2)
    TextView paymentSummaryAddressLine2;
    @BindView(R.id.paymentSummaryAddressLine1)
    TextView paymentSummaryAddressLine1;

    @BindView(R.id.paymentSummaryAddressLine2Divider)
    View paymentSummaryAddressLine2Divider;
    @BindView(R.id.paymentSummaryAddressLine1Divider)
    View paymentSummaryAddressLine1Divider;

    @BindView(R.id.addressTitle)
    TextView addressTitle;

    @BindView(R.id.addressFirstLineLabel)
    TextView addressFirstLineLabel;

    @BindView(R.id.addressSecondLineLabel)
    TextView addressSecondLineLabel;

    @BindView(R.id.addressThirdLineLabel)
    TextView addressThirdLineLabel;

    public BeneficiaryAddressItem(Context context) {
        super(context);
        init();
    }

    public BeneficiaryAddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BeneficiaryAddressItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.payment_summary_beneficiary_address_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A value counts as absent when it is null or empty. An absent value hides its parent row and
     * the divider tied to it. The third row comes from getType and hides the second-row divider.
     * The second row comes from getId and hides the first-row divider.
     */
    public void bindAddress(BeneficiaryDetails beneficiaryDetails) {
        if (beneficiaryDetails.getType() != null && !beneficiaryDetails.getType().isEmpty()) {
            paymentSummaryAddressLine3.setText(beneficiaryDetails.getType());
        } else {
            ((View) paymentSummaryAddressLine3.getParent()).setVisibility(GONE);
            paymentSummaryAddressLine2Divider.setVisibility(GONE);
        }

        if (beneficiaryDetails.getId() != null && !beneficiaryDetails.getId().isEmpty()) {
            paymentSummaryAddressLine2.setText(beneficiaryDetails.getId());
        } else {
            ((View) paymentSummaryAddressLine2.getParent()).setVisibility(GONE);
            paymentSummaryAddressLine1Divider.setVisibility(GONE);
        }

        if (beneficiaryDetails.getName() != null && !beneficiaryDetails.getName().isEmpty()) {
            paymentSummaryAddressLine1.setText(beneficiaryDetails.getName());
        } else {
            // A missing name hides the whole item, even when the other rows have values. Example:
            // type "A", an empty id and a null name leave only the third row filled, and the item
            // is still GONE.
            setVisibility(GONE);
        }
    }

    public void setupSectionTitle(String title) {
        addressTitle.setText(title);
    }


    public void setAddressLabels(AddressFormatter addressFormatter) {
        // Labels are resolved through the formatter with this view's context. This method touches
        // only the label views, so it can run before or after bindAddress.
        addressFirstLineLabel.setText(addressFormatter.getFirstLineLabel(getContext()));
        addressSecondLineLabel.setText(addressFormatter.getSecondLineLabel(getContext()));
        addressThirdLineLabel.setText(addressFormatter.getThirdLineLabel(getContext()));
    }
}
