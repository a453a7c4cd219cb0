/*
 * Runs a SafetyNet device attestation and exposes its outcome as LiveData. fetchServiceStatus gets
 * a nonce for the hashed device id and stores it in the injected nonce holder. startAttestation
 * later reads that nonce, decodes it and sends it with the configured API key. Both callbacks post
 * to one shared resultLiveData, which getResult returns and clearResult and clearError reset to
 * null. While the attesting flag set through setAttesting is true, no request is made.
 */
package com.mobile.banking.core.data.repository;

import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.details.device.DeviceIdRequest;
import com.mobile.banking.core.data.model.servicesModel.details.device.NonceHolder;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.CrashlyticsLogger;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.safetynet.SafetyNetNonceHolder;
import com.mobile.banking.core.util.safetynet.SafetyNetResultHolder;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafetyNetAttestation extends BaseRepository<MobileApi> {

    @Inject
    SafetyNetNonceHolder nonceProvider;
    @Inject
    SafetyNetResultHolder attestationLogger;
    @Inject
    public BaseApplication application;
    @Inject
    InstallTimestamp appUtils;
    @Inject
    AppConfig deviceInfo;
    /**
     * One stream shared by startAttestation and getResult. Each attestation outcome replaces the
     * previous value, and the stream keeps its last value when an attestation is skipped.
     */
    private MutableLiveData<Resource<SafetyNetApi.AttestationResponse>> resultLiveData = new MutableLiveData<>();
    private com.google.android.gms.tasks.OnSuccessListener<SafetyNetApi.AttestationResponse> successCallback = attestationResponse -> onAttestationSuccess(attestationResponse);
    private com.google.android.gms.tasks.OnFailureListener failureCallback = exception -> onAttestationError(exception);
    private Context context;
    boolean attesting = false;

    @Inject
    SafetyNetAttestation(Context context, ApiServiceHolder apiServiceHolder) {
        super(apiServiceHolder);
        this.context = context;
    }

    public LiveData<Resource<SafetyNetApi.AttestationResponse>> startAttestation() {
        SafetyNetClient safetyNetClient = SafetyNet.getClient(context);

        // Skips the request when no nonce is stored or attesting is true. The same LiveData is
        // still returned, so observers keep seeing whatever value it already held.
        if (nonceProvider.getNonce() != null && nonceProvider.getNonce() != null && !attesting) {
            // The stored nonce is Base64 text, while SafetyNet takes raw bytes, so it is decoded
            // before the request.
            byte[] nonceByte = Base64.decode(nonceProvider.getNonce(), Base64.NO_WRAP);
            timber.log.Timber.d("SafetyNet request nonoce bytes%s", Arrays.toString(nonceByte));

            safetyNetClient.attest(nonceByte, deviceInfo.getSafetyNetApiKey())
                    .addOnSuccessListener(successCallback)
                    .addOnFailureListener(failureCallback);
        } else {
            timber.log.Timber.d("nonoce was empty or you invoke SafetyNetAtest and logout, " +
                    "so SafetyNet atest wasnt performed", new Object[0]);
        }

        return resultLiveData;
    }

    public LiveData<Resource<SafetyNetApi.AttestationResponse>> getResult() {
        return resultLiveData;
    }

    public void clearResult() {
        resultLiveData.setValue(null);
    }

    /**
     * The response is checked and logged first, then stored in the result holder, and observers
     * are notified last. Because setValue notifies active observers at once, the holder already
     * has the result when they react.
     */
    private void onAttestationSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
        verifyResponse(attestationResponse);
        attestationLogger.setAttestationResult(Resource.success(attestationResponse));

        resultLiveData.setValue(Resource.success(attestationResponse));
    }

    private void verifyResponse(SafetyNetApi.AttestationResponse attestationResponse) {

        // These branches only log: a missing response or a missing JWS string is reported, and
        // neither case changes what is posted afterwards.
        if (attestationResponse != null && attestationResponse.getJwsResult() == null) {
            CrashlyticsLogger.logError(new RepositoryException("getJwsResult is null"));
        } else if (attestationResponse != null) {
            String result = attestationResponse.getJwsResult();
            // split takes a regular expression, so the dot must be escaped; a bare dot would match
            // every character.
            String[] splittedResult = result.split("\\.");
            decodeJws(splittedResult);
        } else {
            CrashlyticsLogger.logError(new RepositoryException(
                    "attestationResponse is null"));
        }

    }

    // A JWS has three dot-separated parts; the payload is the middle one.
    private void decodeJws(String[] splittedResult) {
        byte[] data;
        String decodeResult;

        // Only a three-part token is decoded. For example, h.p.s gives three parts and p is
        // decoded. h.p. gives two parts, because split drops trailing empty strings, so only the
        // count is logged.
        if (splittedResult.length == 3) {
            data = Base64.decode(splittedResult[1], Base64.URL_SAFE);
            decodeResult = new String(data);
            CrashlyticsLogger.logError(new RepositoryException("decodeResult: " + decodeResult));
            timber.log.Timber.d("decodeResult: %s", decodeResult);
        } else {
            CrashlyticsLogger.logError(new RepositoryException("splittedResult.length: " +
                            splittedResult.length));
        }
    }

    private void onAttestationError(Exception e) {

        // An ApiException carries a numeric status, which is logged by its readable name; any
        // other exception is logged by its message.
        if (e instanceof ApiException) {
            ApiException apiE = (ApiException) e;
            timber.log.Timber.d("Error: %s", CommonStatusCodes.getStatusCodeString(apiE.getStatusCode()));
            CrashlyticsLogger.logError(new RepositoryException("STATUS CODE STRING: "
                            + CommonStatusCodes.getStatusCodeString(apiE.getStatusCode())));

        } else {
            CrashlyticsLogger.logError(new RepositoryException("ERROR: " + e.getMessage()));
            timber.log.Timber.d("ERROR! %s", e.getMessage());
        }

        // Failures reach observers only through resultLiveData. Unlike success, they are not
        // copied to the result holder.
        resultLiveData.setValue(Resource.error(e));
    }


    /*
       Requests a nonce for this device and keeps it for the next attestation.
    */
    public LiveData<Resource<NonceHolder>> fetchServiceStatus() {
        // Each call gets its own LiveData, starting at loading, so separate calls report their
        // outcomes separately.
        MutableLiveData<Resource<NonceHolder>> result = new MutableLiveData<>();
        result.setValue(Resource.loading());
        DeviceIdRequest deviceIdRequest = new DeviceIdRequest();
        // The nonce is requested for the id returned by application.getHashedDeviceId().
        deviceIdRequest.setDeviceId(application.getHashedDeviceId());
        // The subscription is tracked by compositeDisposable from BaseRepository. The nonce
        // request goes through the application's session repository rather than this class's API
        // service.
        compositeDisposable.subscribe(application.getSessionRepository()
                        .fetchSecureAttestNonce(deviceIdRequest),
                nonceHolder -> {
                    postCheckResult(result, nonceHolder);
                }, throwable -> {
                    postIfConnected(result, throwable);
                });
        return result;
    }

    private void postCheckResult(MutableLiveData<Resource<NonceHolder>> result, NonceHolder nonceHolder) {
        result.setValue(Resource.success(nonceHolder));

        nonceProvider.setNonce(nonceHolder.getNonce());
    }


    // Reports the error as is when online, otherwise as a missing connection.
    private static void postIfConnected(MutableLiveData<Resource<NonceHolder>> result, HttpException throwable) {
        // Connectivity is checked on the io scheduler, and the result is posted back on the main
        // thread, where setValue must run. For example, if a request fails while offline,
        // isConnected is false and noInternetConnection is posted.
        com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.checkInternetConnectivity()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Boolean>) isConnected -> postConnectionResult(result, throwable, isConnected));
    }

    private static void postConnectionResult(MutableLiveData<Resource<NonceHolder>> result, HttpException throwable, Boolean isConnected) throws Exception {
        result.setValue(isConnected ?
                Resource.error(throwable)
                : Resource.noInternetConnection(throwable));
    }



    public void setAttesting(boolean attesting) {
        this.attesting = attesting;
    }

    @Override
    public void clearError() {
        resultLiveData.setValue(null);
    }
}
