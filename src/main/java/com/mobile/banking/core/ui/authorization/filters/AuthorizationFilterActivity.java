/*
 * Edits an OrdersPagesRequest.Filter for the authorization list and hands it back to the caller.
 * The filter and a custom-date flag arrive through the intent built by createIntent. Missing parts
 * are filled from the profile dictionaries, and the form then shows date range, kinds, statuses,
 * accounts, amounts and the exclude-signed switch. Statuses, custom dates and accounts are picked
 * in other activities started for results 45678, 54321 and 12842, and onActivityResult writes
 * their answers into the shared filter or date fields. onApplyClick validates the form, copies the
 * remaining inputs into the filter and returns it with RESULT_OK, while the back icon returns
 * RESULT_CANCELED.
 */
package com.mobile.banking.core.ui.authorization.filters;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.orders.pages.OrdersPagesRequest;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseSelectableAccountActivity;
import com.mobile.banking.core.ui.accounts.operations.CustomDateActivity;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.components.AmountEditText;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.text.AmountInputWatcher;
import com.mobile.banking.core.util.text.AmountRangeValidator;
import com.mobile.banking.core.util.text.UnsupportedCharFilter;
import com.mobile.banking.core.util.views.ChipCheckBox;
import com.mobile.banking.core.util.views.ClickGuard;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AuthorizationFilterActivity extends ButterKnifeBaseActivity {

  @Inject ProfileStore accountsService;
  @Inject DateSelection calendarProvider;
  @Inject StringConverter accountNumberFormatter;
  @Inject ValueFormatter textFormatter;
  @Inject Navigator permissionChecker;

  @BindView(R.id.accountName) TextView accountName;
  @BindView(R.id.accountNumber) TextView accountNumber;
  @BindView(R.id.orderKindsLayout) FlexboxLayout orderKindsLayout;
  @BindView(R.id.filterNoKindError) TextView filterNoKindError;
  @BindView(R.id.filtersScrollView) ScrollView filtersScrollView;
  @BindView(R.id.radioGroup) RadioGroup radioGroup;
  @BindView(R.id.amountFromLayout) TextInputLayout amountFromLayout;
  @BindView(R.id.amountToLayout) TextInputLayout amountToLayout;
  @BindView(R.id.selectedStatuses) TextView selectedStatuses;

  @BindView(R.id.amountFrom) AmountEditText amountFrom;
  @BindView(R.id.amountTo) AmountEditText amountTo;

  @BindView(R.id.customRadioButton) RadioButton customRadioButton;
  @BindView(R.id.dateRadioButton) RadioButton dateRadioButton;
  @BindView(R.id.todayRadioButton) RadioButton todayRadioButton;

  @BindView(R.id.excludeSignedSwitch) SwitchCompat excludeSignedSwitch;

  /**
   * Pairs each order-kind code with its chip, in dictionary order. getSelectedKindKeys reads this
   * list when applying.
   */
  private final List<Pair<String, ChipCheckBox>> chipEntries = new ArrayList<>();
  private OrdersPagesRequest.Filter filter = new OrdersPagesRequest.Filter();
  /**
   * Custom range in epoch milliseconds. Both are null until a custom range is loaded from the
   * filter or returned by CustomDateActivity.
   */
  private Long customDateFrom;
  private Long customDateTo;
  private boolean customDateSet = false;
  /**
   * The radio restored when the custom-date screen is cancelled. It stays null if no radio matched
   * the incoming filter.
   */
  private RadioButton lastSelectedRadio;

  public static Intent createIntent(Context context, OrdersPagesRequest.Filter filterData, boolean dateSetIndicator) {
    Intent i = new Intent(context, AuthorizationFilterActivity.class);
    i.putExtra("filterData", filterData);
    i.putExtra("CUSTOM_DATE_SET_KEY", dateSetIndicator);
    return i;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.authorization_filter_activity;
  }

  @Override
  protected void initViews() {

    // populateOrderKinds must run after crashConfig, because it reads filter.getKinds(), which
    // crashConfig fills when it is absent. setupAmountValidation runs last, so the amounts
    // prefilled by crashConfig do not trigger the validators.
    updateDateRadioLabel();
    crashConfig();
    populateOrderKinds();
    setupAmountValidation();
  }

  private void crashConfig() {
    // A missing extra yields null here; the check below replaces it with an empty Filter.
    filter = getIntent().getParcelableExtra("filterData");
    customDateSet = getIntent().getBooleanExtra("CUSTOM_DATE_SET_KEY", false);

    if (filter == null) {
      filter = new OrdersPagesRequest.Filter();
    }

    // A null kind list means no restriction yet, so every kind code from the dictionary is
    // selected and every chip starts checked.
    if (filter.getKinds() == null) {
      filter.setKinds(
          Observable.fromIterable(
                  accountsService.getProfileData().getDictionaries().getOrderKinds())
              .map(StartupData.NamedCode::getCode)
              .toList()
              .blockingGet());
    }

    // When no states are given, the list defaults to the states isAccountSelectable lets through.
    if (filter.getStates() == null) {
      filter.setStates(
          Observable.fromIterable(accountsService.getProfileData().getDictionaries().getOrderStates())
              .filter((Predicate<StartupData.OrderState>) status -> this.isAccountSelectable(status))
              .map(StartupData.OrderState::getCode)
              .toList()
              .blockingGet());
    }

    refreshSession();

    // selectedStatuses has zero width before layout, and clearCachedData measures against that
    // width. The label is therefore rebuilt on every global layout pass, once a real width exists.
    selectedStatuses.getViewTreeObserver().addOnGlobalLayoutListener(
        this::updateSelectedStatusesText);

    // An empty list stands for "all accounts". registerLogoutReceiver and onAccountClick both need
    // it to be non-null.
    if (filter.getAccountIds() == null) {
      filter.setAccountIds(new ArrayList<>());
    }

    registerLogoutReceiver();

    addOverlayView();

    if (filter.getAmountFrom() != null) {
      amountFrom.setText(ValueFormatter.formatNumber(filter.getAmountFrom()));
    }
    if (filter.getAmountTo() != null) {
      amountTo.setText(ValueFormatter.formatNumber(filter.getAmountTo()));
    }
  }

  private void updateSelectedStatusesText() {
    selectedStatuses.setText(
        String.format(getString(R.string.account_groups_selected), clearCachedData()));
  }

  private boolean isAccountSelectable (StartupData.OrderState status) {
    // Every state passes when the navigator allows seeing all states; otherwise only states whose
    // getPreparation() is true pass.
    return permissionChecker.canSeeAllStates() || status.getPreparation();
  }

  private void addOverlayView() {
    // A previously applied custom range wins. Otherwise the dates decide: no dates selects the
    // default window, and both dates equal to today's formatInputDate selects "today". Any other
    // pair leaves every radio unchecked.
    if (customDateSet) {
      onSingleTypeAvailable();
    } else {
      if (filter.getDateFrom() == null && filter.getDateTo() == null) {
        dateRadioButton.setChecked(true);
        lastSelectedRadio = dateRadioButton;
      } else {
        if (!customDateSet
            && filter
            .getDateFrom()
            .equals(textFormatter.formatInputDate(calendarProvider.getDateCalendar().getTime()))
            && filter
            .getDateTo()
            .equals(textFormatter.formatInputDate(calendarProvider.getDateCalendar().getTime()))) {
          todayRadioButton.setChecked(true);
          lastSelectedRadio = todayRadioButton;
        }
      }
    }
  }

  private void onSingleTypeAvailable() {
    // Turns the filter's date strings back into milliseconds, so that onCustomClick can prefill
    // CustomDateActivity with them.
    customDateFrom = textFormatter.parseDate(filter.getDateFrom()).getTime();
    customDateTo = textFormatter.parseDate(filter.getDateTo()).getTime();
    customRadioButton.setChecked(true);
    lastSelectedRadio = customRadioButton;
  }

  private void refreshSession() {
    // A null value leaves the switch in its layout state.
    if (filter.getExcludeSignedByMe() != null) {
      excludeSignedSwitch.setChecked(filter.getExcludeSignedByMe());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      // Request code from onStatusClick. The returned list replaces the filter's states outright.
      case 45678:
        if (resultCode == RESULT_OK) {
          filter.setStates(data.getStringArrayListExtra("EXTRA_STATUS_LIST"));
          selectedStatuses.setText(
              String.format(getString(R.string.account_groups_selected), clearCachedData()));
        }
        break;
      // Request code from onCustomClick. On success only the millis are stored; the filter's dates
      // change when apply is pressed. On cancel the previous radio is re-checked, so custom does
      // not stay selected. With no previous radio and no stored range, the group is cleared.
      case 54321:
        if (resultCode == RESULT_OK) {
          customDateFrom = data.getExtras().getLong("DATE_FROM_KEY");
          customDateTo = data.getExtras().getLong("DATE_TO_KEY");
        } else {
          if (lastSelectedRadio != null) {
            lastSelectedRadio.setChecked(true);
          } else if (customDateFrom == null || customDateTo == null) {
            radioGroup.clearCheck();
          }
        }
        break;
      // Request code from onAccountClick. The account label is refreshed right after the list is
      // replaced.
      case 12842:
        if (resultCode == RESULT_OK) {
          filter.setAccountIds(data.getStringArrayListExtra("EXTRA_ACCOUNT_LIST"));
          registerLogoutReceiver();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Builds the comma-separated names of the selected states that fit in selectedStatuses. Codes
   * missing from the dictionary are skipped. Once one name does not fit, every later name is
   * skipped too, even a shorter one. Example: with a width of 300 and trial widths of 120, 210 and
   * 320 for A, B and C, the result is "A, B...". If the first name already fails, the result is
   * empty, with no ellipsis.
   */
  private String clearCachedData() {
    boolean allStatusAdded = false;
    int index = 0;
    StringBuilder currentStatusText = new StringBuilder();
    int maxTextWidth = selectedStatuses.getWidth();
    List<StartupData.OrderState> allStatuses =
        accountsService.getProfileData().getDictionaries().getOrderStates();
    // Adds status names while they fit the view width; once one does not fit, the text ends with "..."
    for (String selectedStatus : filter.getStates()) {
      for (StartupData.OrderState availableStatus : allStatuses) {
        if (availableStatus.getCode().equals(selectedStatus)) {
          if (index > 0) {
            if (measureLabelWidth(selectedStatuses, currentStatusText,
                availableStatus.getName(),", ") <= maxTextWidth
                && !allStatusAdded) {
              currentStatusText.append(", ");
              currentStatusText.append(availableStatus.getName());
              index++;
            } else {
              allStatusAdded = true;
            }
          } else {
            if (measureLabelWidth(selectedStatuses, currentStatusText,
                availableStatus.getName(), "") <= maxTextWidth
                && !allStatusAdded) {
              currentStatusText.append(availableStatus.getName());
              index++;
            } else {
              allStatusAdded = true;
            }
          }
          break;
        }
      }
    }
    if (index > 0 && allStatusAdded) {
      currentStatusText.append(String.format("%s", "..."));
    }
    return currentStatusText.toString();
  }

  /**
   * Measures the whole formatted label as it would look with the next name plus a trailing "...".
   * A name is accepted only if the ellipsis added later would still fit.
   */
  private float measureLabelWidth(TextView selectedStatusesView,
      StringBuilder currentStatusText, String statusName, String sign) {
    StringBuilder newStatusesText = new StringBuilder(currentStatusText);
    newStatusesText.append(sign).append(statusName).append("...");
    return selectedStatusesView.getPaint()
        .measureText(String.format(getString(R.string.account_groups_selected), newStatusesText.toString()));
  }

  private void registerLogoutReceiver() {
    // Only counts are compared, not ids. Zero ids, or as many ids as there are flag-enabled
    // accounts, shows "all accounts". One id shows that account's name and number, and anything
    // else shows the count, e.g. "2" out of 5.
    if (startLogoutWatch() == 0
        || startLogoutWatch() == stopLogoutService()) {
      accountName.setText(R.string.authorization_filter_all_accounts);
      accountNumber.setVisibility(View.GONE);
    } else {
      if (startLogoutWatch() == 1) {
        StartupData.Account account = accountsService.findContactByType(filter.getAccountIds().get(0));
        accountName.setText(account.getDisplayName());
        accountNumber.setText(accountNumberFormatter.parse(account.getNumber()));
        accountNumber.setVisibility(View.VISIBLE);
      } else {
        accountName.setText(String.format(getString(R.string.filter_selected), Integer.toString(startLogoutWatch())));
        accountNumber.setVisibility(View.GONE);
      }
    }
  }

  private int stopLogoutService() {
    // Counts the portfolio accounts that pass AccountViewRules.isFlagEnabled. Wrapping the result
    // in an ArrayList does not change the size.
    return Observable.fromIterable(accountsService.getProfileData().getPortfolio().getAccounts())
        .filter((Predicate<StartupData.Account>) AccountViewRules::isFlagEnabled)
        .toList()
        .map((Function<List<StartupData.Account>, ArrayList<StartupData.Account>>) ArrayList::new)
        .blockingGet()
        .size();
  }

  private int startLogoutWatch() {
    return filter.getAccountIds().size();
  }

  private void updateDateRadioLabel() {
    dateRadioButton.setText(
        String.format(
            "%s-%s",
            textFormatter.formatTimestamp(getDateFromMillis()),
            textFormatter.formatTimestamp(getDateToMillis())));
  }

  /**
   * Moves the provider's calendar back by the configured dateFrom days; for example, 30 gives the
   * moment 30 days before it.
   */
  private long getDateFromMillis() {
    Calendar calendar = calendarProvider.createCalendar();
    calendar.add(Calendar.DAY_OF_YEAR, -accountsService.getProfileData().getConfig().getOrders().getDateFrom());
    return calendar.getTimeInMillis();
  }

  private long getDateToMillis() {
    Calendar calendar = calendarProvider.createCalendar();
    // Moves forward by the configured dateTo days, so 0 keeps the calendar's own day as the end of
    // the window.
    calendar.add(Calendar.DAY_OF_YEAR, accountsService.getProfileData().getConfig().getOrders().getDateTo());
    return calendar.getTimeInMillis();
  }

  private void populateOrderKinds() {
    for (StartupData.NamedCode code : accountsService.getProfileData().getDictionaries().getOrderKinds()) {
      final View kindView =
          getLayoutInflater().inflate(R.layout.chip_check_box_element, orderKindsLayout, false);
      final ChipCheckBox checkBox = kindView.findViewById(R.id.chipCheckbox);
      // A chip starts checked only if its code is already in the filter's kinds.
      checkBox.setChecked(filter.getKinds().contains(code.getCode()));
      checkBox.setText(code.getName());
      // Every chip toggle re-checks whether at least one kind is still selected.
      checkBox.setOnChipStateChangeListener(this::updateKindError);
      chipEntries.add(new Pair<>(code.getCode(), checkBox));
      orderKindsLayout.addView(kindView);
    }
  }

  private void updateKindError() {
    filterNoKindError.setVisibility(getSelectedKindKeys().size() > 0 ? View.GONE : View.VISIBLE);
  }

  private void setupAmountValidation() {
    amountFrom.setFilters(new InputFilter[] {new UnsupportedCharFilter()});
    amountTo.setFilters(new InputFilter[] {new UnsupportedCharFilter()});
    // The same range validator goes on both fields, so editing either one re-checks the pair. The
    // error is always shown on amountToLayout, which onApplyClick inspects.
    amountFrom.addTextChangedListener(
        new AmountRangeValidator(
            amountFrom,
            amountTo,
            amountToLayout,
            getString(R.string.filter_bad_amount_range_error),
            getString(R.string.all_amount_validator_error_message)));
    amountTo.addTextChangedListener(
        new AmountRangeValidator(
            amountFrom,
            amountTo,
            amountToLayout,
            getString(R.string.filter_bad_amount_range_error),
            getString(R.string.all_amount_validator_error_message)));
    amountFrom.addTextChangedListener(new AmountInputWatcher(amountFromLayout));
    amountTo.addTextChangedListener(new AmountInputWatcher(amountToLayout));
  }

  /**
   * Only these two radios are recorded here; the custom radio is recorded only when a custom range
   * is loaded from the filter.
   */
  @OnClick({R.id.dateRadioButton, R.id.todayRadioButton})
  public void setLastSelected(RadioButton radioButton) {
    lastSelectedRadio = radioButton;
  }

  @OnClick(R.id.customRadioButton)
  public void onCustomClick() {
    Intent intent = new Intent(this, CustomDateActivity.class);
    // Passes the existing range only when both ends are known; otherwise CustomDateActivity opens
    // without one.
    if (customDateFrom != null && customDateTo != null) {
      intent.putExtra("DATE_FROM_KEY", customDateFrom);
      intent.putExtra("DATE_TO_KEY", customDateTo);
      intent.putExtra("CUSTOM_DATE_SET_KEY", true);
    }
    startActivityForResult(intent, 54321);
  }

  @OnClick(R.id.backIcon)
  public void close(View v) {
    v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
    // The caller receives no filter, so its current filter stays as it was.
    setResult(RESULT_CANCELED);
    finish();
  }

  @OnClick(R.id.authorizationFilterApplyButton)
  public void onApplyClick() {
    if (ClickGuard.isBlocked()) {
      return;
    }
    String textAmountFrom = amountFrom.getDecimalFormattedText();
    String textAmountTo = amountTo.getDecimalFormattedText();
    // A range error blocks applying and moves focus to the upper-amount field.
    if (amountToLayout.getError() != null) {
      amountTo.requestFocus();
    } else {
      // With no kind checked, the form scrolls to its top instead of returning.
      if (getSelectedKindKeys().size() == 0) {
        filtersScrollView.scrollTo(0, 0);
      } else {
        amountFrom.clearFocus();
        amountTo.clearFocus();
        Intent dateData = new Intent();

        filter.setKinds(getSelectedKindKeys());
        // An empty field clears that bound. Otherwise the decimal-formatted text is parsed as a
        // BigDecimal.
        filter.setAmountTo(textAmountTo.isEmpty() ? null : new BigDecimal(textAmountTo));
        filter.setAmountFrom(textAmountFrom.isEmpty() ? null : new BigDecimal(textAmountFrom));

        // The default radio stores the configured window via formatLongDate. Today stores today's
        // date in both ends via formatInputDate, the same format addOverlayView compares against
        // when the screen reopens. If no radio is checked, the filter's dates stay unchanged.
        if (R.id.dateRadioButton == radioGroup.getCheckedRadioButtonId()) {
          customDateSet = false;
          filter.setDateTo(textFormatter.formatLongDate(getDateToMillis()));
          filter.setDateFrom(textFormatter.formatLongDate(getDateFromMillis()));
        } else {
          if (R.id.todayRadioButton == radioGroup.getCheckedRadioButtonId()) {
            customDateSet = false;
            filter.setDateTo(
                textFormatter.formatInputDate(calendarProvider.getDateCalendar().getTime()));
            filter.setDateFrom(
                textFormatter.formatInputDate(calendarProvider.getDateCalendar().getTime()));
          } else {
            if (R.id.customRadioButton == radioGroup.getCheckedRadioButtonId()) {
              customDateSet = true;
              filter.setDateTo(textFormatter.formatLongDate(customDateTo));
              filter.setDateFrom(textFormatter.formatLongDate(customDateFrom));
            }
          }
        }

        filter.setExcludeSignedByMe(excludeSignedSwitch.isChecked());

        // An empty list is sent as null. crashConfig turns that null back into an empty list when
        // the screen opens again.
        if (filter.getAccountIds().isEmpty()) {
          filter.setAccountIds(null);
        }

        dateData.putExtra("filterData", filter);
        // The flag travels with the filter, so the next createIntent can restore the custom radio.
        dateData.putExtra("CUSTOM_DATE_SET_KEY", customDateSet);

        setResult(RESULT_OK, dateData);
        finish();
      }
    }
  }

  @OnClick(R.id.statusContainer)
  public void onStatusClick() {
    if (ClickGuard.isBlocked()) {
      return;
    }
    // A copy is passed, so the status screen cannot change this filter's list except through its
    // result.
    startActivityForResult(
        OrderChooseStatusActivity.createIntent(this, new ArrayList<>(filter.getStates())),
        45678);
  }

  @OnClick(R.id.accountContainer)
  public void onAccountClick() {
    if (ClickGuard.isBlocked()) {
      return;
    }
    Intent intent =
        ChooseSelectableAccountActivity.createIntent(
            getApplicationContext(), new ArrayList<>(filter.getAccountIds()));
    startActivityForResult(intent, 12842);
  }

  private List<String> getSelectedKindKeys() {
    // Returns the codes of the checked chips, in the order the chips were added.
    return Observable.fromIterable(chipEntries)
        .filter(AuthorizationFilterActivity::isChipChecked)
        .map(AuthorizationFilterActivity::getChipKey)
        .toList()
        .blockingGet();
  }

  private static String getChipKey(Pair<String, ChipCheckBox> e) throws Exception {
    return e.first;
  }

  private static boolean isChipChecked(Pair<String, ChipCheckBox> e) throws Exception {
    return e.second.isChecked();
  }
}
