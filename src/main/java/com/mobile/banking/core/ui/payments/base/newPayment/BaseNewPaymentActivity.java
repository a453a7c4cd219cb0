/*
 * Base screen for a new-payment form that lets the user pick an execution date, driven by a view
 * model of type T that each subclass supplies through addOverlayView. initViews observes three of
 * the view model's streams. Each published date updates the date row and rebuilds the picker, each
 * working-days result drives the loading state, and each execute trigger opens the picker. The
 * date row is created in onSingleTypeAvailable, and the date and picker code writes to it, so it
 * has to exist before a date is published.
 */
package com.mobile.banking.core.ui.payments.base.newPayment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.ui.components.payments.ExecutionDateItem;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.views.StateViewController;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public abstract class BaseNewPaymentActivity<T extends BaseNewPaymentViewModel> extends ButterKnifeBaseActivity {

    @BindView(R.id.confirmButton)
    protected Button confirmButton;

    @BindView(R.id.moreAction)
    protected TextView moreAction;

    @BindView(R.id.backIcon)
    protected View backIcon;

    @BindView(R.id.buttonContainer)
    protected RelativeLayout buttonContainer;

    @BindView(R.id.toolbarTitle)
    protected TextView toolbarTitle;

    @BindView(R.id.paymentItemsContainer)
    protected LinearLayout paymentItemsContainer;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @Inject
    protected ValueFormatter dateFormatter;

    protected DatePickerDialog datePickerDialog;
    private ExecutionDateItem executionDateItem;
    protected T presenter;

    /**
     * Set when the picker is shown and cleared on a pick, a cancel, a dismiss or a failed show;
     * while it is true, further execute triggers are ignored.
     */
    protected boolean dialogShowing;

    @Override
    protected void initViews() {
        clearCachedData();
    }

    private void clearCachedData() {
        // presenter is assigned before any observer is registered, because every callback below
        // reads it.
        presenter = addOverlayView();

        presenter.getDateLiveData().observe(this, this::onDateSelected);

        // crashConfig() is evaluated once here, so one StateViewController instance receives every
        // working-days result for this screen.
        presenter.getResultLiveData().observe(this, crashConfig()::render);

        // Show Date Picker
        presenter.getExecuteTrigger().observe(this, this::showDatePicker);
    }

    protected abstract T addOverlayView();

    protected StateViewController<WorkingDays> crashConfig() {
        return new StateViewController<WorkingDays>(this) {
            @Override
            protected void showLoading() {
                BaseNewPaymentActivity.this.showLoading();
            }

            @Override
            protected void showContent(WorkingDays data) {
                // The WorkingDays argument is not read; updateSelectedDate re-reads the available
                // dates from the view model's schedule holder and republishes the date, which
                // refreshes the row and rebuilds the picker.
                BaseNewPaymentActivity.this.hideLoading();
                presenter.updateSelectedDate();
            }
        };
    }

    protected void isTranslucentStatusBar(View view) {
        paymentItemsContainer.addView(view);
    }

    protected void onSingleTypeAvailable() {
        // The row is assigned before updateSelectedDate because publishing the date calls back
        // into onDateSelected, which writes to the row; tapping the row calls resetExecution,
        // whose trigger reaches showDatePicker.
        executionDateItem = new ExecutionDateItem(this);
        presenter.updateSelectedDate();
        executionDateItem.setOnClickListener(this::onSearchLongClick);
        isTranslucentStatusBar(executionDateItem);
    }

    private void onSearchLongClick(View view) {
        presenter.resetExecution();
    }

    private void showDatePicker(Void o) {
        try {
            // show commits a fragment transaction, which throws IllegalStateException once the
            // activity state has been saved; the catch clears the flag so a later trigger can try
            // again.
            if (!dialogShowing) {
                dialogShowing = true;
                datePickerDialog.show(getSupportFragmentManager(), "EXECUTION_DATE_DIALOG");
            }
        } catch (IllegalStateException illegalStateException) {
            dialogShowing = false;
        }
    }

    public void onDateSelected(Calendar newDate) {
        updateExecutionDate(newDate);
        refreshSession();
    }

    private void updateExecutionDate(Calendar calendar) {
        executionDateItem.setExecutionDate(dateFormatter.formatDisplayDate(calendar.getTime()));
    }

    public void refreshSession() {
        final Calendar calendar = presenter.getSelectedDate();

        // The listener captures the same Calendar object the view model holds as selectedDate, so
        // picking a day changes that object in place instead of publishing a new value.
        datePickerDialog = DatePickerDialog.newInstance((dialog, year, monthOfYear, dayOfMonth) ->
                updateDate(calendar, dialog, year, monthOfYear, dayOfMonth), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setMinDate(presenter.getCurrentDate());
        datePickerDialog.setAccentColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.date_picker_color));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_1);
        datePickerDialog.setLocale(Locale.getDefault());
        registerLogoutReceiver();
        datePickerDialog.setOnCancelListener((DialogInterface.OnCancelListener) this::onDatePickerCancel);
        datePickerDialog.setOnDismissListener((DialogInterface.OnDismissListener) this::onDatePickerDismiss);
    }

    private void updateDate(Calendar calendar, DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear uses Calendar's zero-based months, the same value read from Calendar.MONTH
        // when the dialog was built, so March arrives as 2 and is passed to set unchanged.
        calendar.set(year, monthOfYear, dayOfMonth);
        updateExecutionDate(calendar);
        dialogShowing = false;
    }

    private void onDatePickerCancel(DialogInterface dialogInterface) {
        refreshSession();
        dialogShowing = false;
    }

    private void onDatePickerDismiss(DialogInterface dialogInterface) {
        refreshSession();
        dialogShowing = false;
    }

    // Restricts the picker to the available dates, if any are known
    private void registerLogoutReceiver() {
        Calendar[] calendars = presenter.getAvailableDates();

        boolean hasDates = calendars != null;

        // A null result, meaning the schedule holder has no WorkingDays, disables the row; an
        // empty but non-null array still enables it and is passed to setSelectableDays as is.
        executionDateItem.setExecutionDateEnabled(hasDates);

        if (hasDates) {
            datePickerDialog.setSelectableDays(calendars);
        }
    }


}
