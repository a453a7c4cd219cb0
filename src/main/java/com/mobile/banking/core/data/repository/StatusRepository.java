/*
 * Hands callers the Single returned by the API's logout call; the MobileApi is supplied on each
 * call.
 */
package com.mobile.banking.core.data.repository;

import com.mobile.banking.core.data.model.servicesModel.session.placeholder.SessionPlaceholder;
import com.mobile.banking.core.data.cookies.MobileApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Single;

@Singleton
public class StatusRepository {

    /**
     * It has no dependencies, so StatusRepositoryFactory builds it with a bare constructor.
     */
    @Inject
    public StatusRepository() {
    }

    public Single<SessionPlaceholder> getStatus(MobileApi api) {
        api.logout().map((io.reactivex.functions.Function<SessionPlaceholder, SessionPlaceholder>) StatusRepository::passThrough);

        return api.logout();
    }

    /**
     * Returns its argument unchanged.
     */
    private static SessionPlaceholder passThrough(SessionPlaceholder t) throws Exception {
        return t;
    }
}
