/*
 * Singleton holder for the MapPointsApi service. The constructor passes the interface class and
 * the injected ServiceBuilder to the ServiceHolder constructor.
 */
package com.mobile.banking.maps.search.api;

import com.mobile.banking.core.data.cookies.ServiceBuilder;
import com.mobile.banking.core.data.cookies.ServiceHolder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MapApiProvider extends ServiceHolder<MapPointsApi> {

    @Inject
    public MapApiProvider(ServiceBuilder client) {
        super(MapPointsApi.class, client);
    }
}
