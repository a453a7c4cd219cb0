/*
 * Shows a searchable list of counterparty banks for a payment type and returns the chosen bank to
 * the caller. Callers use createIntent, which targets ChooseCounterpartyBankActivity_, the class
 * that fills paymentType from the PAYMENT_TYPE_KEY extra. onSingleTypeAvailable either reuses the
 * bank list held in SelectedBankState or requests one through CardRepository.fetchCardDetails. The
 * list then goes into a SearchFilter, whose filtered results come back through the observer set in
 * installCrashHandler. Choosing a row finishes with RESULT_OK and a SimpleItemModel under
 * BANK_ITEM.
 */
package com.mobile.banking.core.ui.payments.banksBranch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.BankList;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.BankList.Bank;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.data.SimpleItemModel;
import com.mobile.banking.core.util.ext.ToolbarSetup;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;

import java.util.List;

import javax.inject.Inject;

public class ChooseCounterpartyBankActivity extends BaseActivity
        implements BaseBankListAdapter.OnItemSelectedListener<Bank> {

    @Inject
    SelectedBankState banksRepository;
    @Inject
    CardRepository intentHelper;

    CommonActionBar actionBar;
    RecyclerView banksRecyclerView;
    View errorsLayout;
    RelativeLayout progressView;

    private SearchFilter<Bank> banksAdapter;
    /**
     * The full, unfiltered list. It is null until loaded, and clearCachedData redraws it after a
     * search.
     */
    private List<Bank> banks;

    /**
     * Set by ChooseCounterpartyBankActivity_.injectExtras from PAYMENT_TYPE_KEY. It stays null if
     * the extra is missing.
     */
    String paymentType;

    /**
     * Points at the underscore subclass because that class binds the views and reads the
     * PAYMENT_TYPE_KEY extra written here.
     */
    public static Intent createIntent(Context context, String paymentType) {
        Intent intent = new Intent(context, ChooseCounterpartyBankActivity_.class);
        intent.putExtra("PAYMENT_TYPE_KEY", paymentType);
        return intent;
    }

    @Override
    protected void initViews() {
        installCrashHandler();
        crashConfig();
        addOverlayView();
        onSingleTypeAvailable();
    }

    @Override
    public void onItemSelected(Bank item, int position) {
        SimpleItemModel simpleItemModel = SimpleItemModel.builder().withItemId(item.getId()).withItemName(item.getName()).build();
        // The caller reads the chosen bank under BANK_ITEM.
        setResult(Activity.RESULT_OK, new Intent().putExtra("BANK_ITEM", simpleItemModel));
        finish();
    }

    private void installCrashHandler() {
        banksAdapter = new SearchFilter<>(refreshSession(), getDataComponent());
        banksAdapter.getResults().observe(this, listResource -> handleResource(listResource));
    }

    /**
     * The spinner follows the loading flag, and only a successful filter result replaces the rows.
     */
    private void handleResource(Resource<List<Bank>> listResource) {
        setProgressVisible(listResource.isLoading());
        if (listResource.isSuccess()) {
            showBanks(listResource.getData());
        }
    }

    private void crashConfig() {
        ToolbarSetup.setupCommonActionBarWithTitle(this, actionBar, getString(R.string.choose_counterparty_bank));
    }

    private void addOverlayView() {
        banksRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        banksRecyclerView.setLayoutManager(layoutManager);
    }

    private void onSingleTypeAvailable() {
        // The spinner is shown before either path, and showBanks hides it.
        setProgressVisible(true);
        BankList bankList = banksRepository.getBankList();
        // This local paymentType is the id stored with the cached list, and it shadows the field.
        // Example: stored id "A", field "A" and a non-empty list reuse the cache. An empty stored
        // id, a different field value, or a null field (no extra) send a new request with
        // this.paymentType.
        String paymentType = banksRepository.getBankId();
        // Reuse the stored bank list when it was loaded for the same payment type
        if (!TextUtils.isEmpty(paymentType)
                && paymentType.equals(this.paymentType)
                && bankList != null
                && !bankList.getBanks().isEmpty()) {
            banks = bankList.getBanks();
            banksAdapter.setItems(banks);
            showBanks(bankList.getBanks());
        } else {
            // Failures go to the inherited onError. Success replaces banks through onBanksLoaded.
            getDataComponent().subscribe(
                    intentHelper.fetchCardDetails(banksRepository, application.getSessionRepository(), true, this.paymentType),
                    loaded -> onBanksLoaded(loaded), this::onError);
        }
    }

    private void onBanksLoaded(BankList banks) {
        this.banks = banks.getBanks();
        banksAdapter.setItems(this.banks);
        showBanks(this.banks);
    }

    private SearchFilter.Matcher<Bank> refreshSession() {
        return (element, query) -> matchesQuery(element, query);
    }

    /**
     * A bank matches if SearchFilter.startsWithAnyWord accepts either its name or its code for the
     * query. The address is not checked on this screen.
     */
    private static boolean matchesQuery(Bank element, String query) {
        return SearchFilter.startsWithAnyWord(element.getName(), query)
                || SearchFilter.startsWithAnyWord(element.getCode(), query);
    }

    /**
     * Called from ChooseCounterpartyBankActivity_.onCreateOptionsMenu. Typed text goes to
     * banksAdapter.setQuery, and the other two callbacks redraw the full list.
     */
    void setupSearchMenu(MenuItem searchItem) {
        new SearchViewController(this, searchItem).apply(TextFieldConfig.builder()
                .setHint(getString(R.string.counterparty_bank_searching_hint))
                .setInputType(Integer.valueOf(ContextCompat.getColor(this, R.color.white)))
                .setAnchorView(actionBar.getToolbarTitleTextView())
                .setQueryListener(() -> this.clearCachedData())
                .setOnNegativeAction(() -> this.clearCachedData())
                .setCallback(banksAdapter::setQuery)
                .build());
    }

    /**
     * While banks is still null this shows the error layout. The false result is handed back to
     * the search view's callback.
     */
    private boolean clearCachedData() {
        showBanks(banks);
        return false;
    }

    /**
     * A null list shows only the error layout and keeps the previous adapter. An empty list clears
     * the rows and shows the error layout. A non-empty list shows the rows and hides that layout.
     * The spinner is hidden in every case.
     */
    private void showBanks(List<Bank> banks) {
        if (banks == null) {
            registerLogoutReceiver();
        } else if (banks.size() == 0) {
            setupAdapter(banks);
            registerLogoutReceiver();
        } else {
            setupAdapter(banks);
            errorsLayout.setVisibility(View.GONE);
        }
        setProgressVisible(false);
    }

    private void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void registerLogoutReceiver() {
        errorsLayout.setVisibility(View.VISIBLE);
    }

    private void setupAdapter(List<Bank> banks) {
        // A new adapter is built on each call, showing bank names and reporting taps to
        // onItemSelected on this activity.
        BaseBankListAdapter adapter = new BaseBankListAdapter<Bank>(banks, this) {
            @Override
            protected String getItemText(Bank item) {
                return item.getName();
            }
        };
        banksRecyclerView.setAdapter(adapter);
        banksRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
