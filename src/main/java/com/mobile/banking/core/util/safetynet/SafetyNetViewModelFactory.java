/*
 * Dagger factory that builds a new SafetyNetViewModel on each get call. It takes the repository
 * from the provider at that moment, so the provider's own scoping decides whether view models
 * share one repository.
 */
package com.mobile.banking.core.util.safetynet;

import com.mobile.banking.core.data.repository.SafetyNetAttestation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetViewModelFactory implements Factory<SafetyNetViewModel> {

    private final Provider<SafetyNetAttestation> repositoryProvider;

    public SafetyNetViewModelFactory(Provider<SafetyNetAttestation> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SafetyNetViewModel get() {
        return newSafetyNetViewModel();
    }

    public static SafetyNetViewModelFactory create(Provider<SafetyNetAttestation> repositoryProvider) {
        return new SafetyNetViewModelFactory(repositoryProvider);
    }

    public SafetyNetViewModel newSafetyNetViewModel() {
        return new SafetyNetViewModel(repositoryProvider.get());
    }
}
