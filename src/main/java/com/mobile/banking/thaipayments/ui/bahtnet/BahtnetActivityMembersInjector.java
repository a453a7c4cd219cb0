/*
 * Implements Dagger's MembersInjector for BahtnetActivity by filling its injectable fields from 28
 * javax.inject providers. The constructor only stores the providers, and no value is fetched until
 * injectActivity runs. injectActivity then calls get() on each provider and hands the result to
 * static setters, in class order: DaggerAppCompatActivity's fragment injectors first, then
 * BaseActivityMembersInjector, then BaseTransferActivityMembersInjector, and last the three fields
 * declared on BahtnetActivity itself. Whether get() returns a shared or a new object depends on
 * each binding's scope, not on this class.
 */
package com.mobile.banking.thaipayments.ui.bahtnet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BahtnetActivityMembersInjector implements MembersInjector {
  /**
   * Each field holds a provider rather than a ready value, so the object graph is only resolved
   * when an activity is injected, and every injection asks the provider again.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> flagStore;

  private Provider<SecurityClient> securityClient;

  private Provider<StatusRepository> statusRepository;

  private Provider<SessionStorage> sessionStorage;

  private Provider<ServiceRequestRepository> serviceRequestRepository;

  private Provider<BalanceStore> balanceStore;

  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> sessionCookieManager;

  private Provider<ProfileStore> profileStore;

  private Provider<PaymentAccountsResponse> paymentAccountsResponse;

  private Provider<PaymentsRepository> paymentsRepository;

  private Provider<PaymentRepository> paymentRepository;

  private Provider<PaymentsTypesCache> paymentsTypesCache;

  private Provider<SelectedBankState> selectedBankState;

  private Provider<ChargesHolder> chargesHolder;

  private Provider<ScheduleHolder> scheduleHolder;

  private Provider<DateSelection> dateSelection;

  private Provider<PaymentTypeRouter> paymentTypeRouter;

  private Provider<StringConverter> stringConverter;

  private Provider<ValueFormatter> valueFormatter;

  private Provider<AddressFormatter> addressFormatter;

  private Provider<Counterparty> counterparty;

  private Provider<CardRepository> cardRepository;

  private Provider<OptionLookup> optionLookup;

  /**
   * Parameters are stored in the same order they are declared. A caller that builds this injector
   * must pass the providers in exactly that order, because several share a general shape and only
   * the position ties a provider to its setter.
   */
  public BahtnetActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> flagStore,
      Provider<SecurityClient> securityClient,
      Provider<StatusRepository> statusRepository,
      Provider<SessionStorage> sessionStorage,
      Provider<ServiceRequestRepository> serviceRequestRepository,
      Provider<BalanceStore> balanceStore,
      Provider<AppConfig> appConfig,
      Provider<SessionCookieManager> sessionCookieManager,
      Provider<ProfileStore> profileStore,
      Provider<PaymentAccountsResponse> paymentAccountsResponse,
      Provider<PaymentsRepository> paymentsRepository,
      Provider<PaymentRepository> paymentRepository,
      Provider<PaymentsTypesCache> paymentsTypesCache,
      Provider<SelectedBankState> selectedBankState,
      Provider<ChargesHolder> chargesHolder,
      Provider<ScheduleHolder> scheduleHolder,
      Provider<DateSelection> dateSelection,
      Provider<PaymentTypeRouter> paymentTypeRouter,
      Provider<StringConverter> stringConverter,
      Provider<ValueFormatter> valueFormatter,
      Provider<AddressFormatter> addressFormatter,
      Provider<Counterparty> counterparty,
      Provider<CardRepository> cardRepository,
      Provider<OptionLookup> optionLookup) {
    // No null check is done on any provider. A null one is not noticed here and fails with a
    // NullPointerException only when injectActivity calls get() on it.
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.flagStore = flagStore;
    this.securityClient = securityClient;
    this.statusRepository = statusRepository;
    this.sessionStorage = sessionStorage;
    this.serviceRequestRepository = serviceRequestRepository;
    this.balanceStore = balanceStore;
    this.appConfig = appConfig;
    this.sessionCookieManager = sessionCookieManager;
    this.profileStore = profileStore;
    this.paymentAccountsResponse = paymentAccountsResponse;
    this.paymentsRepository = paymentsRepository;
    this.paymentRepository = paymentRepository;
    this.paymentsTypesCache = paymentsTypesCache;
    this.selectedBankState = selectedBankState;
    this.chargesHolder = chargesHolder;
    this.scheduleHolder = scheduleHolder;
    this.dateSelection = dateSelection;
    this.paymentTypeRouter = paymentTypeRouter;
    this.stringConverter = stringConverter;
    this.valueFormatter = valueFormatter;
    this.addressFormatter = addressFormatter;
    this.counterparty = counterparty;
    this.cardRepository = cardRepository;
    this.optionLookup = optionLookup;
  }

  /**
   * The cast throws ClassCastException for anything that is not a BahtnetActivity or one of its
   * subclasses. Nothing is injected in that case, because the cast happens before any setter runs.
   */
  @Override
  public void injectMembers(Object instance) {
    injectActivity((BahtnetActivity) instance);
  }

  /**
   * Fields are filled superclass-first, so by the time BahtnetActivity's own fields are set, every
   * inherited field already holds its value. The setter names do not always match the value type,
   * for example setSettings receives the StatusRepository and setAppId receives the AppConfig.
   * Each value goes to the setter called on its line, so keep these pairings when editing.
   */
  public void injectActivity(BahtnetActivity bahtnetActivity) {
    // These two calls fill the support and framework fragment injectors that
    // DaggerAppCompatActivity uses to inject the fragments it hosts.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(bahtnetActivity, supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(bahtnetActivity, frameworkFragmentInjector.get());
    // These ten values go into fields of the base activity class shared by all screens, through
    // BaseActivityMembersInjector.
    BaseActivityMembersInjector.setApplication(bahtnetActivity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(bahtnetActivity, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(bahtnetActivity, flagStore.get());
    BaseActivityMembersInjector.setSecurityClient(bahtnetActivity, securityClient.get());
    BaseActivityMembersInjector.setSettings(bahtnetActivity, statusRepository.get());
    BaseActivityMembersInjector.setRepository(bahtnetActivity, sessionStorage.get());
    BaseActivityMembersInjector.setSession(bahtnetActivity, serviceRequestRepository.get());
    BaseActivityMembersInjector.setBalanceStore(bahtnetActivity, balanceStore.get());
    BaseActivityMembersInjector.setAppId(bahtnetActivity, appConfig.get());
    BaseActivityMembersInjector.setSessionCookieManager(bahtnetActivity, sessionCookieManager.get());
    // These fourteen values go into fields of the shared transfer-screen base class, through
    // BaseTransferActivityMembersInjector.
    BaseTransferActivityMembersInjector.setProfileStore(bahtnetActivity, profileStore.get());
    BaseTransferActivityMembersInjector.setPaymentAccountsResponse(bahtnetActivity, paymentAccountsResponse.get());
    BaseTransferActivityMembersInjector.setPaymentsRepository(bahtnetActivity, paymentsRepository.get());
    BaseTransferActivityMembersInjector.setPaymentRepository(bahtnetActivity, paymentRepository.get());
    BaseTransferActivityMembersInjector.setPaymentsTypesCache(bahtnetActivity, paymentsTypesCache.get());
    BaseTransferActivityMembersInjector.setSelectedBankState(bahtnetActivity, selectedBankState.get());
    BaseTransferActivityMembersInjector.setChargesHolder(bahtnetActivity, chargesHolder.get());
    BaseTransferActivityMembersInjector.setScheduleHolder(bahtnetActivity, scheduleHolder.get());
    BaseTransferActivityMembersInjector.setPreferencesManager(bahtnetActivity, dateSelection.get());
    BaseTransferActivityMembersInjector.setThaiPayConfig(bahtnetActivity, paymentTypeRouter.get());
    BaseTransferActivityMembersInjector.setStringConverter(bahtnetActivity, stringConverter.get());
    BaseTransferActivityMembersInjector.setResourceProvider(bahtnetActivity, valueFormatter.get());
    BaseTransferActivityMembersInjector.setDateFormatter(bahtnetActivity, addressFormatter.get());
    BaseTransferActivityMembersInjector.setCounterparty(bahtnetActivity, counterparty.get());
    // The counterparty provider is used twice: once for the base-class counterparty field above
    // and once here for paymentsDataSource. get() is called separately each time, so the two
    // fields hold the same object only if the binding is scoped.
    setPaymentsService(bahtnetActivity, counterparty.get());
    setAccountService(bahtnetActivity, cardRepository.get());
    setOptionLookup(bahtnetActivity, optionLookup.get());
  }

  /**
   * Writes the field directly. This compiles only because paymentsDataSource is not private and
   * this class shares BahtnetActivity's package, so making that field private breaks injection.
   */
  public static void setPaymentsService(BahtnetActivity instance,
      Counterparty paymentsService) {
    instance.paymentsDataSource = paymentsService;
  }

  /**
   * Stores the CardRepository in the activity's dataManager field. The field must stay visible to
   * this package for the direct assignment to compile.
   */
  public static void setAccountService(BahtnetActivity instance, CardRepository accountService) {
    instance.dataManager = accountService;
  }

  /**
   * Stores the OptionLookup in the activity's thaiPaymentsRepository field. Like the other
   * setters, this one is static and works on any instance passed in, including when called outside
   * injectActivity.
   */
  public static void setOptionLookup(BahtnetActivity instance, OptionLookup optionLookup) {
    instance.thaiPaymentsRepository = optionLookup;
  }
}
