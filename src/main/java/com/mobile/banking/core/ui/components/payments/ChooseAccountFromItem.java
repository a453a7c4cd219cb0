/*
 * Shows the account a payment is taken from, as a tappable row with a ripple. Every constructor
 * inflates account_from_item into this layout and binds the child views through ButterKnife, so
 * the fields are set by the time construction returns. Callers then either fill the row from a
 * PaymentParams with bindAccount, or turn it into a disabled prompt with showPlaceholder.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;

public class ChooseAccountFromItem extends MaterialRippleLayout {

    @BindView(R.id.selectAccountsFromIcon)
    ImageView selectAccountsFromIcon;

    @BindView(R.id.accountFromLabel)
    TextView accountFromLabel;

    @BindView(R.id.accountFromName)
    TextView accountFromName;

    @BindView(R.id.accountFromNumber)
    TextView accountFromNumber;

    @BindView(R.id.accountFromSeparator)
    TextView accountFromSeparator;

    @BindView(R.id.accountFromCompany)
    TextView accountFromCompany;

    public ChooseAccountFromItem(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated children directly to this layout, and the
        // call returns this layout itself.
        View rootView = inflate(context, R.layout.account_from_item, this);

        // Binding must come after inflation, since every lookup runs against the children just
        // added.
        ButterKnife.bind(this, rootView);
        setRippleColor(ContextCompat.getColor(context, R.color.brand_primary));
        setRippleDelayClick(false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row takes full width and the height
        // of its content.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    public ChooseAccountFromItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseAccountFromItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Title goes to the name line, subtitle to the number line and code to the company line.
     */
    public void bindAccount(PaymentParams account) {
        accountFromName.setText(account.getTitle());
        accountFromNumber.setText(account.getSubtitle());
        accountFromCompany.setText(account.getCode());
    }

    /**
     * Only the name keeps visible text. The number, separator and company views are removed from
     * layout with GONE, the row stops taking clicks, and the placeholder is drawn in the muted
     * header colour.
     */
    public void showPlaceholder(String placeholderText) {
        accountFromName.setText(placeholderText);

        accountFromNumber.setVisibility(View.GONE);
        accountFromSeparator.setVisibility(View.GONE);
        accountFromCompany.setVisibility(View.GONE);

        setEnabled(false);
        accountFromName.setTextColor(ContextCompat.getColor(getContext(), R.color.header_section_background));
    }
}
