/*
 * Links CommentItem's comment field to its view, found by id in the inflated source, and clears
 * the field again on unbind.
 */
package com.mobile.banking.core.ui.components.payments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class CommentItem_ViewBinding implements Unbinder {

    private CommentItem target;

    public CommentItem_ViewBinding(CommentItem target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, and names the field in the
        // message.
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'",android.widget.TextView.class);
    }

    @Override
    public void unbind() {
        CommentItem target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comment = null;
    }
}
