/*
 * Shows up to three text blocks (credit advice, debit advice and email addresses), each with one
 * entry per line. setConfirmation looks at the three lists of a ListDetails and either hides the
 * whole section's parent or lets three helpers fill or hide each block. The credit and debit
 * helpers can both hide the shared credit advice separator, so the separator disappears when
 * either of those lists is empty.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.ListDetails;
import com.mobile.banking.core.util.ValueUtils;

public class ConfirmationItem extends LinearLayout {

    @BindView(R.id.creditAdviceValue)
    TextView creditAdvice;

    @BindView(R.id.debitAdvice)
    TextView debitAdvice;

    @BindView(R.id.creditAdviceContainer)
    View creditAdviceContainer;

    @BindView(R.id.debitAdviceContainer)
    View debitAdviceContainer;

    @BindView(R.id.creditAdviceSeparator)
    View creditAdviceSeparator;

    @BindView(R.id.emailValue)
    TextView emailValue;

    @BindView(R.id.emailContainer)
    LinearLayout emailContainer;

    @BindView(R.id.emailSeparator)
    View emailSeparator;

    public ConfirmationItem(Context context) {
        super(context);
        initView();
    }

    public ConfirmationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConfirmationItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.payment_summary_confirmation_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setConfirmation(ListDetails listDetails) {
        // The enclosing parent is hidden only when tags, items and options are all empty. A single
        // non-empty list is enough to run all three helpers, which then hide the empty blocks one
        // at a time.
        if (ValueUtils.isCollectionEmpty(listDetails.getTags()) && ValueUtils.isCollectionEmpty(listDetails.getItems()) &&
                    ValueUtils.isCollectionEmpty(listDetails.getOptions())) {
            ((View) creditAdviceContainer.getParent()).setVisibility(GONE);
        } else {
            setupConfirmationCreditEmails(listDetails);
            setupConfirmationDebitEmails(listDetails);
            setupConfirmationEmails(listDetails);
        }
    }

    /**
     * Debit advice comes from getTags. Every entry is followed by a newline, so tags ["a", "b"]
     * become "a\nb\n", ending with a line break.
     */
    private void setupConfirmationDebitEmails(ListDetails listDetails) {
        if (listDetails.getTags() != null && !listDetails.getTags()
                .isEmpty()) {
            String items = "";
            for (String item : listDetails.getTags()) {
                items += item + "\n";
            }
            debitAdvice.setText(items);
        } else {
            // This separator is shared with the credit block, so an empty tag list hides it even
            // when credit advice is shown.
            debitAdviceContainer.setVisibility(GONE);
            creditAdviceSeparator.setVisibility(GONE);
        }
    }

    /**
     * Credit advice comes from getItems and is joined the same way, one entry per line.
     */
    private void setupConfirmationCreditEmails(ListDetails listDetails) {
        if (listDetails.getItems() != null && !listDetails.getItems()
                .isEmpty()) {
            String items = "";
            for (String item : listDetails.getItems()) {
                items += item + "\n";
            }
            creditAdvice.setText(items);
        } else {
            creditAdviceContainer.setVisibility(GONE);
            creditAdviceSeparator.setVisibility(GONE);
        }
    }

    /**
     * Email addresses come from getOptions. An empty list hides both the email block and its
     * separator.
     */
    private void setupConfirmationEmails(ListDetails listDetails) {
        if (ValueUtils.isCollectionEmpty(listDetails.getOptions())) {
            emailContainer.setVisibility(GONE);
            emailSeparator.setVisibility(GONE);
        } else {
            String items = "";
            for (String email : listDetails.getOptions()) {
                items += email + "\n";
            }
            emailValue.setText(items);
        }
    }
}
