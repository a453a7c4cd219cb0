/*
 * Sets SafetyNetService's injected repository field. injectMembers takes the value from the
 * provider, while the static injectRepository lets a caller assign a repository directly.
 */
package com.mobile.banking.core.util.safetynet;

import com.mobile.banking.core.data.repository.SafetyNetAttestation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyNetService_MembersInjector implements MembersInjector<SafetyNetService> {

    @Override
    public void injectMembers(SafetyNetService instance) {
        injectRepository(instance);
    }

    public void injectRepository(SafetyNetService instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(SafetyNetService instance, SafetyNetAttestation repository) {
        instance.repository = repository;
    }

    private Provider<SafetyNetAttestation> repositoryProvider;
}
