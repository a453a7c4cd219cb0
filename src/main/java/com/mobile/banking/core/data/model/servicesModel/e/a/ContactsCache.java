/*
 * Injected singleton that keeps the most recent contacts response and the key it was looked up
 * with, so callers can reuse both; clear drops them together.
 */
package com.mobile.banking.core.data.model.servicesModel.e.a;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContactsCache {

    private ContactsResponse contactsResponse;
    private String lastLookupKey;

    @Inject
    public ContactsCache() {
    }

    public ContactsResponse getContactsResponse() {
        return contactsResponse;
    }

    public String getLastLookupKey() {
        return lastLookupKey;
    }

    public void setContactsResponse(ContactsResponse contactsResponse) {
        this.contactsResponse = contactsResponse;
    }

    public void setLastLookupKey(String lastLookupKey) {
        this.lastLookupKey = lastLookupKey;
    }

    /**
     * Resets both fields at once, so both getters return null until they are set again.
     */
    public void clear() {
        lastLookupKey = null;
        contactsResponse = null;
    }
}
