/*
 * Lets the user edit an account-history filter and hand it back to the caller; the filter covers
 * accounts, a date period, credit and debit kinds and an amount range. createIntent packs an
 * OperationsFilter and two flags into the Intent. initViews wires the listeners, and
 * readIntentFilters then copies the incoming filter into the widgets and the fields
 * selectedAccountIds, dateFromMillis/dateToMillis, creditsSelected/debitsSelected and
 * selectedPeriod. The account chooser and the custom-date screen are started for a result, and
 * onActivityResult writes their answers back into those same fields. refreshSession validates the
 * form, writes the fields back into the filter and finishes with RESULT_OK through
 * returnFilterResult.
 */
package com.mobile.banking.core.ui.accounts.operations.filters;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseSelectableAccountActivity_;
import com.mobile.banking.core.ui.accounts.operations.CustomDateActivity;
import com.mobile.banking.core.ui.components.common.ChooseFilterAccountItem;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.text.AmountInputWatcher;
import com.mobile.banking.core.util.text.AmountRangeValidator;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.components.AmountEditText;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.core.util.ext.ToolbarSetup;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Launched through AccountHistoryFiltersActivity_, which createIntent targets and which assigns
 * the view fields declared below.
 */
@SuppressLint("Registered")
public class AccountHistoryFiltersActivity extends BaseActivity {

    /**
     * Builds the launch Intent for the subclass AccountHistoryFiltersActivity_. accId may be null,
     * and readAccountExtras then leaves the account chooser enabled. customDateSet tells
     * parseStoredDates and selectPeriodFromDates whether the stored dates came from the custom
     * picker.
     */
    public static Intent createIntent(Context context, OperationsRequest.OperationsFilter filterData, String accId, boolean activeAccountsOnly, boolean customDateSet) {
        Intent intent = new Intent(context, AccountHistoryFiltersActivity_.class);
        intent.putExtra(KEY_ACTIVE_ACCOUNTS, activeAccountsOnly);
        intent.putExtra(KEY_FILTER_DATA, filterData);
        intent.putExtra(CUSTOM_DATE_SET_KEY, customDateSet);
        intent.putExtra(ACCOUNT_ID_KEY, accId);
        return intent;
    }

    /**
     * onActivityResult uses these request codes to tell the account-chooser result from the
     * custom-date result.
     */
    private static final int REQ_CODE_CHOOSE_ACCOUNTS = 512;
    private static final int REQ_CODE_CHOOSE_DATES = 555;

    /**
     * returnFilterResult puts its result under the same keys as the launch Intent: the filter, the
     * switch state and the custom-date flag.
     */
    static final String KEY_FILTER_DATA = "filterData";
    private static final String KEY_ACTIVE_ACCOUNTS = "activeAccounts";
    static final String CUSTOM_DATE_SET_KEY = "CUSTOM_DATE_SET_KEY";
    private static final String ACCOUNT_ID_KEY = "AccId";

    /**
     * Values stored in the filter's kinds list. selectedKinds emits them in the order DEBIT,
     * CREDIT.
     */
    private static final String DEBIT = "DEBIT";
    private static final String CREDIT = "CREDIT";

    @Inject
    ProfileStore accountsService;
    @Inject
    DateSelection dateHelper;
    @Inject
    StringConverter currencyHelper;
    @Inject
    ValueFormatter dateFormatter;

    TextInputLayout amountToLayout;
    TextInputLayout amountFromLayout;
    RadioButton todayRadio;
    RadioButton periodRadio;
    RadioButton customRadio;
    Toolbar toolbar;
    TextView companyNameView;
    ChooseFilterAccountItem accountItem;
    Button creditsButton;
    Button debitsButton;
    AmountEditText amountFromField;
    AmountEditText amountToField;
    TextView noKindErrorView;
    SwitchCompat activeAccountSwitch;
    MaterialRippleLayout activeAccountSwitchLayout;

    /**
     * Bounds of the custom range in epoch milliseconds. They stay null until readDateExtras or a
     * picker result sets them, and installCrashHandler forwards them only when both are set.
     */
    private Long dateFromMillis;
    private Long dateToMillis;
    /**
     * The radio last accepted. onCustomChecked does not change it, so a cancelled date pick can
     * restore the previous choice in onActivityResult.
     */
    private RadioButton selectedRadio;
    /**
     * Ids picked in the account chooser. An empty list means no restriction and is sent as null
     * accountIds.
     */
    private ArrayList<String> selectedAccountIds = new ArrayList<>();
    /**
     * Holds the ids from loadAccountNames of accounts eligible for the current switch state. Only
     * its size is read, to detect that every eligible account is selected.
     */
    private List<String> accountNames = new ArrayList<>();
    /**
     * Toggle state of the credit and debit chips. crashConfig and addOverlayView flip these flags.
     */
    private boolean creditsSelected = false;
    private boolean debitsSelected = false;
    private OperationsRequest.OperationsFilter filter = new OperationsRequest.OperationsFilter();
    /**
     * 0 means no period was recorded, 1 today, 2 period, 3 custom. The radio listeners set it and
     * checkPeriodRadio reads it.
     */
    private int selectedPeriod = 0;
    private boolean customDateSet = false;

    /**
     * Order matters here. The period listeners and the switch listener are registered before
     * readIntentFilters, so its setChecked calls fire them and update selectedPeriod and the
     * account selection. loadAccountNames runs before that, so refreshAccountSummary has the
     * eligible count. selectedRadio starts as todayRadio, the fallback for a cancelled date pick.
     */
    @Override
    protected void initViews() {
        onItemClick(accountsService);
        selectedRadio = todayRadio;

        clearCachedData();
        loadAccountNames();
        setupToolbar();
        setupPeriodListeners();
        setupPeriodText();
        setupAmountFilters();
        stopLogoutService();
        readIntentFilters();
    }

    /**
     * Only attaches the account row's click handler, which opens the chooser.
     */
    private void clearCachedData() {
        accountItem.setOnClickListener(this::onAccountItemClicked);
    }

    private Unit onAccountItemClicked() {
        registerLogoutReceiver();
        return Unit.INSTANCE;
    }

    /**
     * Opens the account chooser with the current selection and switch state. Its answer comes back
     * under REQ_CODE_CHOOSE_ACCOUNTS.
     */
    private void registerLogoutReceiver() {
        startActivityForResult(ChooseSelectableAccountActivity_.createIntentWithActiveFlag(this, selectedAccountIds, Boolean.valueOf(activeAccountSwitch.isChecked())), REQ_CODE_CHOOSE_ACCOUNTS);
    }

    /**
     * Shows the switch row only when startLogoutWatch finds a qualifying account, then listens for
     * toggles.
     */
    private void stopLogoutService() {
        activeAccountSwitchLayout.setVisibility(startLogoutWatch() ? View.VISIBLE : View.GONE);
        activeAccountSwitch.setOnCheckedChangeListener(this::onActiveAccountChecked);
    }

    /**
     * A toggle changes which accounts are eligible, so the selection is dropped and the eligible
     * ids are reloaded. With the selection empty, refreshAccountSummary shows the all-accounts
     * label.
     */
    private void onActiveAccountChecked(CompoundButton buttonView, boolean isChecked) {
        selectedAccountIds = new ArrayList<>();
        loadAccountNames();
        refreshAccountSummary();
    }

    /**
     * True only when profile data exists and at least one account passes both checks. Its isClosed
     * flag must satisfy ValueUtils.isTrue, and it must also have the viewHistory action. any stops
     * at the first match, and blockingGet waits for the answer on the calling thread.
     */
    private boolean startLogoutWatch() {
        return (accountsService.getProfileData() != null) && (Boolean) Observable.fromIterable(accountsService.getProfileData().getPortfolio().getAccounts())
                .filter((Predicate<StartupData.Account>) AccountHistoryFiltersActivity::isActiveAccountValid)
                .any((Predicate<StartupData.Account>) this::onItemClick)
                .blockingGet();
    }

    private static boolean isActiveAccountValid(StartupData.Account it) throws Exception {
        return ValueUtils.isTrue(it.isClosed());
    }

    private boolean onItemClick(StartupData.Account it) {
        return ValueUtils.isTrue(it.getActions().getViewHistory());
    }

    private void setupToolbar() {
        ToolbarSetup.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(this::isTranslucentStatusBar);
    }

    /**
     * The navigation icon closes the screen without calling setResult, so the caller gets the
     * default cancelled result.
     */
    private void isTranslucentStatusBar(View it) {
        finish();
    }

    /**
     * The period radio is labelled with the month name of dateHelper's calendar.
     */
    private void setupPeriodText() {
        Calendar calendar = dateHelper.createCalendar();
        periodRadio.setText(dateFormatter.formatMonthName(calendar.getTime()));
    }

    /**
     * Both fields get a range validator that reports into amountToLayout. Editing either side
     * therefore re-checks the pair, and any range error lands on the To layout, which
     * refreshSession checks. Each field also gets an AmountInputWatcher bound to its own layout.
     */
    private void setupAmountFilters() {
        amountFromField.setFilters(new InputFilter[]{new UnsupportedCharFilter()});
        amountToField.setFilters(new InputFilter[]{new UnsupportedCharFilter()});

        amountFromField.addTextChangedListener(new AmountRangeValidator(amountFromField, amountToField, amountToLayout,
                getString(R.string.filter_bad_amount_range_error),
                getString(R.string.all_amount_validator_error_message)));

        amountToField.addTextChangedListener(new AmountRangeValidator(amountFromField, amountToField, amountToLayout,
                getString(R.string.filter_bad_amount_range_error),
                getString(R.string.all_amount_validator_error_message)));

        amountFromField.addTextChangedListener(new AmountInputWatcher(amountFromLayout));
        amountToField.addTextChangedListener(new AmountInputWatcher(amountToLayout));
    }

    private void readIntentFilters() {
        // Without the filter extra the fields keep their initial values: no accounts picked, both
        // kind flags false, empty amounts and null custom dates.
        if (!getIntent().hasExtra(KEY_FILTER_DATA)) return;

        filter = (OperationsRequest.OperationsFilter) getIntent().getSerializableExtra(KEY_FILTER_DATA);
        customDateSet = getIntent().getBooleanExtra(CUSTOM_DATE_SET_KEY, false);

        // A missing or null Serializable extra becomes an empty filter, so the readers below can
        // dereference filter.
        if (filter == null) filter = new OperationsRequest.OperationsFilter();

        // Accounts are read first, because the switch listener fired in readAccountExtras resets
        // the selection. The later readers only read filter.
        readAccountExtras();
        readDateExtras();
        readTypeFilters();
        readAmountFilters();
    }

    private void readAccountExtras() {
        // Defaults to checked when the extra is absent. Set first, as its listener drops the
        // selection that is read below.
        activeAccountSwitch.setChecked(getIntent().getBooleanExtra(KEY_ACTIVE_ACCOUNTS, true));

        // A fixed account id pins the selection to that account, disables the chooser and hides
        // the switch row. A non-null filter.getAccountIds still replaces that list below.
        if (getIntent().hasExtra(ACCOUNT_ID_KEY) && getIntent().getStringExtra(ACCOUNT_ID_KEY) != null) {
            selectedAccountIds.clear();
            selectedAccountIds.add(getIntent().getStringExtra(ACCOUNT_ID_KEY));
            accountItem.setItemEnabled(false);
            activeAccountSwitchLayout.setVisibility(View.GONE);
        } else {
            accountItem.setItemEnabled(true);
        }

        if (filter.getAccountIds() != null) {
            // Copying keeps later edits off the filter's own list.
            selectedAccountIds = new ArrayList<>(filter.getAccountIds());
        }

        refreshAccountSummary();
    }

    /**
     * When both stored dates exist, the radios are matched against them. Otherwise the custom
     * range defaults to one week ago through dateHelper's date calendar. Either way
     * checkPeriodRadio then re-selects the radio from selectedPeriod.
     */
    private void readDateExtras() {
        if (filter.getDateFrom() != null && (filter.getDateTo() != null)) {
            selectPeriodFromDates();
            parseStoredDates();
        } else {
            dateFromMillis = dateHelper.getWeekAgoCalendar().getTimeInMillis();
            dateToMillis = dateHelper.getDateCalendar().getTimeInMillis();
        }

        checkPeriodRadio();
    }

    /**
     * Only custom dates need their millis restored, because storePeriodFilter recomputes the
     * presets on apply. A parse failure is logged, and the millis keep their previous values (null
     * on first load).
     */
    private void parseStoredDates() {
        if (customDateSet) {
            try {
                dateFromMillis = dateFormatter.parseRawDate(filter.getDateFrom()).getTime();
                dateToMillis = dateFormatter.parseRawDate(filter.getDateTo()).getTime();
            } catch (ParseException ex) {
                CrashlyticsLogger.logError(ex);
            }
        }
    }

    /**
     * selectedPeriod was set by a radio listener when selectPeriodFromDates checked a radio. 0 (no
     * match) matches no case and leaves the radios untouched.
     */
    private void checkPeriodRadio() {
        switch (selectedPeriod) {
            case 1:
                selectRadio(todayRadio);
                break;
            case 2:
                selectRadio(periodRadio);
                break;
            case 3:
                selectRadio(customRadio);
                break;
        }
    }

    /**
     * Records the radio so a cancelled date pick falls back to it, and clears the other two.
     */
    private void selectRadio(RadioButton radio) {
        selectedRadio = radio;
        radio.setChecked(true);
        uncheckOtherRadios(radio);
    }

    /**
     * Checking a radio fires its listener, and the today and period listeners also clear
     * customDateSet. If customDateSet is false and the dates match neither preset, no radio gets
     * checked.
     */
    private void selectPeriodFromDates() {
        if (customDateSet) {
            customRadio.setChecked(true);
        } else if (isTodayPeriod()) {
            todayRadio.setChecked(true);
        } else if (isLastPeriod()) {
            periodRadio.setChecked(true);
        }
    }

    /**
     * Compares the stored strings with the formatInputDate text of the today preset, one week ago
     * through dateHelper's date calendar.
     */
    private boolean isTodayPeriod() {
        return filter.getDateFrom().equals(dateFormatter.formatInputDate(dateHelper.getWeekAgoCalendar().getTime()))
                && filter.getDateTo().equals(dateFormatter.formatInputDate(dateHelper.getDateCalendar().getTime()));
    }

    /**
     * Same comparison against the dateFrom and dateTo entries of getMonthBounds.
     */
    private boolean isLastPeriod() {
        return filter.getDateFrom().equals(dateFormatter.formatInputDate((Date) dateHelper.getMonthBounds().get("dateFrom")))
                && filter.getDateTo().equals(dateFormatter.formatInputDate((Date) dateHelper.getMonthBounds().get("dateTo")));
    }

    private void readTypeFilters() {
        // Stored inverted, because the toggles below flip both flags once.
        if (filter.getKinds() != null) {
            creditsSelected = !filter.getKinds().contains(CREDIT);
            debitsSelected = !filter.getKinds().contains(DEBIT);
        }

        // Called for their effect: each flips its flag, restyles its chip and updates the no-kind
        // error.
        crashConfig();
        addOverlayView();
    }

    /**
     * Each bound is shown through ValueFormatter.formatNumber. The field's formatting is switched
     * on only for that setText.
     */
    private void readAmountFilters() {
        if (filter.getAmountFrom() != null) {
            amountFromField.setFormatEnabled(true);
            amountFromField.setText(ValueFormatter.formatNumber((Number) filter.getAmountFrom()));
            amountFromField.setFormatEnabled(false);
        }
        if (filter.getAmountTo() != null) {
            amountToField.setFormatEnabled(true);
            amountToField.setText(ValueFormatter.formatNumber((Number) filter.getAmountTo()));
            amountToField.setFormatEnabled(false);
        }
    }

    private void refreshAccountSummary() {
        // An empty selection, or one the same size as the eligible list, shows the all-accounts
        // label. One id shows that account's name and its number parsed by currencyHelper. More
        // show the selected label and the count, e.g. 3 of 5 gives "<label>: 3". Locale.US fixes
        // the digit style of %d.
        if (selectedAccountIds.size() == 0 || selectedAccountIds.size() == accountNames.size()) {
            showAccountSummary(getString(R.string.accounts_groups_group_name_all), false, null);
        } else if (selectedAccountIds.size() == 1) {
            StartupData.Account account = accountsService.findContactByType(selectedAccountIds.get(0));
            showAccountSummary(account.getDisplayName(), true, currencyHelper.parse(account.getNumber()));
        } else {
            showAccountSummary(String.format(Locale.US, "%s: %d", getString(R.string.account_operations_filters_selected), selectedAccountIds.size()), false, null);
        }
    }

    private void showAccountSummary(String name, Boolean numberVisible, String number) {
        accountItem.setName(name);
        accountItem.setNumberVisible(numberVisible);
        accountItem.setNumber(number);
    }

    private void setupPeriodListeners() {
        todayRadio.setOnCheckedChangeListener(this::onTodayChecked);
        periodRadio.setOnCheckedChangeListener(this::onPeriodChecked);
        customRadio.setOnCheckedChangeListener(this::onCustomChecked);
    }

    /**
     * The today and period listeners clear customDateSet, so a later apply is not reported as a
     * custom range.
     */
    private void onTodayChecked(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            selectedRadio = todayRadio;
            uncheckOtherRadios(selectedRadio);
            selectedPeriod = 1;
            customDateSet = false;
        }
    }

    private void onPeriodChecked(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            selectedRadio = periodRadio;
            uncheckOtherRadios(selectedRadio);
            selectedPeriod = 2;
            customDateSet = false;
        }
    }

    /**
     * Leaves selectedRadio at the previous radio while the picker is open. onActivityResult moves
     * it to customRadio only on success.
     */
    private void onCustomChecked(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            uncheckOtherRadios(customRadio);
            selectedPeriod = 3;
        }
    }

    /**
     * Keeps the three radios mutually exclusive by hand. equals compares the views by reference.
     */
    private void uncheckOtherRadios(RadioButton radio) {
        RadioButton[] radios = {todayRadio, periodRadio, customRadio};

        for (RadioButton it : radios) {
            if (!it.equals(radio)) it.setChecked(false);
        }
    }

    /**
     * Opens the custom-date screen under REQ_CODE_CHOOSE_DATES. The range and custom flag go along
     * only when both bounds are known, and the max-date flag is always set. The custom radio's
     * click listener calls this.
     */
    void installCrashHandler() {
        Intent intent = new Intent(this, CustomDateActivity.class);

        if (dateFromMillis != null && dateToMillis != null) {
            intent.putExtra("DATE_FROM_KEY", dateFromMillis);
            intent.putExtra("DATE_TO_KEY", dateToMillis);
            intent.putExtra(CUSTOM_DATE_SET_KEY, customDateSet);
        }

        intent.putExtra("SET_MAX_DATE_FROM_KEY", true);

        startActivityForResult(intent, REQ_CODE_CHOOSE_DATES);
    }

    /**
     * Collects, synchronously, the ids of accounts AccountViewRules accepts for the current switch
     * state. Without profile data the previous list stays.
     */
    private void loadAccountNames() {
        if (accountsService.getProfileData() != null) {
            accountNames = (List) Observable.fromIterable(accountsService.getProfileData().getPortfolio().getAccounts())
                    .filter((Predicate<StartupData.Account>) this::onCounterpartyClick)
                    .map((Function<StartupData.Account, String>) StartupData.Account::getId)
                    .toList().map((Function<List, ArrayList>) ArrayList::new).blockingGet();
        }
    }

    private boolean onCounterpartyClick(StartupData.Account it) throws Exception {
        return AccountViewRules.isStateChanged(activeAccountSwitch.isChecked(), it);
    }

    /**
     * Flips creditsSelected and restyles the chip to match. The no-kind error shows while neither
     * kind is on.
     */
    void crashConfig() {
        creditsSelected = !creditsSelected;

        creditsButton.setBackground(ContextCompat.getDrawable(this, creditsSelected ? R.drawable.chips_ripple_filled : R.drawable.chips_ripple_not_filled));
        creditsButton.setTextColor(ContextCompat.getColor(this, creditsSelected ? R.color.chips_selected_text_color : R.color.chips_unselected_text_color));

        noKindErrorView.setVisibility(selectedKinds().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as crashConfig, for the debit flag and chip.
     */
    void addOverlayView() {
        debitsSelected = !debitsSelected;

        debitsButton.setBackground(ContextCompat.getDrawable(this, debitsSelected ? R.drawable.chips_ripple_filled : R.drawable.chips_ripple_not_filled));
        debitsButton.setTextColor(ContextCompat.getColor(this, debitsSelected ? R.color.chips_selected_text_color : R.color.chips_unselected_text_color));

        noKindErrorView.setVisibility(selectedKinds().size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Back icon: sets the cancelled result explicitly, then goes back.
     */
    void onSingleTypeAvailable() {
        setResult(RESULT_CANCELED);
        onBackPressed();
    }

    /**
     * Apply. It returns at once while ClickGuard reports blocked. A range error on the To layout,
     * or no selected kind, focuses the offending view and keeps the screen open. Otherwise both
     * kinds on, an empty amount or an empty account list each become null in the filter. Non-empty
     * amounts are parsed from the fields' decimal text.
     */
    void refreshSession() {
        if (ClickGuard.isBlocked()) return;

        String amountTo = amountToField.getDecimalFormattedText();
        String amountFrom = amountFromField.getDecimalFormattedText();

        if (amountToLayout.getError() != null) {
            amountToField.requestFocus();
        } else if (selectedKinds().size() == 0) {
            noKindErrorView.requestFocus();
        } else {
            amountFromField.clearFocus();
            amountToField.clearFocus();

            filter.withKinds(debitsSelected && creditsSelected ? null : selectedKinds());
            filter.withAmountTo(amountTo.isEmpty() ? null : new BigDecimal(amountTo));
            filter.withAmountFrom(amountFrom.isEmpty() ? null : new BigDecimal(amountFrom));
            filter.withAccountIds(selectedAccountIds.isEmpty() ? null : selectedAccountIds);

            storePeriodFilter();
            returnFilterResult();
        }
    }

    /**
     * Today is stored as one week ago through dateHelper's date calendar, period as the month
     * bounds, and custom as the picked millis. A missing month bound reaches formatLongDate as
     * null. With no radio checked, the filter keeps the dates it arrived with.
     */
    private void storePeriodFilter() {
        if (todayRadio.isChecked()) {
            filter.withDateFrom(dateFormatter.formatLongDate(dateHelper.getWeekAgoCalendar().getTimeInMillis()));
            filter.withDateTo(dateFormatter.formatLongDate(dateHelper.getDateCalendar().getTimeInMillis()));

        } else if (periodRadio.isChecked()) {

            Date dateFrom = (Date) dateHelper.getMonthBounds().get("dateFrom");
            Date dateTo = (Date) dateHelper.getMonthBounds().get("dateTo");

            filter.withDateFrom(dateFormatter.formatLongDate(dateFrom != null ? dateFrom.getTime() : null));
            filter.withDateTo(dateFormatter.formatLongDate(dateTo != null ? dateTo.getTime() : null));

        } else if (customRadio.isChecked()) {
            filter.withDateFrom(dateFormatter.formatLongDate(dateFromMillis));
            filter.withDateTo(dateFormatter.formatLongDate(dateToMillis));
        }
    }

    /**
     * Returns the filter, the switch state and the custom flag under the launch keys, then
     * finishes.
     */
    private void returnFilterResult() {
        Intent intent = new Intent();

        intent.putExtra(KEY_FILTER_DATA, filter);
        intent.putExtra(KEY_ACTIVE_ACCOUNTS, activeAccountSwitch.isChecked());
        intent.putExtra(CUSTOM_DATE_SET_KEY, customDateSet);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accounts: the chooser's list replaces the selection. Dates: missing extras read as 0L,
        // and success makes custom the accepted radio. Cancel: the previous radio is checked
        // again, undoing the custom check from the click. For today or period, that check also
        // clears customDateSet through the listener.
        switch (requestCode) {
            case REQ_CODE_CHOOSE_ACCOUNTS:
                if (resultCode == RESULT_OK) {
                    selectedAccountIds = data.getStringArrayListExtra("EXTRA_ACCOUNT_LIST");
                    refreshAccountSummary();
                }
                break;
            case REQ_CODE_CHOOSE_DATES:
                if (resultCode == RESULT_OK) {
                    dateFromMillis = data.getLongExtra("DATE_FROM_KEY", 0L);
                    dateToMillis = data.getLongExtra("DATE_TO_KEY", 0L);
                    customDateSet = data.getBooleanExtra(CUSTOM_DATE_SET_KEY, false);
                    selectedRadio = customRadio;
                } else if (resultCode == RESULT_CANCELED) {
                    uncheckOtherRadios(selectedRadio);
                    selectedRadio.setChecked(true);
                }
        }
    }

    /**
     * Built fresh on each call, DEBIT before CREDIT. An empty list is the no-kind error state.
     */
    private ArrayList<String> selectedKinds() {
        ArrayList<String> selectedItems = new ArrayList<>();
        if (debitsSelected) selectedItems.add(DEBIT);
        if (creditsSelected) selectedItems.add(CREDIT);

        return selectedItems;
    }
}
