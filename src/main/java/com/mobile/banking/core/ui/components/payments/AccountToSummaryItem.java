/*
 * Shows the target account of a transfer as a summary row. Inflating the layout binds three text
 * views, and bindAccount puts the title on the first, the account code on the second and the
 * subtitle on the third. When there is no subtitle, the third view is hidden instead.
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
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;

/**
 * Transfer summary item for the target account.
 */
public class AccountToSummaryItem extends LinearLayout {

    @BindView(R.id.accountTitle)
    TextView accountTitle;
    @BindView(R.id.accountFirstLine)
    TextView accountFirstLine;
    @BindView(R.id.accountSecondLine)
    TextView accountSecondLine;

    public AccountToSummaryItem(Context context) {
        super(context);
        init();
    }

    public AccountToSummaryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountToSummaryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The fields are null until ButterKnife sets them from the inflated children, so
        // bindAccount depends on this having run in every constructor.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.account_to_summary_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindAccount(final PaymentParams account) {
        accountTitle.setText(account.getTitle());
        accountFirstLine.setText(account.getCode());
        if (account.getSubtitle() != null) {
            accountSecondLine.setText(account.getSubtitle());
        } else {
            // GONE removes the line from layout, so no empty row is left in the summary.
            accountSecondLine.setVisibility(View.GONE);
        }
    }
}
