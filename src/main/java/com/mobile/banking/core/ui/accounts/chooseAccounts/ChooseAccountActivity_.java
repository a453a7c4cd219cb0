/*
 * Wires ChooseAccountActivity to its layout and intent. onCreate reads the extras, calls the base
 * onCreate with its own view-change notifier installed, and then sets the layout. Each
 * setContentView overload notifies that notifier, which calls onViewChanged to look up the views
 * and run setupViews. onCreateOptionsMenu hands the search item to setupSearchMenu.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.CommonActionBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

@SuppressLint("Registered")
public final class ChooseAccountActivity_ extends ChooseAccountActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only around registration and the base onCreate, and the
		// previous one is then restored, so this activity registers with its own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		// Extras are read before super.onCreate, so the fields are already set when it runs.
		wasRecreated(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.choose_account_activity);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void wasRecreated(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		readIntentExtras();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// These lookups fill the fields that the base class reads, so they must finish before
		// setupViews.
		actionBar = (CommonActionBar) hasViews.internalFindViewById(R.id.commonActionBar);
		recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
		titleView = (TextView) hasViews.internalFindViewById(R.id.toolbarTitle);
		emptyView = hasViews.internalFindViewById(R.id.emptyView);
		progressView = (RelativeLayout) hasViews.internalFindViewById(R.id.progressView);
		setupViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_account_groups, menu);
		searchMenuItem = menu.findItem(R.id.action_search);
		setupSearchMenu(menu.findItem(R.id.action_search));
		return super.onCreateOptionsMenu(menu);
	}

	private void readIntentExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			// Each field is set only when its key is present, so a missing key leaves the earlier
			// value.
			if (extras_.containsKey("EXTRA_ACCOUNT_LIST")) {
				accountNumbers = ((ArrayList<String> ) extras_.getStringArrayList("EXTRA_ACCOUNT_LIST"));
			}
			if (extras_.containsKey("EXTRA_SELECTED_ACCOUNT")) {
				selectedAccountNumber = ((String) extras_.getString("EXTRA_SELECTED_ACCOUNT"));
			}
			if (extras_.containsKey("EXTRA_ALL_ACCOUNT")) {
				// The flag was put as a Boolean extra and is read back with getSerializable.
				showAllAccounts = ((Boolean) extras_.getSerializable("EXTRA_ALL_ACCOUNT"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A replacing intent re-reads the extras, so later reads of the fields see its values.
		readIntentExtras();
	}
}
