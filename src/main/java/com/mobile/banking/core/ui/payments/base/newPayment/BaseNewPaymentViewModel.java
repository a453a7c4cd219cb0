/*
 * Shared view model for new-payment screens that owns the execution-date state and the
 * working-days request. The constructor creates the LiveData streams and ties resultLiveData to
 * refreshTrigger, so each new currency re-requests working days for the current account number and
 * currency. updateSelectedDate chooses or keeps the selected date against the dates read from the
 * schedule holder and republishes it through dateLiveData on every call. resetExecution fires
 * executeTrigger so the screen can open its picker, and the remaining helpers resolve labels and
 * confirmation emails from the profile store and payment requests.
 */
package com.mobile.banking.core.ui.payments.base.newPayment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.lifecycle.SingleLiveEvent;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentOwnRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public abstract class BaseNewPaymentViewModel extends ErrorAggregatingViewModel {

    protected DateSelection dateProvider;
    protected ProfileStore valueFormatter;
    private PaymentsRepository repository;
    private ScheduleHolder paymentRepository;
    private ValueFormatter dateConverter;
    private SingleLiveEvent<Void> executeTrigger;
    private MutableLiveData<Calendar> dateLiveData;
    protected MutableLiveData<String> titleLiveData;
    /**
     * Returned by reference from getSelectedDate, so the screen's picker can change its day in
     * place without going through dateLiveData.
     */
    protected Calendar selectedDate;
    private String currency;
    /**
     * Read when a refresh fires, not when it is set, so it has to be set before setCurrency
     * triggers the request.
     */
    protected String accountNumber;
    private MutableLiveData<Void> refreshTrigger;
    private LiveData<Resource<WorkingDays>> resultLiveData;

    protected BaseNewPaymentViewModel(
            PaymentsRepository repository,
            ScheduleHolder paymentRepository,
            ProfileStore valueFormatter,
            DateSelection dateProvider,
            ValueFormatter dateConverter) {
        super(repository);
        this.repository = repository;
        this.paymentRepository = paymentRepository;
        this.valueFormatter = valueFormatter;
        this.dateProvider = dateProvider;
        this.dateConverter = dateConverter;
        // initLiveData has to run first, because the switchMap built in initResult wraps
        // refreshTrigger.
        initLiveData();
        initResult();
    }

    private void initResult() {
        resultLiveData = createResultLiveData();
    }

    // Reloads the data each time a new currency is set
    private LiveData<Resource<WorkingDays>> createResultLiveData() {
        // On each trigger, switchMap drops the previous request's LiveData; fetchPayments is only
        // called while resultLiveData has an active observer.
        return Transformations.switchMap(refreshTrigger, aVoid -> fetchPayments(aVoid));
    }

    private LiveData<Resource<WorkingDays>> fetchPayments(Void aVoid) {
        // The trigger value is always null and is ignored; the request uses accountNumber and
        // currency as they are when the trigger fires.
        return repository.getWorkingDays(accountNumber, currency);
    }

    private void initLiveData() {
        dateLiveData = new MutableLiveData<>();
        refreshTrigger = new MutableLiveData<>();
        executeTrigger = new SingleLiveEvent<>();
        titleLiveData = new MutableLiveData<>();
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public MutableLiveData<Calendar> getDateLiveData() {
        return dateLiveData;
    }

    /**
     * With no selection, the first available date is taken, or a new calendar from dateProvider
     * when there are none. With a selection, it is replaced by the first available date only when
     * the list is non-empty and lacks it; otherwise it is kept.
     */
    public void updateSelectedDate() {
        Calendar[] availableDates = getAvailableDates();

        if (selectedDate == null) {
            if (availableDates != null && availableDates.length > 0) {
                selectedDate = availableDates[0];
            } else {
                selectedDate = dateProvider.createCalendar();
            }
        } else {
            if (!ValueUtils.isEmptyArray(availableDates)) {
                // contains relies on Calendar.equals, which compares the exact instant and the
                // calendar settings, so a selection on the same day at a different time counts as
                // absent and is replaced.
                if (!Arrays.asList(availableDates).contains(selectedDate)) {
                    selectedDate = availableDates[0];
                }
            }
        }
        // Published even when unchanged, so each call refreshes the row and rebuilds the picker on
        // the observing screen.
        dateLiveData.setValue(selectedDate);
    }

    public Calendar[] getAvailableDates() {
        // Reads the schedule holder rather than resultLiveData, so the result reflects whatever
        // WorkingDays that holder has at call time.
        WorkingDays workingDays = paymentRepository.getWorkingDays();
        if (workingDays != null) {
            return dateConverter.parseCalendars(workingDays.getWorkingDays());
        }
        return null;
    }

    public Calendar getCurrentDate() {
        return dateProvider.getDateCalendar();
    }

    public void setCurrency(String currency) {
        String oldCurrency = this.currency;
        // A null currency, or one equal to the current value, does nothing; setting EUR twice in a
        // row triggers one request.
        if (currency != null && !currency.equals(oldCurrency)) {
            this.currency = currency;
            triggerRefresh();
        }
    }

    private void triggerRefresh() {
        // setValue has to be called on the main thread; the null value only signals the switchMap.
        refreshTrigger.setValue(null);
    }

    public LiveData<Resource<WorkingDays>> getResultLiveData() {
        return resultLiveData;
    }

    public void resetExecution() {
        executeTrigger.call();
    }

    public SingleLiveEvent<Void> getExecuteTrigger() {
        return executeTrigger;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public void setTitle(String title) {
        titleLiveData.setValue(title);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    protected String formatLabel(StartupData.Account nonProfitEntity) {
        return valueFormatter.resolveContactValue(nonProfitEntity);
    }

    protected String resolveValue(String contact, String entityValue) {
        if (contact == null || contact.isEmpty()) {
            // A null or empty contact falls back to the name of the profile item found under
            // entityValue.
            return valueFormatter.findItemByKey(entityValue).getName();
        }
        return contact;
    }

    protected ArrayList<String> findSubAccounts(String type, PaymentOwnRequest data) {
        // Returns null when there are no confirmations and when none matches; otherwise it returns
        // the emails of the first confirmation whose type equals the argument, so types SMS then
        // EMAIL, asked for EMAIL, yield the second confirmation's emails.
        if (ValueUtils.isCollectionEmpty(data.getConfirmations())) {
            return null;
        }

        for (PaymentOwnRequest.Confirmation confirmation : data.getConfirmations()) {
            if (confirmation.getType().equals(type)) {
                return confirmation.getEmails();
            }
        }
        return null;
    }

    /**
     * Reads the profile's company id (the accounts lookups take it), not the value passed to setCurrency.
     */
    public String getCurrency() {
        return valueFormatter.getProfileData().getPersonalData().getCompanyId();
    }

}
