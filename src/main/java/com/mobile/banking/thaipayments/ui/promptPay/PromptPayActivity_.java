/*
 * Binds the PromptPay payment screen's views and intent extras onto the fields of
 * PromptPayActivity and wires its click handlers. onCreate makes this instance's
 * OnViewChangedNotifier current, registers the activity with it and copies the intent extras into
 * fields. It then runs the parent onCreate and restores the previous notifier. setContentView with
 * thai_base_payment_layout fires the notifier, so onViewChanged looks up every view, attaches
 * listeners to the views it found and finally calls setupViews. A later setIntent reloads the
 * extras, and any later setContentView call repeats the whole binding.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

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
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class PromptPayActivity_ extends PromptPayActivity implements HasViews, OnViewChangedListener {
    /**
     * Per-instance notifier. Its only listener is this activity, because wasRecreated registers
     * while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned without null checks, so a view missing from the current layout
        // leaves its field null. Only the listener wiring below guards against that.
        this.backButton = (ImageView) hasViews.internalFindViewById(R.id.backIcon);
        this.accountSelectRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountFromLayout);
        this.selectedAccountView = (TextView) hasViews.internalFindViewById(R.id.accountFromName);
        this.selectedBalanceView = (TextView) hasViews.internalFindViewById(R.id.accountFromNumber);
        this.accountDivider = hasViews.internalFindViewById(R.id.accountFromSeparator);
        this.accountDetailView = (TextView) hasViews.internalFindViewById(R.id.accountFromCompany);
        this.headerView = (TextView) hasViews.internalFindViewById(R.id.toolbarTitle);
        this.recipientNameView = (TextView) hasViews.internalFindViewById(R.id.amountCurrency);
        this.accountRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountToLayout);
        this.payeeNameView = (TextView) hasViews.internalFindViewById(R.id.accountToName);
        this.noteView = (TextView) hasViews.internalFindViewById(R.id.accountToCompany);
        this.emptyStateView = (TextView) hasViews.internalFindViewById(R.id.chooseAccountTo);
        this.amountView = (TextView) hasViews.internalFindViewById(R.id.accountToNumber);
        this.detailsLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.accountToInfoLayout);
        this.feeRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.serviceTypeLayout);
        this.optionsLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.chargesLayout);
        this.feesLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.paymentDescriptionLayout);
        this.memoEditText = (EditText) hasViews.internalFindViewById(R.id.paymentDescriptionInput);
        this.memoInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.paymentDescriptionInputLayout);
        this.amountEditText = (SecureAmountEditText) hasViews.internalFindViewById(R.id.amountInput);
        this.amountInputLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.amountInputLayout);
        this.submitButton = (Button) hasViews.internalFindViewById(R.id.confirmButton);
        this.dateView = (TextView) hasViews.internalFindViewById(R.id.executionDate);
        this.dateRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.executionDateLayout);
        this.serviceTypeName = (TextView) hasViews.internalFindViewById(R.id.serviceTypeName);
        this.counterpartyIdLabel = (TextView) hasViews.internalFindViewById(R.id.counterpartyNameTextView);
        this.counterpartyTypeLabel = (TextView) hasViews.internalFindViewById(R.id.accountToLinesName);
        this.counterpartyLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.accountToInfoLinesLayout);
        this.counterpartyRipple = (MaterialRippleLayout) hasViews.internalFindViewById(R.id.accountToLayoutSeparatedLines);
        this.counterpartyTitleText = (TextView) hasViews.internalFindViewById(R.id.idValueTextView);
        this.counterpartyValueText = (TextView) hasViews.internalFindViewById(R.id.typeOfBeneficiaryTextView);
        this.moreDataButtonLabel = (TextView) hasViews.internalFindViewById(R.id.moreAction);
        this.summaryLabel = (TextView) hasViews.internalFindViewById(R.id.accountToSeparator);
        this.firstOptionRadio = (RadioButton) hasViews.internalFindViewById(R.id.ourRadio);
        this.secondOptionRadio = (RadioButton) hasViews.internalFindViewById(R.id.benRadio);
        // Each click handler is attached only when its view was found; if the view is missing, its
        // handler can never be reached. Every listener forwards the click to the single inherited
        // method named in it, for example the date row to showExecutionDatePicker.
        if (this.dateRipple != null) {
            this.dateRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayActivity_.this.showExecutionDatePicker();
                }
            });
        }
        if (this.moreDataButtonLabel != null) {
            this.moreDataButtonLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayActivity_.this.refreshSession();
                }
            });
        }
        if (this.accountSelectRipple != null) {
            this.accountSelectRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayActivity_.this.clearCachedData();
                }
            });
        }
        if (this.counterpartyRipple != null) {
            this.counterpartyRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayActivity_.this.registerLogoutReceiver();
                }
            });
        }
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayActivity_.this.stopLogoutService();
                }
            });
        }
        if (this.feeRipple != null) {
            this.feeRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayActivity_.this.resetSelectedRecipient();
                }
            });
        }
        // setupViews runs last, after every field above is bound and every listener attached, so
        // it can use any view that was found.
        this.setupViews();
    }

    /**
     * Each extra is copied only when its key is present, so on a later setIntent a missing key
     * keeps the earlier value. With no extras at all, nothing changes.
     */
    private void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("PAYMENT_TYPE_EXTRA")) {
                this.paymentType = extras.getString("PAYMENT_TYPE_EXTRA");
            }
            if (extras.containsKey("PAYMENT_NAME_EXTRA")) {
                this.headerText = extras.getString("PAYMENT_NAME_EXTRA");
            }
            if (extras.containsKey("PAYMENT_DEFAULT_ACCOUNT")) {
                this.accountId = extras.getString("PAYMENT_DEFAULT_ACCOUNT");
            }
            if (extras.containsKey("ORDER_DATA")) {
                // Parcelable results are cast to the expected types, so an extra of another class
                // under the same key throws ClassCastException here.
                this.orderDetails = (OrderDetailsResponse) extras.getParcelable("ORDER_DATA");
            }
            if (extras.containsKey("DETAILS_DATA")) {
                this.paymentDetails = (PaymentDetailsResponse) extras.getParcelable("DETAILS_DATA");
            }
            if (extras.containsKey("COUNTERPARTY_TO_EXTRA")) {
                // The serializable counterparty is cast the same way.
                this.selectedRecipient = (CounterpartyResponse.Counterparty) extras.getSerializable("COUNTERPARTY_TO_EXTRA");
            }
            // PAYMENT_TYPE_EXTRA is read a second time, so this method gives paymentType and
            // paymentTypeCode the same string.
            if (extras.containsKey("PAYMENT_TYPE_EXTRA")) {
                this.paymentTypeCode = extras.getString("PAYMENT_TYPE_EXTRA");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here. This notifier must be current while wasRecreated registers the
        // listener, and the extras are loaded before super.onCreate, so the fields are already
        // filled when the parent's onCreate runs. Afterwards the earlier notifier is put back,
        // leaving the static current notifier as it was before this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        wasRecreated(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the setContentView override below.
        setContentView(R.layout.thai_base_payment_layout);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Each setContentView variant notifies only after the parent has installed the content, so
        // the lookups search the new layout.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Lookups go through the activity's findViewById, which returns null for an id absent from
        // the layout.
        return findViewById(i);
    }

    private void wasRecreated(Bundle bundle) {
        // Registers with whichever notifier is current, which onCreate has just set to this
        // activity's own. The bundle is not read.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadIntentExtras();
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent reloads the extras, overwriting only the fields whose keys it carries.
        loadIntentExtras();
    }
}
