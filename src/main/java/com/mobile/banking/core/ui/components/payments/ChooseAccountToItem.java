/*
 * Shows the destination account of a payment as a tappable row with a ripple, switching between a
 * prompt text and an account details block. Each constructor inflates account_to_item and binds
 * its children. After that, setAccount fills the details, or for null falls back to clearAccount.
 * setInfoVisible keeps the prompt and the details block mutually exclusive, and setAccountActive
 * ties clickability to the prompt's colour.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;
import com.mobile.banking.core.util.ValueUtils;

public class ChooseAccountToItem extends MaterialRippleLayout {

    @BindView(R.id.selectAccountsToIcon)
    ImageView selectAccountsToIcon;

    @BindView(R.id.accountToLabel)
    TextView accountToLabel;

    @BindView(R.id.chooseAccountTo)
    TextView chooseAccountTo;

    @BindView(R.id.accountToInfoLayout)
    RelativeLayout accountToInfoLayout;

    @BindView(R.id.accountToName)
    TextView accountToName;

    @BindView(R.id.accountToNumber)
    TextView accountToNumber;

    @BindView(R.id.accountToCompany)
    TextView accountToCompany;

    @BindView(R.id.accountToSeparator)
    TextView accountToSeparator;

    public ChooseAccountToItem(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the children here, where the ButterKnife bind below
        // expects to find them.
        View rootView = inflate(context, R.layout.account_to_item, this);

        ButterKnife.bind(this, rootView);
        setRippleColor(ContextCompat.getColor(context, R.color.brand_primary));
        setRippleDelayClick(false);
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    public ChooseAccountToItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseAccountToItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Active means the row is disabled and its prompt is drawn in the muted header colour.
     * Inactive re-enables the row with black prompt text.
     */
    public void setAccountActive(boolean active) {
        setEnabled(!active);
        TextView textView = chooseAccountTo;
        Context context = getContext();
        int colorRes = active ? R.color.header_section_background : R.color.black;
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setAccount(PaymentParams account) {
        if (account == null) {
            clearAccount();
        } else {
            // Passing false shows the details block and hides the prompt before the texts are
            // filled.
            setInfoVisible(false);

            accountToName.setText(account.getTitle());
            accountToNumber.setText(account.getSubtitle());
            setupTextForAccountToCompany(account.getCode());
        }
    }

    /**
     * A null or empty code hides both the separator and the company text. Otherwise both are made
     * VISIBLE again, so a row that was reused after an empty code shows the company once more.
     */
    private void setupTextForAccountToCompany(String company) {
        if (ValueUtils.isNullOrEmpty((CharSequence) company)) {
            hideCompanyDetails();
        } else {
            accountToSeparator.setVisibility(View.VISIBLE);
            accountToCompany.setVisibility(View.VISIBLE);
            accountToCompany.setText(company);
        }
    }

    private void hideCompanyDetails() {
        accountToSeparator.setVisibility(View.GONE);
        accountToCompany.setVisibility(View.GONE);
    }

    /**
     * Only name and number are blanked before the prompt is brought back.
     */
    public void clearAccount() {
        accountToName.setText("");
        accountToNumber.setText("");

        setInfoVisible(true);
    }

    /**
     * True shows the prompt and hides the details block, false does the reverse. GONE, not
     * INVISIBLE, is used so the hidden view takes no space.
     */
    public void setInfoVisible(boolean visible) {
        chooseAccountTo.setVisibility(visible ? View.VISIBLE : View.GONE);
        accountToInfoLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * The text goes into the prompt view, the one shown while no account is set.
     */
    public void setLabel(String label) {
        chooseAccountTo.setText(label);
    }
}
