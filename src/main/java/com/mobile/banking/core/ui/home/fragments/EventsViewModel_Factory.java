/*
 * Builds a new EventsViewModel on each get call, asking the repository provider for its value at
 * that moment rather than at construction; create is a static shorthand for the constructor.
 */
package com.mobile.banking.core.ui.home.fragments;

import com.mobile.banking.core.data.repository.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  public EventsViewModel_Factory(Provider<EventsRepository> eventsRepositoryProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventsViewModel get() {
    return new EventsViewModel(eventsRepositoryProvider.get());
  }

  public static EventsViewModel_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider) {
    return new EventsViewModel_Factory(eventsRepositoryProvider);
  }
}
