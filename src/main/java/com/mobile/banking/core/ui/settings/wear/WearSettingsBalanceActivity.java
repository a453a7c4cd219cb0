/*
 * Lets the user choose a company and enter an amount for the watch balance, then saves them.
 * initViews wires the toolbar, input filter and amount watcher, disables Apply and then fills the
 * form from the stored balance. Apply should be enabled only while a company is chosen and the
 * amount is non-zero; the watcher, the picker result and the prefill each re-check this. Saving
 * puts the company and amount on the stored balance, adds the stored currencies, submits, and on
 * success sends watch data and closes.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.ui.context.SearchContextActivity;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.AmountEditText;
import com.mobile.banking.core.util.text.AmountInputWatcher;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.wear.WearDataSender;

import java.math.BigDecimal;
import java.util.Locale;

import javax.inject.Inject;

public class WearSettingsBalanceActivity extends BaseActivity {

    @Inject
    ProfileStore companyRepository;
    @Inject
    BalanceStore settingsRepository;
    @Inject
    ServiceRequestRepository settingsUseCase;
    @Inject
    WearDataSender wearManager;

    TextInputLayout amountInputLayout;
    AmountEditText amountEditText;
    Button applyButton;
    Toolbar toolbar;

    TextView companyName;
    TextView instruction;

    /**
     * Chosen company id, taken from the stored balance or from the picker result and written onto
     * the balance at save.
     */
    private String companyId;
    /**
     * Set once a company is known and never cleared in this class.
     */
    private boolean companySelected;

    @Inject
    ValueFormatter amountFormatter;

    @Override
    protected void initViews() {
        refreshSession();
        clearCachedData();
        // Disabled first; onSingleTypeAvailable may enable it when the stored balance already has
        // a company and a non-zero amount.
        applyButton.setEnabled(false);
        onSingleTypeAvailable();
    }

    private void onSingleTypeAvailable() {
        CurrencyBalances.BalanceAmount balance = settingsRepository.getCurrencyBalances().getBalance();
        // Hint is the formatter's rendering of zero.
        amountEditText.setHint(amountFormatter.formatNumber(0));

        // Prefill happens only when the balance has a company; a stored amount without a company
        // lands in the else branch and is cleared.
        if (balance != null && balance.getCompanyId() != null) {
            companyId = balance.getCompanyId();
            if (balance.getTotalAmount() != null) {
                // The amount is shown through its plain toString, so no grouping or formatter is
                // applied to the prefill.
                amountEditText.setText(String.format(Locale.US, "%s", balance.getTotalAmount().toString()));
            }
            StartupData.Company item = companyRepository.findItemByKey(companyId);
            companyName.setText(item.getName());
            companySelected = true;
            // Set directly because the watcher added in clearCachedData may already have reacted
            // to the setText above while companySelected was still false.
            applyButton.setEnabled(balance.getTotalAmount() != null && isAmountNonZero(balance.getTotalAmount()));
        } else {
            amountEditText.setText("");
            applyButton.setEnabled(false);
        }
    }

    private void refreshSession() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> isTranslucentStatusBar(v));
    }

    private void isTranslucentStatusBar(View view) {
        onBackPressed();
    }

    private void clearCachedData() {
        // Filter and watcher are attached before the prefill, so the prefilled text passes through
        // them too.
        amountEditText.setFilters(new InputFilter[]{new UnsupportedCharFilter()});
        AmountInputWatcher watcher = new AmountInputWatcher(amountInputLayout);
        // The watcher reports the amount as an Optional; onItemClick recomputes Apply's state from
        // it.
        watcher.setAmountListener(this::onItemClick);
        amountEditText.addTextChangedListener(watcher);
    }

    /**
     * The raw Optional is cast to BigDecimal, so the watcher must deliver a BigDecimal or the cast
     * throws.
     */
    private void onItemClick(java.util.Optional event) {
        // Apply needs a present event, a non-zero amount in it and a chosen company.
        applyButton.setEnabled(event.isPresent() && isAmountNonZero((BigDecimal) event.get()) && companySelected);
    }

    private boolean isAmountNonZero(BigDecimal amount) {
        // compareTo ignores scale, so 0.00 counts as zero here, where equals with ZERO would not.
        return amount.compareTo(BigDecimal.ZERO) != 0;
    }


    void installCrashHandler() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        Intent intent = SearchContextActivity.createIntent(this, true);
        // Request code 212 must match the check in onActivityResult, or the picked company is
        // ignored.
        startActivityForResult(intent, 212);

    }

    void crashConfig() {
        if (ClickGuard.isBlocked()) {
            return;
        }
        showLoading();
        // Disabled before sending to block a second submit. The failure path enables it
        // again.
        applyButton.setEnabled(false);
        CurrencyBalances.BalanceAmount balance = settingsRepository.getCurrencyBalances().getBalance();
        // Company and amount are set on the balance returned by the store (a new one while it has
        // none), which is then sent together with the store's current currencies.
        if (balance == null) balance = settingsRepository.getCurrencyBalances().new BalanceAmount();
        balance.setCompanyId(companyId);
        // The amount is parsed from the field's text at save time, not taken from the watcher's
        // last value.
        balance.setTotalAmount(amountFormatter.parseDecimal(amountEditText.getDecimalFormattedText()));

        // The store's currencies are sent alongside, so the request carries both the balance and
        // the currency list.
        CurrencyBalances param = CurrencyBalances.builder()
                .withBalance(balance)
                .withCurrencies(settingsRepository.getCurrencyBalances().getCurrencies())
                .build();

        // Success goes to onSaveSuccess and an HttpException to checkConnectivity.
        getDataComponent().subscribe(settingsUseCase.submitRequest(settingsRepository, application.getSessionRepository(), param),
                this::onSaveSuccess, this::checkConnectivity);
    }

    private void onSaveSuccess(Object response) {
        // Watch data is pushed only after the save succeeds, then the page closes.
        wearManager.sendAnonymousData(getBaseApplication());
        hideLoading();
        finish();
    }

    private void checkConnectivity(HttpException error) {
        showErrorSnackbar(getString(com.mobile.banking.core.R.string.error));
        hideLoading();
        // Re-enabled without re-checking, since Apply could be tapped only while company and
        // amount had passed the check.
        applyButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 212 && resultCode == Activity.RESULT_OK) {
            // The picker returns the id under the choosedCompanyId extra; the name shown comes
            // from the profile store.
            companyId = data.getExtras().getString("choosedCompanyId");
            StartupData.Company item = companyRepository.findItemByKey(companyId);
            companyName.setText(item.getName());
            companySelected = true;
            // This branch only turns Apply on; with an empty field or a zero amount, Apply keeps
            // whatever state it had.
            if (!ValueUtils.isNullOrEmpty(amountEditText.getText().toString()) &&
                    isAmountNonZero(new BigDecimal(amountEditText.getDecimalFormattedText()))) {
                applyButton.setEnabled(true);
            }
        }
    }

    void addOverlayView() {
        finish();
    }
}
