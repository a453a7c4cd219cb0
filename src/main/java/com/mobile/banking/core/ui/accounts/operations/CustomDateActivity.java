/*
 * Lets the user pick a start and end date and returns them to the calling activity as epoch
 * milliseconds. initViews seeds two Calendar fields from the launching intent or from
 * DateSelection defaults, shows them in two text fields, and builds one date picker for each.
 * Picking a date changes the matching Calendar in place, refreshes its text and re-checks the
 * order of the range, and the pickerOpen flag lets only one picker show at a time. confirm returns
 * the range only when the start is not after the end.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class CustomDateActivity extends ButterKnifeBaseActivity {


    /**
     * initViews reads both injected fields, so injection has to be done before it runs.
     */
    @Inject DateSelection dateProvider;
    @Inject ValueFormatter dateFormatter;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.inputDateFrom) EditText inputDateFrom;
    @BindView(R.id.inputDateTo) EditText inputDateTo;
    @BindView(R.id.dateFromLayout) TextInputLayout dateFromLayout;

    private DatePickerDialog dateFromPicker;
    private DatePickerDialog dateToPicker;

    /**
     * Mutable range shared by the pickers, the text fields and confirm; picker callbacks change
     * these objects in place.
     */
    private Calendar dateFrom;
    private Calendar dateTo;
    /**
     * Blocks a second picker from opening while one is showing; every picker callback resets it.
     */
    private boolean pickerOpen = false;

    /**
     * Order matters: the calendars must exist before their text is shown and before the pickers
     * read year, month and day from them.
     */
    @Override
    protected void initViews() {
        crashConfig();
        addOverlayView();
        setupFromPicker(dateFrom);
        setupToPicker(dateTo);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.custom_date_activity;
    }


    private void crashConfig(){
        // Both extras must be present, otherwise both dates fall back to the defaults; the 0L
        // fallbacks are never used because hasExtra was checked first.
        if(getIntent().hasExtra("DATE_FROM_KEY") && getIntent().hasExtra("DATE_TO_KEY")){
            dateFrom = dateFormatter.toCalendar(getIntent().getLongExtra("DATE_FROM_KEY", 0L));
            dateTo = dateFormatter.toCalendar(getIntent().getLongExtra("DATE_TO_KEY", 0L));
        } else {
            // Default range runs from DateSelection's week-ago calendar to its current-date
            // calendar.
            dateFrom = dateProvider.getWeekAgoCalendar();
            dateTo = dateProvider.getDateCalendar();
        }
    }
    private void addOverlayView(){
        inputDateFrom.setText(dateFormatter.formatDisplayDate(dateFrom.getTime()));
        inputDateTo.setText(dateFormatter.formatDisplayDate(dateTo.getTime()));
    }

    private void setupFromPicker(Calendar calendar){
        // Calendar.MONTH is zero-based and is passed as is, and the callback returns the same
        // zero-based month, so March arrives as 2 and goes straight back into Calendar.set.
        dateFromPicker = DatePickerDialog.newInstance(this::onFromDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Only the start picker gets an upper limit, and only when the launching intent carries
        // this extra; the end picker has none.
        if(getIntent().hasExtra("SET_MAX_DATE_FROM_KEY")){
            dateFromPicker.setMaxDate(dateProvider.getDateCalendar());
        }
        dateFromPicker.setAccentColor(ContextCompat.getColor(this, R.color.date_picker_color));
        dateFromPicker.setVersion(DatePickerDialog.Version.VERSION_1);
        dateFromPicker.setLocale(Locale.getDefault());
        // Cancelling or dismissing rebuilds the picker from the current dateFrom, so the next open
        // starts at the last chosen day, and clears pickerOpen so the field can open a picker
        // again.
        dateFromPicker.setOnCancelListener((DialogInterface.OnCancelListener) this::onFromPickerCancel);
        dateFromPicker.setOnDismissListener((DialogInterface.OnDismissListener) this::onFromPickerDismiss);
    }

    private void onFromDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth){
        // Calendar.set(year, month, day) leaves the time of day as it was, so the after() checks
        // compare full timestamps, not just days.
        dateFrom.set(year, monthOfYear, dayOfMonth);
        inputDateFrom.setText(dateFormatter.formatDisplayDate(dateFrom.getTime()));
        pickerOpen = false;
        onSingleTypeAvailable();
    }

    private void onFromPickerCancel(DialogInterface dialog) {
        setupFromPicker(dateFrom);
        pickerOpen = false;
    }

    private void onFromPickerDismiss(DialogInterface dismissedDialog) {
        setupFromPicker(dateFrom);
        pickerOpen = false;
    }

    private void setupToPicker(Calendar calendar){
        dateToPicker = DatePickerDialog.newInstance(this::onToDateSet,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dateToPicker.setAccentColor(ContextCompat.getColor(this, R.color.date_picker_color));
        dateToPicker.setVersion(DatePickerDialog.Version.VERSION_1);
        dateToPicker.setLocale(Locale.getDefault());
        dateToPicker.setOnCancelListener((DialogInterface.OnCancelListener) this::onToPickerCancel);
        dateToPicker.setOnDismissListener((DialogInterface.OnDismissListener) this::onToPickerDismiss);
    }

    private void onToDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth){
        dateTo.set(year, monthOfYear, dayOfMonth);
        inputDateTo.setText(dateFormatter.formatDisplayDate(dateTo.getTime()));
        pickerOpen = false;
        onSingleTypeAvailable();
    }

    private void onToPickerCancel(DialogInterface dialog) {
        setupToPicker(dateTo);
        pickerOpen = false;
    }

    private void onToPickerDismiss(DialogInterface dismissedDialog) {
        setupToPicker(dateTo);
        pickerOpen = false;
    }

    /**
     * The error appears only on the start field's layout and clears as soon as the range is back
     * in order; equal dates pass because after() is strict.
     */
    private void onSingleTypeAvailable(){
        if(dateFrom.after(dateTo)){
            dateFromLayout.setError(getString(R.string.account_history_custom_date_error));
        } else {
            dateFromLayout.setError(null);
        }
    }

    @OnClick
    void openDateFromPicker(){
        if(!pickerOpen){
            pickerOpen = true;
            dateFromPicker.show(getSupportFragmentManager(), "DATE_FROM_DIALOG");
        }
    }

    @OnClick
    void openDateToPicker(){
        if(!pickerOpen){
            pickerOpen = true;
            dateToPicker.show(getSupportFragmentManager(), "DATE_TO_DIALOG");
        }
    }

    @OnClick
    void confirm(){
        // Same check as onSingleTypeAvailable; on failure nothing is returned and the screen stays
        // open with the start field shown as pressed.
        if(dateFrom.after(dateTo)){
            inputDateFrom.setPressed(true);
        }else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("DATE_FROM_KEY", dateFrom.getTimeInMillis());
            returnIntent.putExtra("DATE_TO_KEY", dateTo.getTimeInMillis());
            // Set to true next to the range, and only on the RESULT_OK path.
            returnIntent.putExtra("CUSTOM_DATE_SET_KEY", true);
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        }
    }

    @OnClick
    void backIcon(){
        // Calls super.onBackPressed directly, which skips the override below, but the result has
        // already been set to RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
