/*
 * Sends a device enrollment request through the MobileApi passed in and returns the resulting
 * TokenResponse Single as it is. The repository keeps no state and adds no caching or mapping.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.Single;

import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.model.servicesModel.authentication.EnrollmentRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.TokenResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatementRepository{
    @Inject
    public StatementRepository() {
    }

    public Single<TokenResponse> fetchStatements(MobileApi service, EnrollmentRequest enrollmentRequest) {
        return service.enrollDevice(enrollmentRequest);

    }
}
