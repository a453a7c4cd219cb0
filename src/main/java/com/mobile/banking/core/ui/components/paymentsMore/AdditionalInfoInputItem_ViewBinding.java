/*
 * Connects an AdditionalInfoInputItem to the views of its inflated layout. The constructor looks
 * up each of the eight views by id and stores it in the matching field of the target. unbind()
 * later clears those fields and the reference to the target, and it may run only once.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.SecureEditText;

public class AdditionalInfoInputItem_ViewBinding implements Unbinder {
    private AdditionalInfoInputItem target;

    public AdditionalInfoInputItem_ViewBinding(AdditionalInfoInputItem target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class;
        // ButterKnife's Utils throws IllegalStateException naming the field if the view is missing
        // or has the wrong type, so a layout that lacks one of these ids fails here, at
        // construction.
        target.paymentDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.paymentDescriptionLayout, "field 'paymentDescriptionLayout'", TextInputLayout.class);
        target.customerReferenceLayout = Utils.findRequiredViewAsType(source, R.id.customerReferenceLayout, "field 'customerReferenceLayout'", TextInputLayout.class);
        target.referenceFirstLayout = Utils.findRequiredViewAsType(source, R.id.referenceFirstLayout, "field 'referenceFirstLayout'", TextInputLayout.class);
        target.referenceSecondLayout = Utils.findRequiredViewAsType(source, R.id.referenceSecondLayout, "field 'referenceSecondLayout'", TextInputLayout.class);
        target.paymentDescriptionInput = Utils.findRequiredViewAsType(source, R.id.paymentDescriptionInput, "field 'paymentDescriptionInput'", EditText.class);
        target.customerReferenceInput = Utils.findRequiredViewAsType(source, R.id.customerReferenceInput, "field 'customerReferenceInput'", SecureEditText.class);
        target.referenceFirstInput = Utils.findRequiredViewAsType(source, R.id.referenceFirstInput, "field 'referenceFirstInput'", EditText.class);
        target.referenceSecondInput = Utils.findRequiredViewAsType(source, R.id.referenceSecondInput, "field 'referenceSecondInput'", EditText.class);
    }

    @Override
    public void unbind() {
        AdditionalInfoInputItem target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference first means the binding no longer holds the item after the views
        // are released.
        this.target = null;

        target.paymentDescriptionLayout = null;
        target.customerReferenceLayout = null;
        target.referenceFirstLayout = null;
        target.referenceSecondLayout = null;
        target.paymentDescriptionInput = null;
        target.customerReferenceInput = null;
        target.referenceFirstInput = null;
        target.referenceSecondInput = null;
    }

}
