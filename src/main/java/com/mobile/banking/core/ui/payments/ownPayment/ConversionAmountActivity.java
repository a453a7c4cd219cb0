/*
 * Screen where the user picks one of two account currencies for a conversion amount, types the
 * amount and confirms it. onCreate sets things up in a fixed order. It gets the view model, then
 * fills the description and the two radio buttons from the launching intent. It then restores any
 * amount and currency passed in, and only after that attaches an input filter and two text
 * watchers to the amount field. Picking a currency updates the label and the watcher's decimal
 * places, and normally clears the amount. Confirming asks the view model for working days for the
 * payment type and currency; when content arrives, the amount and currency go back to the caller
 * and the screen finishes.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.text.AmountInputWatcher;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.base.KotlinBaseActivity;
import com.mobile.banking.core.util.components.SecureAmountEditText;
import com.mobile.banking.core.util.e.SimpleTextWatcher;
import com.mobile.banking.core.util.views.StateViewController;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

public final class ConversionAmountActivity extends KotlinBaseActivity {
    /**
     * Holds the intent builder that createIntent delegates to.
     */
    public static final companion_object COMPANION = new companion_object();
    private final int layoutResId = R.layout.amount_conversion_activity;

    /**
     * Set in addOverlayView, which onCreate runs first; every later step that reads it depends on
     * that order.
     */
    private OwnPaymentViewModel viewModel;
    /**
     * Created at most once, by refreshSession; its decimal places follow the currency label.
     */
    private AmountInputWatcher amountTextWatcher;

    /**
     * Looked up by currency code for the number of decimal places; the result is unboxed, so an
     * entry must exist for every currency the label can show.
     */
    @Inject
    public ProfileStore amountDecimalProvider;

    // Set when a chosen currency is restored, so the restored amount is not cleared.
    private boolean skipNextClear;
    /**
     * Maps view ids to views for findCachedView; created on first use.
     */
    private HashMap viewCache;

    public static final class companion_object {
        private companion_object() {
        }

        /**
         * The amount and currency may be null, and startLogoutWatch reads a null extra as nothing
         * to restore.
         */
        public final Intent buildIntent(Context context, String accountFrom, String accountTo, String paymentType, String chosenAmount, String chosenCurrency) {
            return new Intent(context, ConversionAmountActivity.class).putExtra("ACCOUNT_FROM_CURRENCY", accountFrom).putExtra("ACCOUNT_TO_CURRENCY", accountTo).putExtra("PAYMENT_TYPE", paymentType).putExtra("CHOSEN_AMOUNT", chosenAmount).putExtra("CHOSEN_CURRENCY", chosenCurrency);
        }
    }

    @Override
    protected int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring, inside clearCachedData, runs before the filter and watchers are attached. The
        // restored text is therefore not passed through them, and refreshSession is skipped if
        // restoring already created the watcher.
        this.addOverlayView();
        this.clearCachedData();
        this.installCrashHandler();
        this.refreshSession();
        this.crashConfig();
    }

    private final void installCrashHandler() {
        SecureAmountEditText amountInput = (SecureAmountEditText) this.findCachedView(R.id.amountInput);
        // What the amount field rejects is decided inside UnsupportedCharFilter.
        amountInput.setFilters(new InputFilter[]{new UnsupportedCharFilter()});
    }

    private final void crashConfig() {
        ((SecureAmountEditText) this.findCachedView(R.id.amountInput)).addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OwnPaymentViewModel model = ConversionAmountActivity.getViewModel(ConversionAmountActivity.this);
                SecureAmountEditText amountInput = (SecureAmountEditText) ConversionAmountActivity.this.findCachedView(R.id.amountInput);
                // Confirm stays enabled only while the decimal-formatted text is a positive
                // amount, and this is recomputed on every change.
                ConversionAmountActivity.this.setConfirmEnabled(model.isPositiveAmount(amountInput.getDecimalFormattedText()));
            }
        });
    }

    private final void addOverlayView() {
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(OwnPaymentViewModel.class);
    }

    private final void refreshSession() {
        // Guard against a second watcher, since onCurrencyChosen may already have created one
        // while restoring.
        if (this.amountTextWatcher == null) {
            TextInputLayout layout = (TextInputLayout) this.findCachedView(R.id.amountInputLayout);
            TextView currencyView = (TextView) this.findCachedView(R.id.amountCurrency);
            // Decimal places come from the label's current text, so the label must be set first;
            // setupRadioButtons does that.
            Integer decimalPlaces = this.amountDecimalProvider.getIntegerForKey(currencyView.getText().toString());
            int decimalPlacesValue = decimalPlaces;
            this.amountTextWatcher = new AmountInputWatcher(layout, true, decimalPlacesValue);
            ((SecureAmountEditText) this.findCachedView(R.id.amountInput)).addTextChangedListener(this.amountTextWatcher);
        }
    }

    private final void setConfirmEnabled(boolean enabled) {
        Button confirmButton = (Button) this.findCachedView(R.id.confirmButton);
        confirmButton.setEnabled(enabled);
    }

    private final void clearCachedData() {
        Intent intent = this.getIntent();
        // Both account currencies must be in the extras; calling toString on a missing one would
        // throw.
        String fromCurrency = intent.getExtras().get("ACCOUNT_FROM_CURRENCY").toString();
        Intent intent1 = this.getIntent();
        String toCurrency = intent1.getExtras().get("ACCOUNT_TO_CURRENCY").toString();
        TextView description = (TextView) this.findCachedView(R.id.chooseAmountDescription);
        String format = this.getString(R.string.payment_choose_amount_tip);
        Object[] args = new Object[]{fromCurrency, toCurrency};
        // The tip string gets the from currency as its first argument and the to currency as its
        // second.
        String text = String.format(format, Arrays.copyOf(args, args.length));
        description.setText(text);
        ((AppCompatImageButton) this.findCachedView(R.id.backIcon)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ConversionAmountActivity.this.finish();
            }
        });
        // Radio setup must come first, because restoring a currency compares against the first
        // button's text and toggles buttons whose listeners are installed here.
        this.setupRadioButtons(fromCurrency, toCurrency);
        this.startLogoutWatch();
    }

    private final void setupRadioButtons(String fromCurrency, String toCurrency) {
        AppCompatRadioButton firstRadioButton = (AppCompatRadioButton) this.findCachedView(R.id.firstRadioButton);
        firstRadioButton.setText(fromCurrency);
        AppCompatRadioButton secondRadioButton = (AppCompatRadioButton) this.findCachedView(R.id.secondRadioButton);
        secondRadioButton.setText(toCurrency);
        TextView currencyView = (TextView) this.findCachedView(R.id.amountCurrency);
        AppCompatRadioButton firstButton = (AppCompatRadioButton) this.findCachedView(R.id.firstRadioButton);
        // The label starts on the checked button's currency; if the first is unchecked, the to
        // currency is used.
        String currency = firstButton.isChecked() ? fromCurrency : toCurrency;
        currencyView.setText(currency);
        this.bindListeners(fromCurrency, toCurrency);
    }

    private final void bindListeners(final String fromCurrency, final String toCurrency) {
        ((AppCompatRadioButton) this.findCachedView(R.id.firstRadioButton)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Listeners fire for checking and unchecking alike; onCurrencyChosen ignores the
                // unchecked side, so a switch is handled once.
                ConversionAmountActivity.this.onCurrencyChosen(isChecked, fromCurrency);
            }
        });
        ((AppCompatRadioButton) this.findCachedView(R.id.secondRadioButton)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ConversionAmountActivity.this.onCurrencyChosen(isChecked, toCurrency);
            }
        });
        ((Button) this.findCachedView(R.id.confirmButton)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Confirm starts the working-days request rather than finishing right away.
                ConversionAmountActivity.this.stopLogoutService();
            }
        });
    }

    private final void onCurrencyChosen(boolean isChecked, String currency) {
        if (isChecked) {
            TextView currencyView = (TextView) this.findCachedView(R.id.amountCurrency);
            currencyView.setText(currency);
            // During restoring this runs before onCreate reaches refreshSession, so the watcher is
            // created here from the label just set.
            if (this.amountTextWatcher == null) {
                this.refreshSession();
            }
            AmountInputWatcher watcher = this.amountTextWatcher;
            TextView currencyView1 = (TextView) this.findCachedView(R.id.amountCurrency);
            Integer decimalPlaces = this.amountDecimalProvider.getIntegerForKey(currencyView1.getText().toString());
            // Further input then follows the new currency's decimal places.
            watcher.setDecimalPlaces(decimalPlaces.intValue());
            // Clears the amount after a switch unless a restored currency set skipNextClear.
            this.registerLogoutReceiver();
        }
    }

    // Clears the amount input, unless the next clear is to be skipped.
    private final void registerLogoutReceiver() {
        // The flag is used up by one call. Example: restoring the second currency sets it, and the
        // programmatic check lands here and resets it, keeping the restored amount; a later user
        // switch then clears as usual.
        if (this.skipNextClear) {
            this.skipNextClear = false;
        }
        else {
            ((SecureAmountEditText) this.findCachedView(R.id.amountInput)).setText("");
        }
    }

    private final void stopLogoutService() {
        ((SecureAmountEditText) this.findCachedView(R.id.amountInput)).clearFocus();
        OwnPaymentViewModel model = this.viewModel;
        Intent intent = this.getIntent();
        String paymentType = intent.getExtras().get("PAYMENT_TYPE").toString();
        TextView currencyView = (TextView) this.findCachedView(R.id.amountCurrency);
        // Uses the payment type from the extras and the currency now in the label; each click
        // registers another observer bound to this activity's lifecycle.
        LiveData<Resource<WorkingDays>> data = model.getPaymentsByType(paymentType, currencyView.getText().toString());
        StateViewController<WorkingDays> resultObserver = this.createResultObserver();
        // The controller's content state ends the screen through finishWithResult.
        data.observe(this, resultObserver::render);
    }

    private final void startLogoutWatch() {
        Intent intent = this.getIntent();
        // Only non-null chosen values are restored.
        if (intent.getExtras().get("CHOSEN_AMOUNT") != null) {
            this.restoreChosenAmount();
        }
        Intent intent1 = this.getIntent();
        if (intent1.getExtras().get("CHOSEN_CURRENCY") != null) {
            // The flag is set before restoring so that the currency switch it triggers keeps the
            // restored amount.
            this.skipNextClear = true;
            this.restoreChosenCurrency();
        }
    }

    private final void restoreChosenAmount() {
        Intent intent = this.getIntent();
        String amount = intent.getExtras().get("CHOSEN_AMOUNT").toString();
        ((SecureAmountEditText) this.findCachedView(R.id.amountInput)).setText(amount);
        OwnPaymentViewModel model = this.viewModel;
        SecureAmountEditText amountInput = (SecureAmountEditText) this.findCachedView(R.id.amountInput);
        // The confirm watcher is not attached yet at this point in onCreate, so the button state
        // is computed here directly.
        this.setConfirmEnabled(model.isPositiveAmount(amountInput.getDecimalFormattedText()));
    }

    private final void restoreChosenCurrency() {
        Intent intent = this.getIntent();
        String currency = intent.getExtras().get("CHOSEN_CURRENCY").toString();
        ((TextView) this.findCachedView(R.id.amountCurrency)).setText(currency);
        AppCompatRadioButton firstRadioButton = (AppCompatRadioButton) this.findCachedView(R.id.firstRadioButton);
        // The first button's currency needs no toggling, so the flag is used up here; otherwise it
        // would stop the next real switch from clearing.
        if (currency.equals(firstRadioButton.getText())) {
            this.registerLogoutReceiver();
        }
        else {
            AppCompatRadioButton secondButton = (AppCompatRadioButton) this.findCachedView(R.id.secondRadioButton);
            // Checking the second button fires its listener, which sets decimal places and uses up
            // the flag; unchecking the first then fires with false and does nothing.
            secondButton.setChecked(true);
            AppCompatRadioButton firstButton = (AppCompatRadioButton) this.findCachedView(R.id.firstRadioButton);
            firstButton.setChecked(false);
        }
    }

    private final StateViewController<WorkingDays> createResultObserver() {
        return new StateViewController<WorkingDays>(this) {

            @Override
            protected void showContent(WorkingDays data) {
                super.showContent(data);
                // Arriving content ends the screen with the result.
                ConversionAmountActivity.this.finishWithResult();
            }

            @Override
            protected void showLoading() {
                // Loading is shown through the activity's own loading view, which finishWithResult
                // hides.
                ConversionAmountActivity.this.showLoading();
            }
        };
    }

    private final void finishWithResult() {
        Intent result = new Intent();
        // Returns the raw field text, not the decimal-formatted text used for the positive check.
        result.putExtra("CHOSEN_AMOUNT", String.valueOf(((SecureAmountEditText) this.findCachedView(R.id.amountInput)).getText()));
        result.putExtra("CHOSEN_CURRENCY", ((TextView) this.findCachedView(R.id.amountCurrency)).getText().toString());
        // -1 is Activity.RESULT_OK.
        this.setResult(-1, result);
        this.hideLoading();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        ((SecureAmountEditText) this.findCachedView(R.id.amountInput)).removeTextChangedListener(this.amountTextWatcher);
        super.onDestroy();
    }

    public static final Intent createIntent(Context context, String accountFrom, String accountTo, String paymentType, String chosenAmount, String chosenCurrency) {
        // Static entry point for callers; same extras as buildIntent.
        return ConversionAmountActivity.COMPANION.buildIntent(context, accountFrom, accountTo, paymentType, chosenAmount, chosenCurrency);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null lookup is stored as well, but get then returns null again, so the view is looked
        // up anew next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final OwnPaymentViewModel getViewModel(ConversionAmountActivity activity) {
        // Static accessor that the anonymous watcher in crashConfig uses to reach the view model.
        return activity.viewModel;
    }
}
