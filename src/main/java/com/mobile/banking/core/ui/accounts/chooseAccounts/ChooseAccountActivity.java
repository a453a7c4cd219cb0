/*
 * Lets the user pick one account from the profile's portfolio and returns its id as the activity
 * result. initViews builds the list in a fixed order: toolbar, layout manager, adapter over the
 * resolved accounts, a SearchFilter over those same accounts whose observed results refill the
 * adapter, and finally the preselected account. The search menu feeds query text into the filter,
 * and clearing or closing the search shows the full list again.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.text.SearchViewController;
import com.mobile.banking.core.util.text.TextFieldConfig;
import com.mobile.banking.core.util.components.CommonActionBar;
import com.mobile.banking.core.util.components.SearchFilter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.ext.ToolbarSetup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("Registered")
public class ChooseAccountActivity extends BaseActivity {

	@Inject
	ProfileStore accountsModel;

	@Inject
	StringConverter accountNumberFormatter;

	@Inject
	ValueFormatter amountFormatter;

	@Inject
	AppSettings featureToggles;

	ArrayList<String> accountNumbers;

	String selectedAccountNumber;

	Boolean showAllAccounts;

	MenuItem searchMenuItem;

	CommonActionBar actionBar;
	RecyclerView recyclerView;
	TextView titleView;
	View emptyView;
	RelativeLayout progressView;

	private List<Account> accounts;
	private AccountAdapter adapter;
	private SearchFilter<Account> searchableList;

	/**
	 * Targets ChooseAccountActivity_, which reads these three extras back by the same keys; the
	 * caller receives the chosen id under EXTRA_SELECTED_ACCOUNT.
	 */
	public static Intent createIntent(Context context, Boolean showAllAccounts, ArrayList<String> accountNumbers, String selectedAccount) {
		Intent intent = new Intent(context, ChooseAccountActivity_.class);
		intent.putStringArrayListExtra("EXTRA_ACCOUNT_LIST", accountNumbers);
		intent.putExtra("EXTRA_SELECTED_ACCOUNT", selectedAccount);
		intent.putExtra("EXTRA_ALL_ACCOUNT", showAllAccounts);

		return intent;
	}

	@Override
	protected void initViews() {
		setupToolbar();
		setupLayoutManager();
		// setupAdapter fills accounts, setupSearchFilter hands that list to the filter, and
		// applySelectedAccount needs the adapter, so these calls must keep this order.
		setupAdapter();
		setupSearchFilter();
		applySelectedAccount();
	}

	private void setupToolbar() {
		ToolbarSetup.setupCommonActionBarWithTitle(this, actionBar, getString(R.string.filter_choose_account_title));
	}

	private void setupLayoutManager() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(linearLayoutManager);
	}

	private void setupAdapter() {
		accounts = resolveAccounts();

		adapter = new AccountAdapter(accounts, accountsModel, accountNumberFormatter, amountFormatter, accountsModel.getProfileData().getPersonalData().getHolding());
		recyclerView.setAdapter(adapter);
		recyclerView.getAdapter().notifyDataSetChanged();
		adapter.setOnItemClickListener(this::onAccountSelected);
	}

	private void onAccountSelected(Account account, int position) {
		Intent intent = new Intent();
		// The result reuses the input's EXTRA_SELECTED_ACCOUNT key and carries the account id, the
		// same value filterByAccountNumbers compares.
		intent.putExtra("EXTRA_SELECTED_ACCOUNT", account.getId());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private ArrayList<Account> resolveAccounts() {
		ArrayList<Account> result;
		// showAllAccounts is unboxed here, so the EXTRA_ALL_ACCOUNT extra must have been supplied;
		// a null value throws.
		if (showAllAccounts) {
			result = new ArrayList<>(accountsModel.getProfileData().getPortfolio().getAccounts());
		} else {
			result = filterByAccountNumbers();
		}

		// Portfolio order is kept unless account sorting is enabled in AppSettings.
		return featureToggles.isAccountSortingEnabled() ? sortAccounts(result) : result;
	}

	private ArrayList<Account> filterByAccountNumbers() {
		ArrayList<Account> filteredAccounts = new ArrayList<>();
		for (Account account: accountsModel.getProfileData().getPortfolio().getAccounts()){
			// Matches by account id and keeps portfolio order, so repeated ids in the input do not
			// repeat an account; accountNumbers must be non-null on this path.
			if (accountNumbers.contains(account.getId())){
				filteredAccounts.add(account);
			}
		}
		return filteredAccounts;
	}

	private ArrayList<Account> sortAccounts(ArrayList<Account> accounts) {
		if (accounts != null && accounts.size() > 0)
			Collections.sort(accounts, (Account first, Account second) -> compareAccounts(first, second));

		return accounts;
	}

	private static int compareAccounts(Account option1, Account option2) {
		// Accounts with numbers compare as strings; otherwise Boolean.compare on the null flags
		// puts null numbers last. For example, "123" against null gives compare(false, true) = -1,
		// so "123" comes first, and two nulls are equal.
		return option1.getNumber() != null && option2.getNumber() != null
				? option1.getNumber().compareTo(option2.getNumber())
				: Boolean.compare(option1.getNumber() == null, option2.getNumber() == null);
	}

	private void setupSearchFilter() {
		searchableList = new SearchFilter<>(createMatcher(), getDataComponent());
		searchableList.setItems(accounts);
		// The observer is tied to this activity's lifecycle; each emission updates the progress
		// view and, on success, the list shown.
		searchableList.getResults().observe(this, data -> onResultsChanged(data));
	}

	private void onResultsChanged(Resource<List<Account>> data) {
		progressView.setVisibility(data.isLoading() ? View.VISIBLE : View.GONE);
		if (data.isSuccess()) {
			showAccounts(data.getData());
		}
	}

	private SearchFilter.Matcher<Account> createMatcher() {
		return (account, query) -> matchesQuery(account, query);
	}

	private boolean matchesQuery(Account account, String query) {
		String formattedAccountNumber = accountNumberFormatter.format(account.getNumber());
		// A match is any word of the display name, formatted number or raw number that starts with
		// the query, or the query appearing inside the formatted or raw number.
		return SearchFilter.startsWithAnyWord(account.getDisplayName(), query)
				|| SearchFilter.startsWithAnyWord(formattedAccountNumber, query)
				|| SearchFilter.startsWithAnyWord(account.getNumber(), query)
				|| formattedAccountNumber.contains(query)
				|| (account.getNumber() != null && account.getNumber().contains(query.toLowerCase()));
	}

	private void applySelectedAccount() {
		if (selectedAccountNumber != null) {
			adapter.selectAccount(selectedAccountNumber);
			adapter.notifyDataSetChanged();
		}
	}

	void setupSearchMenu(MenuItem searchMenuItem) {
		// searchableList is bound as the query callback when this runs, so setupSearchFilter must
		// have been called before the options menu is built; both the query listener and the
		// negative action restore the full list.
		new SearchViewController(this, searchMenuItem)
				.apply(TextFieldConfig.builder()
						.setHint(getString(R.string.all_search_hint))
						.setInputType(ContextCompat.getColor(this, R.color.search_query_color))
						.setAnchorView(titleView)
						.setQueryListener(() -> resetSearchResults())
						.setOnNegativeAction(() -> resetSearchResults())
						.setCallback(searchableList::setQuery)
						.build());
	}

	private boolean resetSearchResults() {
		showAccounts(accounts);
		return false;
	}

	private void showAccounts(List<Account> accounts) {
		adapter.updateAccounts(accounts);
		// The empty view shows whenever ValueUtils.isNotEmpty reports false, including after a
		// search with no hits.
		emptyView.setVisibility(ValueUtils.isNotEmpty(accounts) ? View.GONE : View.VISIBLE);
	}
}
