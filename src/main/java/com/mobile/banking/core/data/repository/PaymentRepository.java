/*
 * Groups three calls made against a caller-supplied MobileApi: a challenge request, a login
 * verification whose result is stored back into a ResponseHolder, and a document download whose
 * URL is built from AppConfig.
 */
package com.mobile.banking.core.data.repository;

import android.content.Context;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.auth.challenge.ChallengeResponse;
import com.mobile.banking.core.data.model.servicesModel.session.response.LoginResponse;
import com.mobile.banking.core.data.model.servicesModel.session.response.ResponseHolder;
import com.mobile.banking.core.data.model.servicesModel.session.response.SignedDeviceRequest;
import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.subscription.ResultOrFallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;
import okhttp3.ResponseBody;

@Singleton
public class PaymentRepository {

    /**
     * Set by field injection after construction; fetchDocument reads it only for non-empty urls.
     */
    @Inject
    AppConfig settings;

    @Inject
    public PaymentRepository() {
    }

    /**
     * Returns the API's challenge Single as is; this repository adds no state to it.
     */
    public Single<ChallengeResponse> fetchStatus(MobileApi api, ChallengeRequest request) {
        return api.requestLoginChallenge(request);
    }

    public Single<LoginResponse> submitPayment(final ResponseHolder response, MobileApi api, SignedDeviceRequest request) {
        // Passes the holder's current response, true and the verification call to
        // ResultOrFallback; the map stores each LoginResponse it sees into the holder before
        // passing that response on.
        return ResultOrFallback.valueOrFallback(response.getResponse(), true, api.verifyLogin(request)
                    .map((io.reactivex.functions.Function<LoginResponse, LoginResponse>) r -> {
                        response.setResponse(r);
                        return r;
                    }));
    }

    public Single<ResponseBody> fetchDocument(Context context, MobileApi api, String url) {
        // Example: "/doc/1" becomes server URL + server port + context path + "doc/1". An empty
        // url passes "" on, and a null url throws.
        return api.downloadFileByUrl(url.length() > 0 ? settings.getServerUrl() + settings.getServerPort() + settings.getContextPath() + url.substring(1) : "");
    }
}
