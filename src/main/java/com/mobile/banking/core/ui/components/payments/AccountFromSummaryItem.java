/*
 * Shows the source account of a payment as a summary row. Inflating the layout binds three text
 * views, and bindAccount fills them from a PaymentParams. The title always goes to the first view
 * and the subtitle to the second. The required flag decides whether the third view shows the code
 * or is removed from layout.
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
import com.mobile.banking.core.util.ext.ViewExtensions;

public class AccountFromSummaryItem extends LinearLayout {

    @BindView(R.id.accountTitle)
    TextView accountTitle;
    @BindView(R.id.accountFirstLine)
    TextView accountFirstLine;
    @BindView(R.id.accountSecondLine)
    TextView accountSecondLine;

    public AccountFromSummaryItem(Context context) {
        super(context);
        init();
    }

    public AccountFromSummaryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountFromSummaryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this as the root, View.inflate attaches the layout's children to this LinearLayout
        // and returns it, so ButterKnife finds the bound ids there. The fields stay null until
        // this runs.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.account_from_summary_item, this));
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bindAccount(final PaymentParams account) {
        accountTitle.setText(account.getTitle());
        // When isRequired is false, the second line is set to GONE rather than left blank, so it
        // takes no height.
        if (account.isRequired()) {
            accountFirstLine.setText(account.getSubtitle());
            accountSecondLine.setText(account.getCode());
        } else {
            accountFirstLine.setText(account.getSubtitle());
            ViewExtensions.gone(accountSecondLine);
        }
    }
}
