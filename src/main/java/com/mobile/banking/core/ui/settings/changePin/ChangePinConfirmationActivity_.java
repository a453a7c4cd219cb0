/*
 * Generated subclass that inflates change_pin_confirmation_activity, binds the message text, icon
 * and OK button, and copies the success flag from the launching intent into isSuccess. The extra
 * is read in init, before super.onCreate and before the layout is inflated, and read again
 * whenever setIntent delivers a new intent. Binding follows the notifier pattern: setContentView
 * fires onViewChanged, which assigns the fields, wires OK and then calls setupViews.
 */
package com.mobile.banking.core.ui.settings.changePin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.banking.core.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class ChangePinConfirmationActivity_
    extends ChangePinConfirmationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this activity while it is being created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.change_pin_confirmation_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // isSuccess is filled here, while the notifier swap is still in place and before any view
        // is bound.
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(((HasViews) this));
    }

    // Binds the views of the inflated layout and the OK button click
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.messageText = ((TextView) hasViews.internalFindViewById(R.id.changePinConfirmation));
        this.iconView = ((ImageView) hasViews.internalFindViewById(R.id.changePinConfirmationIcon));
        View view_confirmationChangePinOkButton = hasViews.internalFindViewById(R.id.confirmationChangePinOkButton);
        // The OK handler is attached only when the button exists in the inflated layout.
        if (view_confirmationChangePinOkButton!= null) {
            view_confirmationChangePinOkButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ChangePinConfirmationActivity_.this.onOkButtonClick();
                }

            });
        }
        setupViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CHANGE_PIN_SUCCESS_KEY")) {
                // putExtra with a boolean stores a Boolean, which is Serializable, so this cast
                // holds. With no extras or no key, isSuccess keeps its previous value, which is
                // null on a fresh instance.
                this.isSuccess = ((Boolean) extras_.getSerializable("CHANGE_PIN_SUCCESS_KEY"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extra so isSuccess follows the new intent; this method does not redraw
        // views already set up from the old value.
        injectExtras();
    }

}
