/*
 * Lets the user narrow an accounts list with a switch and a set of account groups, then returns
 * the choice to the caller as an AccountFilterParams result. initViews runs the setup steps in
 * order, and the preselected filter comes last so its values replace the defaults. The group
 * picker is AccountsGroupSelectionActivity, started with GROUPS_REQUEST_CODE. Its answer comes
 * back through onGroupsResult into selectedGroups, which applyFilter later packs into the result
 * intent together with the switch state.
 */
package com.mobile.banking.core.ui.filter.accounts;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import kotlin.Unit;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.ui.components.common.ChooseFilterItem;
import com.mobile.banking.core.ui.filter.accounts.model.AccountFilterParams;
import com.mobile.banking.core.ui.filter.accounts.model.ItemGroup;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.ext.ToolbarSetup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AccountsFilterActivity extends BaseActivity {

    /**
     * Key for both the incoming extra and the result extra, so a caller reads the result back with
     * the same key it used to pass the starting filter.
     */
    static final String EXTRA_ACCOUNT_FILTER_PARAMS = "EXTRA_ACCOUNT_FILTER_PARAMS";

    @Inject
    ProfileStore accountsData;

    Toolbar toolbar;

    ImageView backIcon;

    ChooseFilterItem chooseGroupItem;

    SwitchCompat activeAccountSwitch;

    MaterialRippleLayout activeAccountsSwitchLayout;

    AccountFilterParams filterParams;

    static final int GROUPS_REQUEST_CODE = 444;

    /**
     * Starts empty and is replaced by the preselected list or by a non-null list from the picker.
     * It is also sent to the picker as its preselection, so reopening the picker shows the last
     * choice.
     */
    private ArrayList<ItemGroup> selectedGroups = new ArrayList<>();

    /**
     * Targets the AccountsFilterActivity_ subclass, because that class binds the views and reads
     * EXTRA_ACCOUNT_FILTER_PARAMS back into filterParams.
     */
    public static Intent createIntent(Context context, AccountFilterParams params) {
        return new Intent(context, AccountsFilterActivity_.class)
                .putExtra(EXTRA_ACCOUNT_FILTER_PARAMS, params);
    }

    @Override
    protected void initViews() {
        onItemClick(accountsData);
        setupToolbar();
        setupChooseGroup();
        setupActiveAccountSwitch();
        applyPreselectedFilter();
    }

    /**
     * Returns Unit so that the method reference fits the listener type that
     * ChooseFilterItem.setOnClickListener takes.
     */
    private Unit onChooseGroupClick() {
        openGroupSelection();
        return Unit.INSTANCE;
    }

    private void openGroupSelection() {
        startActivityForResult(AccountsGroupSelectionActivity.createIntent(this, selectedGroups), GROUPS_REQUEST_CODE);
    }

    private void setupChooseGroup() {
        chooseGroupItem.setOnClickListener(this::onChooseGroupClick);
        chooseGroupItem.setChosenValue(getString(R.string.accounts_groups_group_name_all));
    }

    private void setupActiveAccountSwitch() {
        activeAccountsSwitchLayout.setVisibility(isActiveAccountEnabled() ? View.VISIBLE : View.GONE);
        activeAccountSwitch.setOnCheckedChangeListener(this::onSwitchChanged);
        // The listener fires only when the state changes, so it is called once by hand here to
        // start the group item's enabled state in step with the switch; groups can be picked only
        // while the switch is checked.
        onSwitchChanged(activeAccountSwitch, activeAccountSwitch.isChecked());
    }

    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        chooseGroupItem.setItemEnabled(isChecked);
    }

    /**
     * True only when profile data exists and at least one account whose isClosed is true also has
     * getViewOnAccountsList true; an empty account list gives false. For example, accounts
     * [closed, no action] and [open, action] give false, because the open account is dropped by
     * the filter. blockingGet returns at once because fromIterable emits synchronously.
     */
    private boolean isActiveAccountEnabled() {
        return accountsData.getProfileData() != null &&
                Observable.fromIterable(accountsData.getProfileData().getPortfolio().getAccounts())
                        .filter((Predicate<StartupData.Account>) AccountsFilterActivity::isAccountClosed)
                        .any((Predicate<StartupData.Account>) AccountsFilterActivity::hasAccountActions).blockingGet();
    }

    private static boolean isAccountClosed(StartupData.Account acc) throws Exception {
        return ValueUtils.isTrue(acc.isClosed());
    }

    private static boolean hasAccountActions(StartupData.Account acc) throws Exception {
        return ValueUtils.isTrue(acc.getActions().getViewOnAccountsList());
    }

    /**
     * Accepts both OK and CANCELED, so the label is refreshed in either case. A null list, as from
     * a picker that sent no extras, keeps the previous selectedGroups.
     */
    void onGroupsResult(int resultCode, ArrayList<ItemGroup> groups) {
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            if (groups != null) {
                timber.log.Timber.d("RESULT OK " + getClass().getName() + " " + groups.toString(), new Object[0]);
                selectedGroups = groups;
            }
            updateChosenValue(selectedGroups);
        }
    }

    private void setupToolbar() {
        ToolbarSetup.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        backIcon.setOnClickListener(this::onBackIconClick);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Returns without a result when ClickGuard.isBlocked reports true. Groups are sent only while
     * the switch is checked and are null otherwise, and showAll mirrors the switch.
     */
    void applyFilter() {
        if (ClickGuard.isBlocked()) return;

        Intent intent = new Intent();
        intent.putExtra(EXTRA_ACCOUNT_FILTER_PARAMS, AccountFilterParams.builder()
                .groups(activeAccountSwitch.isChecked() ? selectedGroups : null)
                .showAll(activeAccountSwitch.isChecked()).build());
        timber.log.Timber.d("RESULT - " + getClass().getName() + " = " + selectedGroups.toString(), new Object[0]);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets RESULT_CANCELED so the caller gets no filter; the toolbar navigation path finishes
     * without setting a result, which Android also reports as RESULT_CANCELED.
     */
    private void onBackIconClick(View v) {
        backIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void applyPreselectedFilter() {
        if (filterParams != null) {
            if (filterParams.getGroups() != null) {
                timber.log.Timber.d("PRESELECT " + filterParams.toString() + "SIZE" + filterParams.getGroups().size(), new Object[0]);
                selectedGroups = filterParams.getGroups();
                updateChosenValue(selectedGroups);
            }
            // CompoundButton calls its listener only when the checked state actually changes. So a
            // false showAll on an unchecked switch leaves chooseGroupItem in the state set by
            // setupActiveAccountSwitch.
            activeAccountSwitch.setChecked(filterParams.isShowAll());
        }
    }

    /**
     * Compares the list size with the count of predefined groups in the profile. When the counts
     * match, the label shows the "all" text; otherwise 0 groups also show "all", 1 shows that
     * group's key, and more show the count formatted into account_groups_selected. For example,
     * with 3 predefined groups, 3 selected show "all" and 2 show the string with "2".
     */
    private void updateChosenValue(List<ItemGroup> groups) {
        if (getSelectedAccountGroups() == null || getSelectedAccountGroups().size() != groups.size()) {
            switch (groups.size()) {
                case 0:
                    chooseGroupItem.setChosenValue(getString(R.string.accounts_groups_group_name_all));
                    break;
                case 1:
                    chooseGroupItem.setChosenValue(groups.get(0).getKey());
                    break;
                default:
                    chooseGroupItem.setChosenValue(String.format(Locale.ENGLISH,
                            getString(R.string.account_groups_selected), String.valueOf(groups.size())));
                    break;
            }
        } else {
            chooseGroupItem.setChosenValue(getString(R.string.accounts_groups_group_name_all));
        }
    }

    /**
     * Returns null instead of an empty list when no group is predefined; updateChosenValue then
     * always takes the size-based branch.
     */
    private ArrayList<StartupData.AccountGroup> getSelectedAccountGroups() {
        ArrayList<StartupData.AccountGroup> selectedGroups = new ArrayList<>();
        for (StartupData.AccountGroup group : accountsData.getProfileData().getAccountsGroups()) {
            if (group.getPredefined()) selectedGroups.add(group);
        }
        return selectedGroups.size() == 0 ? null : selectedGroups;
    }
}
