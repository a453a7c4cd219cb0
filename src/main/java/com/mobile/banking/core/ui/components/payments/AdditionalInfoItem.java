/*
 * Fills a block of a payee's contact details from a ContactDetails. The name goes into the
 * description row, the address into the customer-reference row, and the city and postal code into
 * the two reference rows. bind runs the three per-field steps and then hideIfEmpty, which hides
 * the whole block when all four text views hold empty text. A missing value hides the row
 * containing its text view (its parent) rather than only the text, and the separators are hidden
 * with them.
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
import com.mobile.banking.core.ui.components.payments.model.ContactDetails;
import com.mobile.banking.core.util.ValueUtils;

/**
 * Summary item with the payment description, customer reference and references.
 */
public class AdditionalInfoItem extends LinearLayout {

    @BindView(R.id.paymentDescriptionAdditional)
    TextView paymentDescription;
    @BindView(R.id.customerReference)
    TextView customerReference;
    @BindView(R.id.referenceFirst)
    TextView referenceFirst;
    @BindView(R.id.referenceSecond)
    TextView referenceSecond;
    @BindView(R.id.paymentDescriptionAdditionalSeparator)
    View paymentDescriptionAdditionalSeparator;
    @BindView(R.id.paymentReferenceSeparatorSecond)
    View paymentReferenceSeparatorSecond;
    @BindView(R.id.paymentReferenceSeparator)
    View paymentReferenceSeparator;
    @BindView(R.id.paymentDescriptionAdditionalContainer)
    LinearLayout paymentDescriptionAdditionalContainer;

    public AdditionalInfoItem(Context context) {
        super(context);
        init();
    }

    public AdditionalInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdditionalInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.payment_summary_additional_info_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Order matters here: hideIfEmpty reads the texts the three steps above have just written, so
     * it must run last.
     */
    public void bind(ContactDetails contactDetails) {
        bindPaymentDescription(contactDetails);
        bindCustomerReference(contactDetails);
        bindReferences(contactDetails);
        hideIfEmpty();
    }

    private void bindReferences(ContactDetails contactDetails) {
        // City and postal code are handled independently. With only the city present, the second
        // reference row is hidden while both separators stay visible; the separators go only when
        // both values are null.
        if (contactDetails.getCity() != null) {
            referenceFirst.setText(contactDetails.getCity());
        } else {
            ((View) referenceFirst.getParent()).setVisibility(GONE);
        }

        if (contactDetails.getPostalCode() != null) {
            referenceSecond.setText(contactDetails.getPostalCode());
        } else {
            ((View) referenceSecond.getParent()).setVisibility(GONE);
        }

        if (contactDetails.getPostalCode() == null && contactDetails.getCity() == null) {
            paymentReferenceSeparator.setVisibility(GONE);
            paymentReferenceSeparatorSecond.setVisibility(GONE);
        }
    }

    private void bindCustomerReference(ContactDetails contactDetails) {
        // Unlike city and postal code, an empty address string counts as absent here, not only a
        // null one.
        if (contactDetails.getAddress() != null && !contactDetails.getAddress().isEmpty()) {
            customerReference.setText(contactDetails.getAddress());
        } else {
            ((View) customerReference.getParent()).setVisibility(GONE);
        }
    }

    private void bindPaymentDescription(ContactDetails contactDetails) {
        // A name that ValueUtils treats as null or empty hides both the description container and
        // its separator.
        if (!ValueUtils.isNullOrEmpty(contactDetails.getName())) {
            paymentDescriptionAdditionalContainer.setVisibility(View.VISIBLE);

            paymentDescription.setText(contactDetails.getName());
            paymentDescriptionAdditionalSeparator.setVisibility(View.VISIBLE);
        } else {
            paymentDescriptionAdditionalContainer.setVisibility(GONE);
            paymentDescriptionAdditionalSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the displayed text, not the model. Example: name empty, address empty, and city and
     * postal code null leave all four texts empty, so the whole item becomes GONE. This method
     * only ever hides the item.
     */
    public void hideIfEmpty() {

        if (paymentDescription.getText().toString().isEmpty() && customerReference.getText().toString().isEmpty() && referenceFirst.getText().toString().isEmpty() && referenceSecond.getText().toString().isEmpty()) {
            setVisibility(View.GONE);
        }

    }
}
