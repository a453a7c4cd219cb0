/*
 * AndroidAnnotations subclass of ChangePinActivity that inflates change_pin_activity and binds its
 * views. onCreate registers the activity with its own OnViewChangedNotifier, and every
 * setContentView overload fires that notifier, which calls back into onViewChanged. onViewChanged
 * looks up the three PIN containers, the success container, the three PIN fields and the two
 * keyboards, wires the back icon, and only then calls setupViews.
 */
package com.mobile.banking.core.ui.settings.changePin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.secured.PinKeyboardEditText;
import com.mobile.banking.core.util.secured.SafetyKeyboard;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class ChangePinActivity_
    extends ChangePinActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while it is being created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        // init must run while this activity's notifier is the current one, because
        // registerOnViewChangedListener registers against whichever notifier is current at that
        // moment.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier limits the swap to this creation, so listeners
        // registered afterwards are not attached to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate goes through the overridden setContentView below, which
        // fires the notifier and so runs onViewChanged to bind the fields.
        setContentView(R.layout.change_pin_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById, so an id that is not in the layout yields null rather than an error.
        return findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(((HasViews) this));
    }

    // Binds the views of the inflated layout and the back icon click
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.firstPinContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.enterCurrentPINContainer));
        this.secondPinContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.newPinContainer));
        this.thirdPinContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.enterNewPINContainer));
        this.successContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.repeatNewPINContainer));
        this.firstPinField = ((PinKeyboardEditText) hasViews.internalFindViewById(R.id.inputCurrentPIN));
        this.secondPinField = ((PinKeyboardEditText) hasViews.internalFindViewById(R.id.inputNewPIN));
        this.thirdPinField = ((PinKeyboardEditText) hasViews.internalFindViewById(R.id.inputRepeatNewPIN));
        this.firstKeyboard = ((SafetyKeyboard) hasViews.internalFindViewById(R.id.inputCurrentPinKeyboard));
        this.secondKeyboard = ((SafetyKeyboard) hasViews.internalFindViewById(R.id.inputNewPinKeyboard));
        View view_backIcon = hasViews.internalFindViewById(R.id.backIcon);
        // If the layout has no back icon, no click handler is installed and resetAndFinish cannot
        // be reached from this view.
        if (view_backIcon!= null) {
            view_backIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChangePinActivity_.this.resetAndFinish();
                }

            });
        }
        // Runs after every field above is assigned, so setupViews sees the bound views; any of
        // them is null if its id is absent from the layout.
        setupViews();
    }

}
