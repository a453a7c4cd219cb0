/*
 * Supplies ContextMessageViewModel instances for dependency injection, pulling a
 * ServicesRepository from the given Provider each time get is called.
 */
package com.mobile.banking.core.ui.contextMessage;

import com.mobile.banking.core.data.repository.ServicesRepository;

import com.mobile.banking.core.ui.home.fragments.Factory;

import javax.inject.Provider;

public final  class ContextMessageViewModelFactory implements Factory {
    private final Provider<ServicesRepository> contextRepositoryProvider;

    public ContextMessageViewModel createViewModel() {
        // A new view model is built on every call, with a repository taken fresh from the
        // provider.
        return new ContextMessageViewModel((ServicesRepository)this.contextRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public static ContextMessageViewModelFactory create(Provider<ServicesRepository> contextRepositoryProvider ) {
        return new ContextMessageViewModelFactory(contextRepositoryProvider);
    }

    public ContextMessageViewModelFactory(Provider<ServicesRepository> contextRepositoryProvider) {
        this.contextRepositoryProvider = contextRepositoryProvider;
    }
}
