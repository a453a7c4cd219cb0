/*
 * Wires DeviceWarningActivity's fields to views in the inflated layout and sends done-button
 * clicks through a debouncing listener to actionDoneClick; unbind reverses both.
 */
package com.mobile.banking.core.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;

public class DeviceWarningActivity_ViewBinding implements Unbinder {
    private DeviceWarningActivity target;

    private View actionDoneView;

    public DeviceWarningActivity_ViewBinding(final DeviceWarningActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so the layout
        // must contain all four views.
        target.failImageView = Utils.findRequiredViewAsType(source, R.id.failImageView, "field 'failImageView'", ImageView.class);
        target.messageFirstLine = Utils.findRequiredViewAsType(source, R.id.messageFirstLine, "field 'messageFirstLine'", TextView.class);
        target.messageSecondLine = Utils.findRequiredViewAsType(source, R.id.messageSecondLine, "field 'messageSecondLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actionDone, "field 'actionDone' and method 'actionDoneClick'");
        target.actionDone = Utils.castView(view, R.id.actionDone, "field 'actionDone'", Button.class);
        // The done view is kept so that unbind can detach its click listener.
        actionDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.actionDoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceWarningActivity target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.failImageView = null;
        target.messageFirstLine = null;
        target.messageSecondLine = null;
        target.actionDone = null;

        // Removing the listener stops a later click from calling into the released activity.
        actionDoneView.setOnClickListener(null);
        actionDoneView = null;

    }
}
