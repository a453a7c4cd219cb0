/*
 * Exposes four account reads as LiveData of Resource: a filtered operations list, a page fetched
 * by token and number, the details of one operation and the details of one account. Each public
 * method returns a new MutableLiveData already set to loading and subscribes to the matching call
 * on data through compositeDisposable. Success sets a success Resource. Failure runs a
 * connectivity check off the main thread and sets either a plain error or a no-internet error. The
 * two operations reads share postIfConnected, while the two details reads carry their own copies
 * of the same check.
 */
package com.mobile.banking.core.data.repository;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.accounts.details.AccountDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.details.AccountsOperationDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.AccountOperationsVO;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post.OperationsRequest;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The repository is scoped, yet each call gets its own LiveData, so two callers do not see each
 * other's results.
 */
@Singleton
public class AccountRepository extends BaseRepository<MobileApi> {

    @Inject
    public AccountRepository(ApiServiceHolder serviceHolder) {
        super(serviceHolder);
    }

    public LiveData<Resource<AccountOperationsVO>> getOperations(OperationsRequest operationsRequest){
        MutableLiveData<Resource<AccountOperationsVO>> result = new MutableLiveData<>();
        // Set before subscribing, so the returned LiveData already holds loading when the caller
        // first observes it; this setValue requires the main thread.
        result.setValue(Resource.loading());
        // Both lambdas capture result, so whichever callback fires updates the LiveData handed
        // back to the caller.
        compositeDisposable.subscribe(data.fetchAccountOperationsPage(operationsRequest),
                operations -> {postOperations(result, operations);},
                error -> {postOperationsError(result, error);});
        return result;
    }

    private static void postOperations(MutableLiveData<Resource<AccountOperationsVO>> result, AccountOperationsVO operations) {
        result.setValue(Resource.success(operations));
    }

    /**
     * Non-static because postIfConnected is an instance method; it delegates unchanged.
     */
    private void postOperationsError(MutableLiveData<Resource<AccountOperationsVO>> result, HttpException error) {
        postIfConnected(result, error);
    }

    /**
     * page.first and page.second go in as the two arguments of fetchAccountOperationsPageByToken;
     * a null page throws NullPointerException before any request is made.
     */
    public LiveData<Resource<AccountOperationsVO>> getOperationsPage(Pair<String, Integer> page) {
        MutableLiveData<Resource<AccountOperationsVO>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchAccountOperationsPageByToken(page.first, page.second),
                operations -> {postOperationsPage(result, operations);},
                error -> {postOperationsPageError(result, error);});
        return result;
    }

    private static void postOperationsPage(MutableLiveData<Resource<AccountOperationsVO>> result, AccountOperationsVO operations) {
        result.setValue(Resource.success(operations));
    }

    private void postOperationsPageError(MutableLiveData<Resource<AccountOperationsVO>> result, HttpException error) {
        postIfConnected(result, error);
    }

    // Posts a plain error when the internet is reachable, otherwise a no-connection error
    private void postIfConnected(MutableLiveData<Resource<AccountOperationsVO>> result, HttpException error) {
        // subscribeOn moves the check to the io scheduler, and observeOn brings the Boolean back
        // to the main thread so postConnectionResult may call setValue.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) is_connected -> postConnectionResult(result, error, is_connected));
    }

    private static void postConnectionResult(MutableLiveData<Resource<AccountOperationsVO>> result, HttpException error, Boolean is_connected) throws Exception {
        // Example: a failed page request with is_connected false yields
        // Resource.noInternetConnection(error), and with true it yields Resource.error(error).
        result.setValue(is_connected ? Resource.error(error) : Resource.noInternetConnection(error));
    }

    /**
     * Sends operationPid to fetchAccountOperationDetails and follows the same loading, success and
     * connectivity-checked error flow as getOperations.
     */
    public LiveData<Resource<AccountsOperationDetailsResponse>> getAccountDetailsResponse(String operationPid){
        MutableLiveData<Resource<AccountsOperationDetailsResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchAccountOperationDetails(operationPid),
                operations -> {postAccountOperationDetails(result, operations);},
                error -> {postAccountOperationDetailsError(result, error);});
        return result;
    }

    private static void postAccountOperationDetails(MutableLiveData<Resource<AccountsOperationDetailsResponse>> result, AccountsOperationDetailsResponse operations) {
        result.setValue(Resource.success(operations));
    }

    /**
     * Repeats the connectivity check for the operation-details type, because postIfConnected
     * accepts only AccountOperationsVO results.
     */
    private static void postAccountOperationDetailsError(MutableLiveData<Resource<AccountsOperationDetailsResponse>> result, HttpException error) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) is_connected -> postAccountOperationDetailsConnectionResult(result, error, is_connected));
    }

    private static void postAccountOperationDetailsConnectionResult(MutableLiveData<Resource<AccountsOperationDetailsResponse>> result, HttpException error, Boolean is_connected) throws Exception {
        result.setValue(is_connected ? Resource.error(error) : Resource.noInternetConnection(error));
    }

    /**
     * Sends accountId to fetchAccountDetails; success carries an AccountDetailsResponse.
     */
    public LiveData<Resource<AccountDetailsResponse>> getAccountDetails(String accountId){
        MutableLiveData<Resource<AccountDetailsResponse>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        compositeDisposable.subscribe(data.fetchAccountDetails(accountId),
                accounts -> {postAccountDetails(result, accounts);},
                error -> {postAccountDetailsError(result, error);});
        return result;
    }

    private static void postAccountDetails(MutableLiveData<Resource<AccountDetailsResponse>> result, AccountDetailsResponse accounts) {
        result.setValue(Resource.success(accounts));
    }

    /**
     * Same check as postAccountOperationDetailsError, typed for AccountDetailsResponse results.
     */
    private static void postAccountDetailsError(MutableLiveData<Resource<AccountDetailsResponse>> result, HttpException error) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) is_connected -> postAccountDetailsConnectionResult(result, error, is_connected));
    }

    private static void postAccountDetailsConnectionResult(MutableLiveData<Resource<AccountDetailsResponse>> result, HttpException error, Boolean is_connected) throws Exception {
        // A true result means the network is up, so the HttpException is reported as a plain
        // error; false reports no connection.
        result.setValue(is_connected ? Resource.error(error) : Resource.noInternetConnection(error));
    }
}
