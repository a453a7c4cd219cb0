/*
 * ButterKnife binding for OrderChooseStatusActivity: finds four views by id, assigns them to the
 * activity's fields and routes clicks on the choose button to onChooseButtonClick; unbind nulls
 * the fields and removes that listener.
 */
package com.mobile.banking.core.ui.authorization.filters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;

public class OrderChooseStatusActivity_ViewBinding implements Unbinder {
    private OrderChooseStatusActivity target;

    private View viewChooseButton;

    public OrderChooseStatusActivity_ViewBinding(final OrderChooseStatusActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.backIcon, "field 'backIcon'", ImageView.class);
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.statusContainer, "field 'statusContainer'", FlexboxLayout.class);
        // The choose button is both a field and a click target, so its view is also kept here for
        // unbind; a missing or wrongly typed view throws IllegalStateException at bind time.
        view = Utils.findRequiredView(source, R.id.chooseButton, "field 'chooseButton' and method 'onChooseButtonClick'");
        target.chooseButton = Utils.castView(view, R.id.chooseButton, "field 'chooseButton'", Button.class);
        viewChooseButton = view;
        // The debouncing listener ignores repeat taps until the main thread finishes the current
        // one, on top of the activity's own ClickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChooseButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        OrderChooseStatusActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.backIcon = null;
        target.statusContainer = null;
        target.chooseButton = null;

        // Removing the listener drops its captured reference to the activity.
        viewChooseButton.setOnClickListener(null);
        viewChooseButton = null;
    }
}
