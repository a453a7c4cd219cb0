/*
 * Supplies ProfileStore objects to Dagger through one shared factory instance, and each get() call
 * builds a new ProfileStore via createAccount().
 */
package com.mobile.banking.core.data.model.servicesModel.profile.startup;

public final class AccountFactory implements dagger.internal.Factory<ProfileStore> {
    private static final AccountFactory INSTANCE = new AccountFactory();

    @Override
    public ProfileStore get() {
        return createAccount();
    }

    public ProfileStore createAccount() {
        return new ProfileStore();
    }

    public static AccountFactory create() {
        return INSTANCE;
    }
}
