/*
 * Base activity code that fills a counterparty details layout from the CounterpartyDetailsResponse
 * held in counterpartyDetails. A subclass sets that field first; crashConfig is one way, taking it
 * from CounterpartyDetailsCache. It then calls onSingleTypeAvailable,
 * onTwoStepVerificationTypesAvailable and clearCachedData. These write the header text views and
 * append a titled block of label/value rows to lessDetailsSection. handleErrorCode, addDetailRow
 * and hideLastRowDivider share the hasDetailValue flag to tell whether any row followed the latest
 * section title.
 */
package com.mobile.banking.core.ui.counterparty.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.data.StringConverter;

import javax.inject.Inject;

public abstract class CommonCounterpartyDetailsActivity extends ButterKnifeBaseActivity {
    @Inject
    CounterpartyDetailsCache counterpartyDetailsCache;
    @Inject
    PaymentsTypesCache paymentsTypesCache;
    @Inject
    StringConverter stringConverter;
    /**
     * True once a row has been appended after the latest section title. handleErrorCode resets it,
     * addDetailRow sets it and hideLastRowDivider reads it.
     */
    public boolean hasDetailValue;
    /**
     * Null until a subclass or crashConfig sets it. Each fill method checks it for null before
     * use, except refreshSession.
     */
    protected CounterpartyDetailsResponse counterpartyDetails;
    @Inject
    protected AddressFormatter addressFormatter;
    @Inject
    protected ProfileStore profileStore;
    @BindView(R.id.scrollView)
    protected ScrollView scrollView;
    @BindView(R.id.lessDetailsSection)
    protected LinearLayout lessDetailsSection;
    @BindView(R.id.buttonContainer)
    protected RelativeLayout buttonContainer;
    @BindView(R.id.backIcon)
    protected ImageView backIcon;
    @BindView(R.id.type)
    protected TextView type;
    @BindView(R.id.counterpartyAlias)
    protected TextView counterpartyAlias;
    @BindView(R.id.counterpartyName)
    protected TextView counterpartyName;
    @BindView(R.id.accountNumber)
    protected TextView accountNumber;
    @BindView(R.id.companyName)
    protected TextView companyName;

    /**
     * Takes the details from the injected cache. This must run before the fill methods, or they
     * skip their work.
     */
    protected void crashConfig() {
        counterpartyDetails = counterpartyDetailsCache.getDetails();
    }

    /**
     * Sets the alias and type label only when details exist, but always wires the back icon.
     */
    protected void onSingleTypeAvailable() {
        if (counterpartyDetails != null) {
            counterpartyAlias.setText(counterpartyDetails.getAlias());
            type.setText(refreshSession());
        }
        // The referenced handler plays the pulse animation on the back icon and then finishes the
        // activity.
        backIcon.setOnClickListener(CommonCounterpartyDetailsActivity.this :: isTranslucentStatusBar);
    }

    private void isTranslucentStatusBar(View view) {
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        finish();
    }

    /**
     * Maps the counterparty type string to a localized label. "DOMESTIC" and "FOREIGN" get their
     * own strings, and any other value gives an empty label. Expects counterpartyDetails and its
     * type to be non-null, since a String switch cannot take null.
     */
    protected String refreshSession() {
        switch (counterpartyDetails.getType()) {
            case "DOMESTIC":
                return getString(R.string.counterparty_details_type_domestic);

            case "FOREIGN":
                return getString(R.string.counterparty_details_type_foreign);

            default:
                return "";

        }
    }

    protected void onTwoStepVerificationTypesAvailable() {
        if (counterpartyDetails != null) {
            counterpartyName.setText(counterpartyDetails.getName());
            // The account number is passed through the injected StringConverter before display.
            accountNumber.setText(stringConverter.format(counterpartyDetails.getAccountNumber()));
                // The company is looked up by the counterparty's company id. When no profile item
                // matches, the company name view keeps whatever text the layout gave it.
                if(profileStore.findItemByKey(counterpartyDetails.getCompanyId()) != null)
                    companyName.setText(profileStore.findItemByKey(counterpartyDetails.getCompanyId()).getName());
        }
    }

    /**
     * Builds the counterparty data block. It adds one section title, then rows for local name and
     * English name. A bank name row follows when a bank exists, and a formatted address row when
     * an address exists. Rows whose value is null or empty are dropped by createDetailRow.
     */
    protected void clearCachedData() {
        if (counterpartyDetails != null) {
            handleErrorCode(getString(R.string.authorization_details_counterparty_data));
            addDetailRow(getString(R.string.authorization_details_counterparty_name_local), counterpartyDetails.getNameLocal());
            addDetailRow(getString(R.string.authorization_details_counterparty_name_en), counterpartyDetails.getNameEn());
            if(counterpartyDetails.getBank() != null)
                addDetailRow(getString(R.string.authorization_details_counterparty_bank), counterpartyDetails.getBank().getName());
            if (counterpartyDetails.getAddress() != null)
                addDetailRow(getString(R.string.authorization_details_counterparty_address), addressFormatter.format(counterpartyDetails.getAddress()));
            hideLastRowDivider(lessDetailsSection);
        }
    }

    /**
     * Hides the last child of the section when nothing was added after the latest title, so a
     * title with no rows under it is not shown. The section must have at least one child, since
     * getChildAt(-1) returns null.
     */
    protected void hideLastRowDivider(LinearLayout rowsSection) {
        if (!hasDetailValue)
            rowsSection.getChildAt(rowsSection.getChildCount() - 1).setVisibility(View.GONE);
    }

    /**
     * Appends a SectionHeader with the given text to lessDetailsSection. It also clears
     * hasDetailValue, which starts a new block.
     */
    protected void handleErrorCode(String errorCode) {
        lessDetailsSection.addView(handleLoginError(errorCode));
        hasDetailValue = false;
    }

    protected SectionHeader handleLoginError(String message) {
        SectionHeader sectionTitle = new SectionHeader(this);
        sectionTitle.setTextItem(message);
        return sectionTitle;
    }

    /**
     * Adds the row and sets hasDetailValue only when createDetailRow returned a view. A null or
     * empty value leaves both unchanged.
     */
    protected void addDetailRow(String label, String value) {
        RelativeLayout rowLayout = createDetailRow(label, value);
        if (rowLayout != null) {
            lessDetailsSection.addView(rowLayout);
            hasDetailValue = true;
        }
    }

    @SuppressLint("InflateParams")
    protected RelativeLayout createDetailRow(String label, String data) {
        LayoutInflater sectionItemInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the attach flag has no effect, and the XML root's layout_* attributes
        // are not turned into layout params. addView later supplies default params.
        RelativeLayout paymentDetailRow = (RelativeLayout) sectionItemInflater.inflate(R.layout.base_payment_details_item, null, true);
        TextView detailLabel = (TextView) paymentDetailRow.findViewById(R.id.detailsItemLabel);
        TextView detailContent = (TextView) paymentDetailRow.findViewById(R.id.detailsItemValue);
        // A null label hides the label view and instead pads the value 8 pixels from the top.
        if (label == null) {
            detailLabel.setVisibility(View.GONE);
            detailContent.setPadding(0, 8, 0, 0);
        }
        // The row is already inflated at this point, and is simply discarded for a null or empty
        // value.
        if (data == null || data.isEmpty())
            return null;
        detailLabel.setText(label);
        // Removes every "null" substring from the value, e.g. "Street null, City" becomes "Street
        // , City".
        detailContent.setText(data.replaceAll("null",""));
        return paymentDetailRow;
    }

}
