/*
 * Binds ExecutionDateItem's label and date text views by id in the inflated source and clears them
 * on unbind.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class ExecutionDateItem_ViewBinding implements Unbinder {

    private ExecutionDateItem target;

    public ExecutionDateItem_ViewBinding(ExecutionDateItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, naming the field
        // in the message.
        target.executionDateLabel = Utils.findRequiredViewAsType(source, R.id.executionDateLabel, "field 'executionDateLabel'",android.widget.TextView.class);
        target.executionDate = Utils.findRequiredViewAsType(source, R.id.executionDate, "field 'executionDate'",android.widget.TextView.class);
    }

    @Override
    public void unbind() {
        ExecutionDateItem target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.executionDateLabel = null;
        target.executionDate = null;
    }
}
