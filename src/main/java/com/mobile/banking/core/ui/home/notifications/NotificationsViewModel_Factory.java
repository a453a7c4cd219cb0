/*
 * Builds NotificationsViewModel instances, pulling the repository, DateSelection and
 * ValueFormatter from providers on each get() call.
 */
package com.mobile.banking.core.ui.home.notifications;

import com.mobile.banking.core.data.repository.EventsRepository;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<DateSelection> serverDateProvider;

  private final Provider<ValueFormatter> formatterUtilsProvider;

  public NotificationsViewModel_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<DateSelection> serverDateProvider,
      Provider<ValueFormatter> formatterUtilsProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.serverDateProvider = serverDateProvider;
    this.formatterUtilsProvider = formatterUtilsProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Builds a new view model on every call and asks each provider once.
    return new NotificationsViewModel(eventsRepositoryProvider.get(), serverDateProvider.get(), formatterUtilsProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with these three
   * providers.
   */
  public static NotificationsViewModel_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<DateSelection> serverDateProvider,
      Provider<ValueFormatter> formatterUtilsProvider) {
    return new NotificationsViewModel_Factory(eventsRepositoryProvider, serverDateProvider, formatterUtilsProvider);
  }
}
