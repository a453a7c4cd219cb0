/*
 * Binds the views of the payments "more" screen to fields of a ThaiBasePaymentsMoreActivity and
 * wires its click handlers, then undoes both on unbind. The constructor looks up each view by id
 * inside the given source view; ButterKnife's Utils throws an IllegalStateException if a required
 * view is missing or has the wrong type. Five clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind may be called only once; afterwards every bound field
 * of the activity is null and clicks no longer reach it.
 */
package com.mobile.banking.thaipayments.ui.base.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.resources.R;
import com.mobile.banking.core.util.components.SecureEditText;

public class ThaiBasePaymentsMoreActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that bindings are gone; a null here makes a second
     * unbind call fail.
     */
    private ThaiBasePaymentsMoreActivity target;

    /**
     * These five View fields exist only so unbind can remove the listeners attached here; the
     * activity's own fields for the same views are cleared separately.
     */
    private View viewAddCreditAddressButton;

    private View viewCloseDebitAdviceInput;

    private View viewAddDebitAddressButton;

    private View viewCloseCreditAdviceInput;

    private View viewApplyButton;

    public ThaiBasePaymentsMoreActivity_ViewBinding(final ThaiBasePaymentsMoreActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup searches source by id; the quoted third argument is used only in the
        // exception message when the view is absent or of the wrong class.
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", Button.class);
        target.addressFirstLineInputLayout = Utils.findRequiredViewAsType(source, R.id.addressFirstLineInputLayout, "field 'addressFirstLineInputLayout'", TextInputLayout.class);
        target.addressFirstLineInput = Utils.findRequiredViewAsType(source, R.id.addressFirstLineInput, "field 'addressFirstLineInput'", SecureEditText.class);
        target.addressSecondLineInputLayout = Utils.findRequiredViewAsType(source, R.id.addressSecondLineInputLayout, "field 'addressSecondLineInputLayout'", TextInputLayout.class);
        target.addressThirdLineInputLayout = Utils.findRequiredViewAsType(source, R.id.addressThirdLineInputLayout, "field 'addressThirdLineInputLayout'", TextInputLayout.class);
        target.addressSecondLineInput = Utils.findRequiredViewAsType(source, R.id.addressSecondLineInput, "field 'addressSecondLineInput'", SecureEditText.class);
        target.addressThirdLineInput = Utils.findRequiredViewAsType(source, R.id.addressThirdLineInput, "field 'addressThirdLineInput'", SecureEditText.class);
        // The description input and the two reference inputs are plain EditText, while the address
        // lines, customer reference and advice inputs use SecureEditText; the activity's field
        // types must accept the class named here or the cast fails at bind time.
        target.paymentDescriptionInput = Utils.findRequiredViewAsType(source, R.id.paymentDescriptionInput, "field 'paymentDescriptionInput'", EditText.class);
        target.customerReferenceInput = Utils.findRequiredViewAsType(source, R.id.customerReferenceInput, "field 'customerReferenceInput'", SecureEditText.class);
        target.referenceFirstInput = Utils.findRequiredViewAsType(source, R.id.referenceFirstInput, "field 'referenceFirstInput'", EditText.class);
        target.referenceSecondInput = Utils.findRequiredViewAsType(source, R.id.referenceSecondInput, "field 'referenceSecondInput'", EditText.class);
        target.commentInput = Utils.findRequiredViewAsType(source, R.id.commentInput, "field 'commentInput'", EditText.class);
        target.debitAdviceInput = Utils.findRequiredViewAsType(source, R.id.debitAdviceInput, "field 'debitAdviceInput'", SecureEditText.class);
        target.creditAdviceInput = Utils.findRequiredViewAsType(source, R.id.creditAdviceInput, "field 'creditAdviceInput'", SecureEditText.class);
        target.customerReferenceLayout = Utils.findRequiredViewAsType(source, R.id.customerReferenceLayout, "field 'customerReferenceLayout'", TextInputLayout.class);
        target.paymentDescriptionLayout = Utils.findRequiredViewAsType(source,  R.id.paymentDescriptionLayout, "field 'paymentDescriptionLayout'", TextInputLayout.class);
        target.referenceFirstLayout = Utils.findRequiredViewAsType(source,  R.id.referenceFirstLayout, "field 'referenceFirstLayout'", TextInputLayout.class);
        target.referenceSecondLayout = Utils.findRequiredViewAsType(source,  R.id.referenceSecondLayout, "field 'referenceSecondLayout'", TextInputLayout.class);
        // Despite the name, creditAdviceInputLayout is a RelativeLayout; the TextInputLayout for
        // credit advice is bound separately as creditAdviceLayout, and the debit side follows the
        // same split.
        target.creditAdviceInputLayout = Utils.findRequiredViewAsType(source, R.id.creditAdviceInputLayout, "field 'creditAdviceInputLayout'", RelativeLayout.class);
        target.counterpartyAddressSection = Utils.findRequiredViewAsType(source,  R.id.counterpartyAddressSection, "field 'counterpartyAddressSection'", LinearLayout.class);
        target.debitAdviceLayout = Utils.findRequiredViewAsType(source, R.id.debitAdviceLayout, "field 'debitAdviceLayout'", TextInputLayout.class);
        target.debitAdviceInputLayout = Utils.findRequiredViewAsType(source, R.id.debitAdviceInputLayout, "field 'debitAdviceInputLayout'", RelativeLayout.class);
        target.creditAdviceLayout = Utils.findRequiredViewAsType(source, R.id.creditAdviceLayout, "field 'creditAdviceLayout'", TextInputLayout.class);
        target.confirmationLabel = Utils.findRequiredViewAsType(source,  R.id.confirmationLabel, "field 'confirmationLabel'", TextView.class);
        // Each clickable view follows the same four steps: find it once, cast it for the activity
        // field, keep the raw View for unbind, and attach a DebouncingOnClickListener so a quick
        // double tap runs the handler only once.
        view = Utils.findRequiredView(source, R.id.closeDebitAdviceInput, "field 'closeDebitAdviceInput' and method 'onCloseFirstDebitAddressClick'");
        target.closeDebitAdviceInput = Utils.castView(view, R.id.closeDebitAdviceInput, "field 'closeDebitAdviceInput'", ImageView.class);
        viewCloseDebitAdviceInput = view;
        // The anonymous listener captures the final target parameter, not this.target, so it keeps
        // a reference to the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseFirstDebitAddressClick();
            }
        });
        // The close control for credit advice routes to onCloseFirstCreditAddressClick; the
        // handler names talk of addresses while the ids talk of advice, so both must be kept in
        // step when renaming.
        view = Utils.findRequiredView(source, R.id.closeCreditAdviceInput, "field 'closeCreditAdviceInput' and method 'onCloseFirstCreditAddressClick'");
        target.closeCreditAdviceInput = Utils.castView(view, R.id.closeCreditAdviceInput, "field 'closeCreditAdviceInput'", ImageView.class);
        viewCloseCreditAdviceInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseFirstCreditAddressClick();
            }
        });
        target.additionalDebitAddressContainer = Utils.findRequiredViewAsType(source, R.id.additionalDebitAddressContainer, "field 'additionalDebitAddressContainer'", LinearLayout.class);
        target.additionalCreditAddressContainer = Utils.findRequiredViewAsType(source, R.id.additionalCreditAddressContainer, "field 'additionalCreditAddressContainer'", LinearLayout.class);
        // The add buttons are TextViews rather than Buttons; each one calls its matching
        // onAdd...Click handler on the activity.
        view = Utils.findRequiredView(source, R.id.addCreditAddressButton, "field 'addCreditAddressButton' and method 'onAddCreditAddressClick'");
        target.addCreditAddressButton = Utils.castView(view, R.id.addCreditAddressButton, "field 'addCreditAddressButton'", TextView.class);
        viewAddCreditAddressButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCreditAddressClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.addDebitAddressButton, "field 'addDebitAddressButton' and method 'onAddDebitAddressClick'");
        target.addDebitAddressButton = Utils.castView(view, R.id.addDebitAddressButton, "field 'addDebitAddressButton'", TextView.class);
        viewAddDebitAddressButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddDebitAddressClick();
            }
        });
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.backIcon, "field 'backIcon'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source,  R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The field name and the id differ here: commentInputLayout is bound from
        // R.id.commentLayout, while commentsLayout keeps a matching id.
        target.commentInputLayout = Utils.findRequiredViewAsType(source,  R.id.commentLayout, "field 'commentInputLayout'", TextInputLayout.class);
        target.commentsLayout = Utils.findRequiredViewAsType(source,  R.id.commentsLayout, "field 'commentsLayout'", LinearLayout.class);
        // R.id.applyButton gets only a click listener and no activity field, so it is a different
        // view from R.id.apply, which is bound to target.apply above.
        view = Utils.findRequiredView(source, R.id.applyButton, "method 'onApplyClick'");
        viewApplyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyClick();
            }
        });
    }

    @Override
    public void unbind() {
        ThaiBasePaymentsMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, so the activity no longer holds the
        // view hierarchy after unbind; a field added to the constructor must also be added here.
        target.apply = null;
        target.addressFirstLineInputLayout = null;
        target.addressFirstLineInput = null;
        target.addressSecondLineInputLayout = null;
        target.addressThirdLineInputLayout = null;
        target.addressSecondLineInput = null;
        target.addressThirdLineInput = null;
        target.paymentDescriptionInput = null;
        target.customerReferenceInput = null;
        target.referenceFirstInput = null;
        target.referenceSecondInput = null;
        target.commentInput = null;
        target.debitAdviceInput = null;
        target.creditAdviceInput = null;
        target.customerReferenceLayout = null;
        target.paymentDescriptionLayout = null;
        target.referenceFirstLayout = null;
        target.referenceSecondLayout = null;
        target.creditAdviceInputLayout = null;
        target.counterpartyAddressSection = null;
        target.debitAdviceLayout = null;
        target.debitAdviceInputLayout = null;
        target.creditAdviceLayout = null;
        target.confirmationLabel = null;
        target.closeDebitAdviceInput = null;
        target.closeCreditAdviceInput = null;
        target.additionalDebitAddressContainer = null;
        target.additionalCreditAddressContainer = null;
        target.addCreditAddressButton = null;
        target.addDebitAddressButton = null;
        target.backIcon = null;
        target.scrollView = null;
        target.commentInputLayout = null;
        target.commentsLayout = null;

        // The listeners hold a reference to the activity; detaching them stops later clicks from
        // calling handlers whose view fields are now null, and releases the activity from the
        // views.
        viewCloseDebitAdviceInput.setOnClickListener(null);
        viewCloseDebitAdviceInput = null;
        viewCloseCreditAdviceInput.setOnClickListener(null);
        viewCloseCreditAdviceInput = null;
        viewAddCreditAddressButton.setOnClickListener(null);
        viewAddCreditAddressButton = null;
        viewAddDebitAddressButton.setOnClickListener(null);
        viewAddDebitAddressButton = null;
        viewApplyButton.setOnClickListener(null);
        viewApplyButton = null;
    }
}
