/*
 * Passes a device token delete request to the MobileApi supplied by the caller and returns its
 * Single, keeping no state of its own.
 */
package com.mobile.banking.core.data.repository;

import io.reactivex.Single;

import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.DeviceTokenRequest;
import com.mobile.banking.core.data.model.servicesModel.authentication.deviceToken.EmptyDeviceToken;
import com.mobile.banking.core.data.cookies.MobileApi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ItemRepository {

    @Inject
    public ItemRepository(){
    }

    public Single<EmptyDeviceToken> getItem(MobileApi api, DeviceTokenRequest id) {
        // Nothing subscribes to the Single here, so the caller decides when the call runs.
        return api.deleteDeviceToken(id);
    }
}
