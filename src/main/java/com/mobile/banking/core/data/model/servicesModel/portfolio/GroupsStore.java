/*
 * Holds the most recent GroupsResponse in memory for whatever code injects it; getResponse returns
 * null until setResponse is called and again after clear.
 */
package com.mobile.banking.core.data.model.servicesModel.portfolio;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupsStore {
    private GroupsResponse response;

    @Inject
    public GroupsStore() {
    }

    public GroupsResponse getResponse() {
        return response;
    }

    public void setResponse(GroupsResponse response) {
        this.response = response;
    }

    public void clear() {
        this.response = null;
    }
}
