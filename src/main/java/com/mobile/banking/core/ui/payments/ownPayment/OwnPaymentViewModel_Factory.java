/*
 * Builds OwnPaymentViewModel2 instances for Dagger from one Provider per constructor argument.
 * create is a static shortcut for the constructor, and get delegates to newViewModel. newViewModel
 * asks every provider for a value on each call, so this factory caches nothing and any sharing
 * comes from the providers themselves.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.data.StringConverter;

import javax.inject.Provider;

public final class OwnPaymentViewModel_Factory implements dagger.a.c_2 {
  /**
   * Supplies the PaymentsRepository, the view model's first constructor argument.
   */
  private final Provider<PaymentsRepository> createViewModel;

  private final Provider<ScheduleHolder> providerPayments;

  private final Provider<DateSelection> providerErrorHandler;

  private final Provider<ProfileStore> providerAccountParser;

  /**
   * Supplies the StringConverter that the view model uses to parse account numbers.
   */
  private final Provider<StringConverter> providerMoneyFormatter;

  private final Provider<ValueFormatter> providerAmountParser;

  /**
   * Supplies the Navigator whose custom-note flag chooses the request description.
   */
  private final Provider<Navigator> providerPreferences;

  public OwnPaymentViewModel_Factory(Provider<PaymentsRepository> createViewModel,
      Provider<ScheduleHolder> providerPayments, Provider<DateSelection> providerErrorHandler,
      Provider<ProfileStore> providerAccountParser,
      Provider<StringConverter> providerMoneyFormatter,
      Provider<ValueFormatter> providerAmountParser, Provider<Navigator> providerPreferences) {
    this.createViewModel = createViewModel;
    this.providerPayments = providerPayments;
    this.providerErrorHandler = providerErrorHandler;
    this.providerAccountParser = providerAccountParser;
    this.providerMoneyFormatter = providerMoneyFormatter;
    this.providerAmountParser = providerAmountParser;
    this.providerPreferences = providerPreferences;
  }

  @Override
  public OwnPaymentViewModel2 get() {
    return newViewModel();
  }

  public static OwnPaymentViewModel_Factory create(Provider<PaymentsRepository> createViewModel,
      Provider<ScheduleHolder> providerPayments, Provider<DateSelection> providerErrorHandler,
      Provider<ProfileStore> providerAccountParser,
      Provider<StringConverter> providerMoneyFormatter,
      Provider<ValueFormatter> providerAmountParser, Provider<Navigator> providerPreferences) {
    return new OwnPaymentViewModel_Factory(createViewModel, providerPayments, providerErrorHandler, providerAccountParser, providerMoneyFormatter, providerAmountParser, providerPreferences);
  }

  public OwnPaymentViewModel2 newViewModel() {
    // Arguments follow the view model constructor's order: repository, schedule holder, date
    // selection, profile store, string converter, value formatter and navigator.
    return new OwnPaymentViewModel2( createViewModel.get(),  providerPayments.get(),  providerErrorHandler.get(),  providerAccountParser.get(),  providerMoneyFormatter.get(),  providerAmountParser.get(),  providerPreferences.get());
  }
}
