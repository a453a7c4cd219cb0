/*
 * Loads and caches payment data from the MobileApi service: payment types, debitable and
 * creditable accounts, working days, counterparties, own payment details and own payment creation.
 * The LiveData methods set loading, subscribe through the shared bag, and post success or, on
 * failure, hand off to postIfConnected for a connectivity-based error. Cached lookups pass a
 * stored value, a flag and a network Single to ResultOrFallback.valueOrFallback, which picks the
 * source. Whenever the network Single runs, its map step writes the response into a cache before
 * it reaches the subscriber. The load and submit methods return unsubscribed Singles, leaving
 * subscription and disposal to the caller.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.LiveData;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.card.PaymentsCardService;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.card.AccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentOwnRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.own.PaymentsOwnResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.payments.request.PaymentRequest;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentsRepository extends BaseRepository<MobileApi> {

    /**
     * Holds the last payment types response; it is read as the stored value and overwritten by
     * each successful fetch in getPaymentTypes.
     */
    private PaymentsTypesCache paymentTypesCache;
    /**
     * Read and written only by getAccountNames.
     */
    private PaymentAccountsResponse debitableAccountsCache;
    /**
     * Read and written by getWorkingDays, which stores each response under its payment type.
     */
    private ScheduleHolder workingDaysCache;
    /**
     * Read and written only by getCreditableAccounts.
     */
    private PaymentsCardService creditableAccountsCache;

    /**
     * Argument order is types cache, debitable accounts, working days, then creditable accounts, and
     * the factory relies on it.
     */
    @Inject
    public PaymentsRepository(ApiServiceHolder dataSource, PaymentsTypesCache paymentTypesCache, PaymentAccountsResponse debitableAccountsCache, ScheduleHolder workingDaysCache,
                              PaymentsCardService creditableAccountsCache) {
        // Sets data from the holder and subscribes to later replacements before the cache fields
        // are assigned.
        super(dataSource);
        this.paymentTypesCache = paymentTypesCache;
        this.debitableAccountsCache = debitableAccountsCache;
        this.workingDaysCache = workingDaysCache;
        this.creditableAccountsCache = creditableAccountsCache;
    }

    /**
     * No cache is involved: every call subscribes to fetchOwnPaymentDetails with the given id.
     */
    public LiveData<Resource<OwnPaymentDetailsResponse>> getOwnPaymentDetails(String id) {
        androidx.lifecycle.MutableLiveData<Resource<OwnPaymentDetailsResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchOwnPaymentDetails(id), respo -> postOwnPaymentDetails(live, respo),
                err -> handleOwnPaymentDetailsError(live, err));
        return live;
    }

    private static void postOwnPaymentDetails(androidx.lifecycle.MutableLiveData<Resource<OwnPaymentDetailsResponse>> live, OwnPaymentDetailsResponse respo){
        live.setValue(Resource.success(respo));
    }

    /**
     * postIfConnected checks connectivity and posts either an error or a no-connection result on
     * this same LiveData.
     */
    private void handleOwnPaymentDetailsError(androidx.lifecycle.MutableLiveData<Resource<OwnPaymentDetailsResponse>> live, HttpException err) {
        postIfConnected(err, live);
    }

    /**
     * Unlike the other cached getters, the flag here is request.isApproved() rather than true, and
     * the request's status message, reference and comment fill the three arguments of
     * fetchPaymentTypes.
     */
    public LiveData<Resource<PaymentsTypesResponse>> getPaymentTypes(PaymentRequest request) {
        androidx.lifecycle.MutableLiveData<Resource<PaymentsTypesResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(
                ResultOrFallback.valueOrFallback(paymentTypesCache.getResponse(), request.isApproved(),
                data.fetchPaymentTypes(request.getStatusMessage(), request.getReference(), request.getComment())
                        .map((response) -> cachePaymentTypes(response))
        ), respo -> postPaymentTypes(live, respo),
                err -> handlePaymentTypesError(live, err));
        return live;
    }

    /**
     * Runs inside map, so the cache is written before the response is posted; returning the same
     * object leaves the stream value unchanged.
     */
    private PaymentsTypesResponse cachePaymentTypes(PaymentsTypesResponse response) throws Exception {
        paymentTypesCache.setResponse( response);
        return response;
    }

    private static void postPaymentTypes(androidx.lifecycle.MutableLiveData<Resource<PaymentsTypesResponse>> live, PaymentsTypesResponse respo){
        live.setValue(Resource.success(respo));
    }

    private void handlePaymentTypesError(androidx.lifecycle.MutableLiveData<Resource<PaymentsTypesResponse>> live, HttpException err) {
        postIfConnected(err, live);
    }

    /**
     * Same fetch-and-cache shape as getPaymentTypes, but the caller supplies both the cache and
     * the flag and gets back the raw Single, with no loading state or connectivity handling.
     */
    public io.reactivex.Single<PaymentsTypesResponse> loadPaymentTypes(PaymentsTypesCache paymentTypeModel, boolean errorOccurred, String counterpartyId, String accountId, String companyId) {
        return ResultOrFallback.valueOrFallback(
                paymentTypeModel.getResponse(), errorOccurred,
                data.fetchPaymentTypes(counterpartyId, accountId, companyId)
                        .map((response) -> storePaymentTypes(paymentTypeModel, response)));
    }

    private static PaymentsTypesResponse storePaymentTypes(PaymentsTypesCache paymentTypeModel, PaymentsTypesResponse response) throws Exception {
        paymentTypeModel.setResponse(response);
        return response;
    }

    /**
     * Fetches through the mobileApi argument, not the repository's data field, so the caller
     * chooses the service instance; the flag is always true.
     */
    public io.reactivex.Single<CounterpartyResponse> loadCounterparties(MobileApi mobileApi, CounterpartyStore counterparty, String companyId, String paymentType, String debitedAccountId, String name, String accountNumber) {

        return ResultOrFallback.valueOrFallback(
                counterparty.getResponse(), true,
                mobileApi.fetchPaymentCounterparties(companyId, paymentType, debitedAccountId, name, accountNumber)
                        .map((response) ->
                            storeCounterparties(counterparty, response)
                        )
        );
    }

    private static CounterpartyResponse storeCounterparties(CounterpartyStore counterparty, CounterpartyResponse response) throws Exception {
        counterparty.setResponse(response);
        return response;
    }

    /**
     * Writes into the caller's holder, not the injected debitableAccountsCache.
     */
    public io.reactivex.Single<AccountNamesResponse> loadDebitableAccounts(PaymentAccountsResponse accountNamesHolder, String paymentType, String companyId) {
        // The flag is always true; paymentType and companyId go to fetchDebitableAccounts in that
        // order.
        return ResultOrFallback.valueOrFallback(
                accountNamesHolder.getAccountNames(), true,
                data.fetchDebitableAccounts(paymentType, companyId).map((response)-> {
                    return storeDebitableAccounts(accountNamesHolder, response);
                })
        );
    }

    private static AccountNamesResponse storeDebitableAccounts(PaymentAccountsResponse accountNamesHolder, AccountNamesResponse response) throws Exception {
        accountNamesHolder.setAccountNames( response);
        return response;
    }

    /**
     * The network result is written to creditableAccountsCache before it is posted as success.
     */
    public LiveData<Resource<AccountsResponse>> getCreditableAccounts(String accountId, String companyId) {
        androidx.lifecycle.MutableLiveData<Resource<AccountsResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        // The flag is always true; accountId and companyId go to fetchCreditableAccounts in that
        // order.
        compositeDisposable.subscribe(
                ResultOrFallback.valueOrFallback(creditableAccountsCache.getAccounts(), true,
                        data.fetchCreditableAccounts(accountId, companyId).map((response)-> {
                            return cacheCreditableAccounts(response);
                        })
        ), respo -> postCreditableAccounts(live, respo),
                err -> handleCreditableAccountsError(live, err));
        return live;
    }

    private AccountsResponse cacheCreditableAccounts(AccountsResponse response) throws Exception {
        creditableAccountsCache.setAccounts(response);
        return response;
    }

    private static void postCreditableAccounts(androidx.lifecycle.MutableLiveData<Resource<AccountsResponse>> live, AccountsResponse respo){
        live.setValue(Resource.success(respo));
    }

    private void handleCreditableAccountsError(androidx.lifecycle.MutableLiveData<Resource<AccountsResponse>> live, HttpException err) {
        postIfConnected(err, live);
    }

    /**
     * Same fetch as loadDebitableAccounts, but caches into the injected debitableAccountsCache and posts to a
     * holder.
     */
    public LiveData<Resource<AccountNamesResponse>> getAccountNames(String paymentType, String companyId) {
        androidx.lifecycle.MutableLiveData<Resource<AccountNamesResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(
                ResultOrFallback.valueOrFallback(debitableAccountsCache.getAccountNames(), true,
                        data.fetchDebitableAccounts(paymentType, companyId).map((response)-> {
                            return cacheDebitableAccounts(response);
                        })
        ), respo -> postDebitableAccounts(live, respo),
                err -> handleDebitableAccountsError(live, err));
        return live;
    }

    private AccountNamesResponse cacheDebitableAccounts(AccountNamesResponse response) throws Exception {
        debitableAccountsCache.setAccountNames(response);
        return response;
    }

    private static void postDebitableAccounts(androidx.lifecycle.MutableLiveData<Resource<AccountNamesResponse>> live, AccountNamesResponse respo){
        live.setValue(Resource.success(respo));
    }

    private void handleDebitableAccountsError(androidx.lifecycle.MutableLiveData<Resource<AccountNamesResponse>> live, HttpException err) {
        postIfConnected(err, live);
    }

    /**
     * The working days are stored under paymentType, the same value passed first to fetchWorkingDays.
     */
    public LiveData<Resource<WorkingDays>> getWorkingDays(String paymentType, String currency) {
        androidx.lifecycle.MutableLiveData<Resource<WorkingDays>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(
                ResultOrFallback.valueOrFallback(workingDaysCache.getWorkingDays(), true,
                        data.fetchWorkingDays(paymentType, currency).map((response)-> {
                            return cacheWorkingDays(paymentType, response);
                        })
                ), respo -> postWorkingDays(live, respo),
                err -> handleWorkingDaysError(live, err));
        return live;
    }

    /**
     * The response is passed first and the key second, the reverse of this method's own parameter
     * order.
     */
    private WorkingDays cacheWorkingDays(String paymentType, WorkingDays response) throws Exception {
        workingDaysCache.store( response, paymentType);
        return response;
    }

    private static void postWorkingDays(androidx.lifecycle.MutableLiveData<Resource<WorkingDays>> live, WorkingDays respo){
        live.setValue(Resource.success(respo));
    }

    private void handleWorkingDaysError(androidx.lifecycle.MutableLiveData<Resource<WorkingDays>> live, HttpException err) {
        postIfConnected(err, live);
    }


    /**
     * No cache or fallback here: each call subscribes to a fresh createOwnPayment Single, so two
     * calls make two creation requests.
     */
    public LiveData<Resource<PaymentsOwnResponse>> getOwnPayments(PaymentOwnRequest card) {
        androidx.lifecycle.MutableLiveData<Resource<PaymentsOwnResponse>> live = new androidx.lifecycle.MutableLiveData<>();
        live.setValue(Resource.loading());
        compositeDisposable.subscribe(
                data.createOwnPayment(card), accounts -> postOwnPayments(live, accounts),
                err -> handleOwnPaymentsError(live, err)
        );
        return live;
    }

    private static void postOwnPayments(androidx.lifecycle.MutableLiveData<Resource<PaymentsOwnResponse>> live, PaymentsOwnResponse accounts){
        live.setValue(Resource.success(accounts));
    }

    private void handleOwnPaymentsError(androidx.lifecycle.MutableLiveData<Resource<PaymentsOwnResponse>> live, HttpException err) {
        postIfConnected(err, live);
    }

    /**
     * Fetches working days for id and scheduleDay and stores the response in the caller's
     * ScheduleHolder under id; nothing runs until the returned Single is subscribed.
     */
    public io.reactivex.Single<WorkingDays> submitPaymentC(ScheduleHolder scheduleHolder, String id, String scheduleDay) {
        return ResultOrFallback.valueOrFallback(
                scheduleHolder.getWorkingDays(), true,
                data.fetchWorkingDays(id, scheduleDay)
                        .map((response)-> {
                            return storePaymentCResult(scheduleHolder, id, response);
                        })
        );
    }

    private static WorkingDays storePaymentCResult(ScheduleHolder scheduleHolder, String id, WorkingDays response) throws Exception {
        scheduleHolder.store(response, id);
        return response;
    }

}
