package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.model.servicesModel.auth.status.StatusResponse;
import com.mobile.banking.core.data.cookies.MobileApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

/**
 * Holds no fields; each method works only with the MobileApi it is passed.
 */
@Singleton
public class StatusRepository {

    @Inject
    public StatusRepository() {
    }

    public Single<StatusResponse> getStatus(MobileApi api) {
        api.logout().a((io.reactivex.functions.Function<StatusResponse, StatusResponse>) StatusRepository::passThrough);

        return api.logout();
    }

    /**
     * Returns its argument unchanged.
     */
    private static StatusResponse passThrough(StatusResponse t) throws Exception {
        return t;
    }
}
