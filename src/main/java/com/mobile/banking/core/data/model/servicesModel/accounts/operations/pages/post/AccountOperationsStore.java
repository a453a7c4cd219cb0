/*
 * Dagger singleton that holds one AccountOperationsVO reference; clear drops that reference by
 * setting it to null.
 */
package com.mobile.banking.core.data.model.servicesModel.accounts.operations.pages.post;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountOperationsStore {

    private AccountOperationsVO accountOperations;

    @Inject
    public AccountOperationsStore() {
    }

    public void clear() {
        accountOperations = null;
    }

}
