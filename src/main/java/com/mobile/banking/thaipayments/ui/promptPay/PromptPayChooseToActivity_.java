/*
 * Binds PromptPayChooseToActivity to the promptpay_choose_to_activity layout and fills its fields
 * from the intent. onCreate makes this instance's notifier current, registers the activity,
 * resolves the two label colours and loads the three counterparty extras. It then runs the parent
 * onCreate and restores the old notifier. Setting the layout fires onViewChanged, which looks up
 * the input, its layout, the radios, the apply button, the four id-type labels and the back icon,
 * wires their clicks and calls setupViews.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.util.components.SecureEditText;
import com.mobile.banking.resources.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

@SuppressLint("Registered")
public final class PromptPayChooseToActivity_ extends PromptPayChooseToActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned without null checks, so a view missing from the layout leaves its field null.
        this.totalPriceSecureTextView = (SecureEditText) hasViews.internalFindViewById(R.id.identificationInput);
        this.totalPriceLayout = (TextInputLayout) hasViews.internalFindViewById(R.id.identificationInputLayout);
        this.buyActionBtn = (RadioButton) hasViews.internalFindViewById(R.id.government);
        this.exchangeLabel = (RadioButton) hasViews.internalFindViewById(R.id.business);
        this.fineNote = (RadioButton) hasViews.internalFindViewById(R.id.consumer);
        this.finishBtn = (Button) hasViews.internalFindViewById(R.id.apply);
        // Only labels found in the layout join the list, in the order mobile number, tax id,
        // national id, e-wallet id. A missing label shifts the later ones down, which changes the
        // type restoreState picks by index.
        ArrayList<TextView> arrayList = new ArrayList<>();
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.mobileNumber);
        TextView textView2 = (TextView) hasViews.internalFindViewById(R.id.taxId);
        TextView textView3 = (TextView) hasViews.internalFindViewById(R.id.nationalId);
        TextView textView4 = (TextView) hasViews.internalFindViewById(R.id.eWalletId);
        View backView = hasViews.internalFindViewById(R.id.backIcon);
        if (textView != null) {
            arrayList.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each label passes itself to onTypeSelected, which compares its id to choose
                    // the type.
                    PromptPayChooseToActivity_.this.onTypeSelected((TextView) view);
                }
            });
        }
        if (textView2 != null) {
            arrayList.add(textView2);
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayChooseToActivity_.this.onTypeSelected((TextView) view);
                }
            });
        }
        if (textView3 != null) {
            arrayList.add(textView3);
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayChooseToActivity_.this.onTypeSelected((TextView) view);
                }
            });
        }
        if (textView4 != null) {
            arrayList.add(textView4);
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayChooseToActivity_.this.onTypeSelected((TextView) view);
                }
            });
        }
        // Apply goes through crashConfig and the back icon through addOverlayView, so only apply
        // returns a result.
        if (this.finishBtn != null) {
            this.finishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayChooseToActivity_.this.crashConfig();
                }
            });
        }
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromptPayChooseToActivity_.this.addOverlayView();
                }
            });
        }
        // The list is stored only after all lookups, just before setupViews runs.
        this.fieldRendered = arrayList;
        this.setupViews();
    }

    /**
     * Each field is set only when its key is present. A key mapped to null still sets its field to
     * null.
     */
    private void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("COUNTERPARTY_ID_VALUE_KEY")) {
                this.orderID = extras.getString("COUNTERPARTY_ID_VALUE_KEY");
            }
            if (extras.containsKey("COUNTERPARTY_TYPE_KEY")) {
                this.orderType = extras.getString("COUNTERPARTY_TYPE_KEY");
            }
            if (extras.containsKey("COUNTERPARTY_ID_TYPE")) {
                this.quoteID = extras.getString("COUNTERPARTY_ID_TYPE");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This notifier must be current while wasRecreated registers the listener. The old
        // notifier is restored after the parent onCreate, and the layout is set last.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        wasRecreated(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.promptpay_choose_to_activity);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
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
        return findViewById(i);
    }

    private void wasRecreated(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Colours are resolved before any layout is set, so highlightSelectedType can compare
        // label colours against them.
        this.orange = ContextCompat.getColor(this, R.color.prompt_pay_identification_highlight);
        this.quanOrder = ContextCompat.getColor(this, R.color.black);
        loadIntentExtras();
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent overwrites only the fields whose keys it carries.
        loadIntentExtras();
    }
}
