package com.mobile.banking.core.ui.components.paymentsMore;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.AppResources;
import com.mobile.banking.core.util.components.SecureEditText;

public class AdditionalInfoInputItem_ViewBinding implements Unbinder {
    private AdditionalInfoInputItem target;

    public AdditionalInfoInputItem_ViewBinding(AdditionalInfoInputItem target, View source) {
        this.target = target;

        target.paymentDescriptionLayout = Utils.b(source, AppResources.Id.paymentDescriptionLayout, "field 'paymentDescriptionLayout'", TextInputLayout.class);
        target.customerReferenceLayout = Utils.b(source, AppResources.Id.customerReferenceLayout, "field 'customerReferenceLayout'", TextInputLayout.class);
        target.referenceFirstLayout = Utils.b(source, AppResources.Id.referenceFirstLayout, "field 'referenceFirstLayout'", TextInputLayout.class);
        target.referenceSecondLayout = Utils.b(source, AppResources.Id.referenceSecondLayout, "field 'referenceSecondLayout'", TextInputLayout.class);
        target.paymentDescriptionInput = Utils.b(source, AppResources.Id.paymentDescriptionInput, "field 'paymentDescriptionInput'", EditText.class);
        target.customerReferenceInput = Utils.b(source, AppResources.Id.customerReferenceInput, "field 'customerReferenceInput'", SecureEditText.class);
        target.referenceFirstInput = Utils.b(source, AppResources.Id.referenceFirstInput, "field 'referenceFirstInput'", EditText.class);
        target.referenceSecondInput = Utils.b(source, AppResources.Id.referenceSecondInput, "field 'referenceSecondInput'", EditText.class);
    }

    @Override
    public void unbind() {
        AdditionalInfoInputItem target = this.target;
        // A second unbind() throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the view references held by the item. Any item method that
        // touches them afterwards throws NullPointerException.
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
