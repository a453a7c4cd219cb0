/*
 * Sends a device report to the server. On success it publishes a success Resource and tells the
 * given WearDataSender that the report was sent; failures go to the inherited postIfConnected. The
 * application field is filled by member injection after construction.
 */
package com.mobile.banking.core.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.e.d.DeviceReport;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.wear.WearDataSender;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

@Singleton
public class WearSyncRepository extends BaseRepository<MobileApi> {

    /**
     * WearSyncRepositoryMembersInjector sets this field after the constructor returns, so it is
     * null inside the constructor.
     */
    @Inject
    public BaseApplication application;

    @Inject
    public WearSyncRepository(ApiServiceHolder apiProvider) {
        super(apiProvider);
    }

    public LiveData<Resource<Void>> syncWear(DeviceReport report, WearDataSender sender) {
        // Unlike the other repositories, no loading state is set, so the LiveData holds no value
        // until the call ends.
        final MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        // Make the call that will cause a result
        compositeDisposable.subscribe(data.reportDevice(report),
                e -> postSyncResult(result, sender, e),
                e -> postSyncError(result, e));

        // And return the result
        return result;
    }

    private static void postSyncResult(MutableLiveData<Resource<Void>> result, WearDataSender sender, ResponseBody r) {
        // The Resource carries no payload because the response body is not read. Observers get the
        // success before sendReportSent runs.
        result.setValue(Resource.success(null));
        sender.sendReportSent();
    }

    private void postSyncError(MutableLiveData<Resource<Void>> result, HttpException e) {
        // postIfConnected comes from the base repository and sets either an error state or a
        // no-connection state.
        postIfConnected(e, result);
    }
}
