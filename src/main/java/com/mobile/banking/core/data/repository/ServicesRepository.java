/*
 * Fetches service data and caches it in two styles. getServiceDetails, getServiceStatus and
 * getServiceFees return RxJava Singles built on a MobileApi supplied by the caller. Each maps the
 * response through a static helper that writes it into the given cache or ProfileStore before
 * passing it on. getServiceDetails and getServiceFees also go through
 * ResultOrFallback.valueOrFallback with the value currently cached. getAccounts and
 * getDepositAccounts instead use the inherited data API and compositeDisposable: they set a new
 * LiveData to loading, then to success or to an error state chosen by a connectivity check.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.Single;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.data.model.servicesModel.e.b.AccountBalances;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsResponse;
import com.mobile.banking.core.data.model.servicesModel.e.a.ReportRequest;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureSettings;
import com.mobile.banking.core.data.model.servicesModel.details.features.FeatureStatus;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServicesRepository extends BaseRepository<MobileApi> {

    @Inject
    public ServicesRepository(ApiServiceHolder apiProvider) {
        super(apiProvider);
    }

    public Single<ContactsResponse> getServiceDetails(ContactsCache cache, MobileApi serviceApi, boolean response, ReportRequest reportRequest) {
        // The cached contacts response, the response flag and the network Single go to
        // valueOrFallback. When the network Single emits, updateServiceState stores the response
        // and the request's language.
        return ResultOrFallback.valueOrFallback(cache.getContactsResponse(), response, serviceApi.initAuthContext(reportRequest).map((io.reactivex.functions.Function<ContactsResponse, ContactsResponse>) res -> updateServiceState(cache, reportRequest, res)));
    }

    private static ContactsResponse updateServiceState(ContactsCache cache, ReportRequest outgoing, ContactsResponse response) throws Exception {
        // The response and the request's getLang() value are both written to the cache before the
        // response is emitted downstream.
        cache.setContactsResponse(response);
        cache.setLastLookupKey(outgoing.getLang());
        return response;
    }

    public Single<StartupData> getServiceStatus(ProfileStore profileStore, MobileApi api, String startupTokenValue) {
        // No cached path is used here: the result always comes from initContext and is saved as
        // the store's profile data before it is emitted.
        return api.initContext(startupTokenValue).map((io.reactivex.functions.Function<StartupData, StartupData>) startupData -> saveServiceStatus(profileStore, startupData));
    }

    private static StartupData saveServiceStatus(ProfileStore profileStore, StartupData response) throws Exception {
        profileStore.setProfileData(response);
        return response;
    }

    public Single<AccountBalances> getServiceFees(ProfileStore profileStore, MobileApi api) {

        // The flag passed to valueOrFallback is always true here, unlike getServiceDetails and
        // getReport, where the caller supplies it.
        return ResultOrFallback.valueOrFallback(profileStore.getAccountBalances(), true, api.fetchAccountBalanceChanges().map((io.reactivex.functions.Function<AccountBalances, AccountBalances>) results ->
                saveServiceFees(profileStore, results)));
    }

    private static AccountBalances saveServiceFees(ProfileStore profileStore, AccountBalances results) throws Exception {
        // The balances are stored first and then returned unchanged, so subscribers and the store
        // hold the same object.
        profileStore.setAccountBalances(results);
        return results;
    }

    /**
     * Loads a FeatureStatus through fetchWelcomeMessage. Observers see loading, then success or
     * the error state set by postFeatureStatusError.
     */
    public LiveData<Resource<FeatureStatus>> getAccounts() {
        final MutableLiveData<Resource<FeatureStatus>> result = new MutableLiveData<>();
        result.setValue((Resource.loading()));

        // Make the request
        compositeDisposable.subscribe(data.fetchWelcomeMessage(),
                r -> result.setValue(Resource.success(r)),
                e -> postFeatureStatusError(result, e));

        // Return the result
        return result;
    }

    /**
     * Follows the same flow as getAccounts, with acceptWelcomeMessage producing a FeatureSettings
     * and errors going to postFeatureSettingsError.
     */
    public LiveData<Resource<FeatureSettings>> getDepositAccounts() {
        final MutableLiveData<Resource<FeatureSettings>> result = new MutableLiveData<>();
        result.setValue((Resource.loading()));

        // Make the request
        compositeDisposable.subscribe(data.acceptWelcomeMessage(),
                r -> result.setValue(Resource.success(r)),
                e -> postFeatureSettingsError(result, e));

        // Return the result
        return result;
    }

    private static void postFeatureStatusError(final MutableLiveData<Resource<FeatureStatus>> result, final HttpException err) {
        // Checks connectivity on the io scheduler and sets the result on the main thread:
        // Resource.error(err) when connected, Resource.noInternetConnection(err) when not.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) connected -> result.setValue(connected ? Resource.error(err) : Resource.noInternetConnection(err)));
    }

    private static void postFeatureSettingsError(final MutableLiveData<Resource<FeatureSettings>> result, final HttpException err) {
        // Applies the same rule as postFeatureStatusError; the two differ only in the Resource
        // type they set.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Boolean>) connected -> result.setValue(connected ? Resource.error(err) : Resource.noInternetConnection(err)));
    }
}
