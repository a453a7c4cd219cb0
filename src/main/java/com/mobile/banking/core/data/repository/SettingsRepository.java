/*
 * Passes a CompanyRequest to MobileApi's changeContext call and returns that Single as it is. The
 * repository keeps no state and adds no caching, mapping or error handling.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.Single;

import com.mobile.banking.core.data.cookies.MobileApi;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyPlaceholder;
import com.mobile.banking.core.data.model.servicesModel.e.c.CompanyRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsRepository{
    @Inject
    public SettingsRepository() {
    }

    public Single<CompanyPlaceholder> fetchSettings(MobileApi service, CompanyRequest companyRequest) {
       return service.changeContext(companyRequest);
    }
}
