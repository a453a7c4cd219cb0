/*
 * Wraps two account-operation API calls as LiveData of Resource: the export request and the file
 * download by path. Each public method creates a fresh MutableLiveData, sets it to loading and
 * subscribes to the matching call on data through compositeDisposable. Success sets a success
 * Resource. Failure first runs a connectivity check on the io scheduler and then, back on the main
 * thread, sets either a plain error or a no-internet error carrying the same HttpException.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportRequest;
import com.mobile.banking.core.data.model.servicesModel.accounts.operations.export.ExportResponse;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AccountOperationsRepository extends BaseRepository<MobileApi> {

    @Inject
    AccountOperationsRepository(ApiServiceHolder serviceHolder) {
        super(serviceHolder);
    }

    public MutableLiveData<Resource<ExportResponse>> getAccountOperations(ExportRequest request) {
        MutableLiveData<Resource<ExportResponse>> result = new MutableLiveData<>();

        // Set synchronously, so an observer attaching to the returned LiveData sees loading before
        // any response arrives; as a setValue call it must run on the main thread.
        result.setValue(Resource.loading());

        // Both callbacks capture result, so the LiveData returned below is the one they later
        // update.
        compositeDisposable.subscribe(this.data.exportAccountOperations(request),
                success -> postExportResponse(result, success),
                error -> postExportError(result, error));

        return result;
    }

    private static void postExportResponse(MutableLiveData<Resource<ExportResponse>> result, ExportResponse response) {
        result.setValue(Resource.success(response));
    }

    private static void postExportError(MutableLiveData<Resource<ExportResponse>> result, HttpException error) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
                .checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) isConnected -> postExportConnectionResult(result, error, isConnected));
    }

    private static void postExportConnectionResult(MutableLiveData<Resource<ExportResponse>> result, HttpException error, Boolean isConnected) throws Exception {
        // For example, a failed export with connectivity true becomes Resource.error(error), and
        // with false it becomes Resource.noInternetConnection(error); both keep the original
        // HttpException.
        result.setValue(isConnected ? Resource.error(error) : Resource.noInternetConnection(error));
    }

    public MutableLiveData<Resource<ResponseBody>> getOperationsByAccount(String path) {

        MutableLiveData<Resource<ResponseBody>> result = new MutableLiveData<>();

        result.setValue(Resource.loading());

        // Same flow as getAccountOperations, but the path string is handed to downloadExportFile
        // and success carries the raw ResponseBody.
        compositeDisposable.subscribe(this.data.downloadExportFile(path),
                success -> postFileResponse(result, success),
                error -> postFileError(result, error));

        return result;
    }

    private static void postFileResponse(MutableLiveData<Resource<ResponseBody>> result, ResponseBody body) {
        result.setValue(Resource.success(body));
    }

    private static void postFileError(MutableLiveData<Resource<ResponseBody>> result, HttpException error) {
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
                .checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) isConnected -> postFileConnectionResult(result, error, isConnected));
    }

    private static void postFileConnectionResult(MutableLiveData<Resource<ResponseBody>> result, HttpException error, Boolean isConnected) throws Exception {
        result.setValue(isConnected ? Resource.error(error) : Resource.noInternetConnection(error));
    }
}
