/*
 * Extends OrftActivity so that launch extras reach its fields before the base onCreate runs, and
 * layout views reach them after it. onCreate first copies the intent extras into the inherited
 * fields through stopLogoutService, then runs the base onCreate, then inflates
 * thai_base_payment_layout. Every setContentView overload notifies the per-instance
 * OnViewChangedNotifier, whose registered listener is this activity. onViewChanged then binds the
 * views, attaches the click handlers and ends with setupListeners. setIntent repeats the extras
 * copy, so a later intent refreshes the same fields.
 */
package com.mobile.banking.thaipayments.ui.orft;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class OrftActivity_ extends OrftActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it reaches this activity only because init_ registers the activity
     * while this notifier is the current global one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier the current one and returns the one it
        // replaced, so the registerOnViewChangedListener call in init_ lands on this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Extras are already in the fields when the base onCreate runs, but no view is bound yet,
        // so the view fields are still unset during that call.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere are not routed to
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout goes through the overridden setContentView below, which binds the
        // views; everything that needs a view therefore runs from onViewChanged, after this line.
        setContentView(R.layout.thai_base_payment_layout);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The lookups in onViewChanged go through this method, so they search this activity's
        // content view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        stopLogoutService();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView so that the new views exist when
        // onViewChanged looks them up; any further setContentView call rebinds every field and
        // attaches fresh click listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the current layout has no view with that id, and a view of
        // another type fails the cast with ClassCastException.
        backIcon = ((ImageView) hasViews.internalFindViewById(R.id.backIcon));
        accountFromLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountFromLayout));
        accountFromName = ((TextView) hasViews.internalFindViewById(R.id.accountFromName));
        accountFromNumber = ((TextView) hasViews.internalFindViewById(R.id.accountFromNumber));
        accountFromSeparator = hasViews.internalFindViewById(R.id.accountFromSeparator);
        accountFromCompany = ((TextView) hasViews.internalFindViewById(R.id.accountFromCompany));
        toolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbarTitle));
        amountCurrency = ((TextView) hasViews.internalFindViewById(R.id.amountCurrency));
        accountToLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountToLayout));
        accountToName = ((TextView) hasViews.internalFindViewById(R.id.accountToName));
        accountToCompany = ((TextView) hasViews.internalFindViewById(R.id.accountToCompany));
        chooseAccountTo = ((TextView) hasViews.internalFindViewById(R.id.chooseAccountTo));
        accountToNumber = ((TextView) hasViews.internalFindViewById(R.id.accountToNumber));
        accountToInfoLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.accountToInfoLayout));
        serviceTypeLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.serviceTypeLayout));
        chargesLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.chargesLayout));
        paymentDescriptionLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.paymentDescriptionLayout));
        paymentDescriptionInput = ((EditText) hasViews.internalFindViewById(R.id.paymentDescriptionInput));
        paymentDescriptionInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.paymentDescriptionInputLayout));
        amountInput = ((SecureAmountEditText) hasViews.internalFindViewById(R.id.amountInput));
        amountInputLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.amountInputLayout));
        confirmButton = ((Button) hasViews.internalFindViewById(R.id.confirmButton));
        executionDate = ((TextView) hasViews.internalFindViewById(R.id.executionDate));
        executionDateLayout = ((MaterialRippleLayout) hasViews.internalFindViewById(R.id.executionDateLayout));
        serviceTypeName = ((TextView) hasViews.internalFindViewById(R.id.serviceTypeName));
        // The view with id moreAction is held in amountLabel, and its click handler below calls
        // onSingleTypeAvailable.
        amountLabel = ((TextView) hasViews.internalFindViewById(R.id.moreAction));
        firstRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.ourRadio));
        secondRadioButton = ((RadioButton) hasViews.internalFindViewById(R.id.benRadio));
        // Each click handler is attached only when its view was found, so a layout without that
        // view leaves the click unhandled instead of failing here.
        if (executionDateLayout!= null) {
            executionDateLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftActivity_.this.showDatePicker();
                }

            }
            );
        }
        if (amountLabel!= null) {
            amountLabel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftActivity_.this.onSingleTypeAvailable();
                }

            }
            );
        }
        // Clicks on accountFromLayout call refreshSession, clicks on accountToLayout call
        // clearCachedData, and clicks on the confirm button call registerLogoutReceiver.
        if (accountFromLayout!= null) {
            accountFromLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftActivity_.this.refreshSession();
                }

            }
            );
        }
        if (accountToLayout!= null) {
            accountToLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftActivity_.this.clearCachedData();
                }

            }
            );
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrftActivity_.this.registerLogoutReceiver();
                }

            }
            );
        }
        // setupListeners runs only after every field above has been assigned, so it sees the bound
        // views, which are null where the layout lacks one.
        setupListeners();
    }

    private void stopLogoutService() {
        // Copies only the keys that are present; a missing key, or a missing extras bundle, leaves
        // the corresponding field at its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("PAYMENT_TYPE_EXTRA")) {
                paymentType = extras_.getString("PAYMENT_TYPE_EXTRA");
            }
            if (extras_.containsKey("PAYMENT_NAME_EXTRA")) {
                paymentName = extras_.getString("PAYMENT_NAME_EXTRA");
            }
            if (extras_.containsKey("PAYMENT_DEFAULT_ACCOUNT")) {
                defaultAccount = extras_.getString("PAYMENT_DEFAULT_ACCOUNT");
            }
            if (extras_.containsKey("ORDER_DATA")) {
                // ORDER_DATA and DETAILS_DATA must hold Parcelables of these types and
                // COUNTERPARTY_TO_EXTRA a Serializable Counterparty; any other type fails the cast
                // with ClassCastException.
                orderData = ((OrderDetailsResponse) extras_.getParcelable("ORDER_DATA"));
            }
            if (extras_.containsKey("DETAILS_DATA")) {
                detailsData = ((PaymentDetailsResponse) extras_.getParcelable("DETAILS_DATA"));
            }
            if (extras_.containsKey("COUNTERPARTY_TO_EXTRA")) {
                counterpartyTo = ((CounterpartyResponse.Counterparty) extras_.getSerializable("COUNTERPARTY_TO_EXTRA"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent but does not rebind views or rerun
        // setupListeners.
        stopLogoutService();
    }

}
