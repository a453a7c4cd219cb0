/*
 * Supplies ContactRequestViewModel instances for injection. Each get() asks the OffersRepository
 * provider for a repository and wraps it in a new view model, so no view model is reused between
 * calls. create is a static shorthand for the constructor.
 */
package com.mobile.banking.offers.ui;

import com.mobile.banking.offers.data.repository.OffersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactRequestViewModelFactory implements Factory<ContactRequestViewModel> {
    private final Provider<OffersRepository> repository;
    @Override
    public ContactRequestViewModel get() {
        return createViewModel();
    }

    public ContactRequestViewModelFactory(Provider<OffersRepository> repository) {
        this.repository = repository;

    }

    public ContactRequestViewModel createViewModel() {
        // Calls repository.get() anew each time.
        return new ContactRequestViewModel(repository.get());
    }

    public static ContactRequestViewModelFactory create(
            Provider<OffersRepository> repository) {
        return new ContactRequestViewModelFactory(repository);
    }
}
