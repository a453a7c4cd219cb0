/*
 * Fills the three SingleInputItem fields of an AddressInputItem from its inflated layout and
 * clears them again on unbind(), which may run only once.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class AddressInputItem_ViewBinding implements Unbinder {
    private AddressInputItem target;

    public AddressInputItem_ViewBinding(AddressInputItem target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // found there is not a SingleInputItem.
        target.addressFirstLineInput = Utils.findRequiredViewAsType(source, R.id.addressFirstLineInput, "field 'addressFirstLineInput'", SingleInputItem.class);
        target.addressSecondLineInput = Utils.findRequiredViewAsType(source, R.id.addressSecondLineInput, "field 'addressSecondLineInput'", SingleInputItem.class);
        target.addressThirdLineInput = Utils.findRequiredViewAsType(source, R.id.addressThirdLineInput, "field 'addressThirdLineInput'", SingleInputItem.class);
    }

    @Override
    public void unbind() {
        AddressInputItem target = this.target;
        // Throws on a repeated call, since the target reference is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressFirstLineInput = null;
        target.addressSecondLineInput = null;
        target.addressThirdLineInput = null;
    }

}
