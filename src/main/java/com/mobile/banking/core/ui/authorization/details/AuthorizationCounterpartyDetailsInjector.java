/*
 * Fills an AuthorizationCounterpartyDetailsActivity with dependencies when Dagger asks it to
 * inject members. The constructor only stores twenty-one providers, and nothing is fetched from
 * them until injectActivity runs. injectActivity calls get() on each provider at that moment and
 * passes the value to a setter. The shared setters in BaseActivityMembersInjector and
 * CommonCounterpartyDetailsActivity_MembersInjector run first, and the five public static methods
 * at the end write this activity's own fields.
 */
package com.mobile.banking.core.ui.authorization.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.ui.counterparty.details.CommonCounterpartyDetailsActivity_MembersInjector;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers receives a plain Object and has to
 * cast it.
 */
public final class AuthorizationCounterpartyDetailsInjector implements MembersInjector {
  private Provider<f_2<Fragment>> fragmentInjector;

  private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> baseApplication;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> componentProvider;

  private Provider<SecurityClient> securityClient;

  private Provider<StatusRepository> ordersRepository;

  private Provider<SessionStorage> configStore;

  private Provider<ServiceRequestRepository> sessionStorage;

  private Provider<BalanceStore> counterpartyDetailsModel;

  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> userSessionModel;

  private Provider<ProfileStore> accountsModel;

  private Provider<CounterpartyDetailsCache> domesticCounterpartyModel;

  private Provider<PaymentsTypesCache> paymentTypeModel;

  private Provider<StringConverter> accountNumberFormatter;

  private Provider<AddressFormatter> resourceProvider;

  private Provider<OrderDataRepository> counterpartyRepository;

  private Provider<OrderStateHolder> orderFilterModel;

  private Provider<OrderDetailsCache> orderDetailsModel;

  private Provider<DateRangeHelper> preferencesStore;

  /**
   * Each provider is only stored in its field, so building the injector never calls get(). Every
   * value is obtained later, on each injectActivity call.
   */
  public AuthorizationCounterpartyDetailsInjector(
      Provider<f_2<Fragment>> fragmentInjector,
      Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> baseApplication,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> componentProvider,
      Provider<SecurityClient> securityClient,
      Provider<StatusRepository> ordersRepository,
      Provider<SessionStorage> configStore,
      Provider<ServiceRequestRepository> sessionStorage,
      Provider<BalanceStore> counterpartyDetailsModel,
      Provider<AppConfig> appConfig,
      Provider<SessionCookieManager> userSessionModel,
      Provider<ProfileStore> accountsModel,
      Provider<CounterpartyDetailsCache> domesticCounterpartyModel,
      Provider<PaymentsTypesCache> paymentTypeModel,
      Provider<StringConverter> accountNumberFormatter,
      Provider<AddressFormatter> resourceProvider,
      Provider<OrderDataRepository> counterpartyRepository,
      Provider<OrderStateHolder> orderFilterModel,
      Provider<OrderDetailsCache> orderDetailsModel,
      Provider<DateRangeHelper> preferencesStore) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.baseApplication = baseApplication;
    this.viewModelFactory = viewModelFactory;
    this.componentProvider = componentProvider;
    this.securityClient = securityClient;
    this.ordersRepository = ordersRepository;
    this.configStore = configStore;
    this.sessionStorage = sessionStorage;
    this.counterpartyDetailsModel = counterpartyDetailsModel;
    this.appConfig = appConfig;
    this.userSessionModel = userSessionModel;
    this.accountsModel = accountsModel;
    this.domesticCounterpartyModel = domesticCounterpartyModel;
    this.paymentTypeModel = paymentTypeModel;
    this.accountNumberFormatter = accountNumberFormatter;
    this.resourceProvider = resourceProvider;
    this.counterpartyRepository = counterpartyRepository;
    this.orderFilterModel = orderFilterModel;
    this.orderDetailsModel = orderDetailsModel;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type, so this injector must only be bound
    // to AuthorizationCounterpartyDetailsActivity.
    injectActivity((AuthorizationCounterpartyDetailsActivity) instance);
  }

  /**
   * Inherited fields are set before this class's own, in this order: the shared base-activity
   * setters, then the common counterparty-details setters, then the local static injectors. Each
   * provider is asked once per call except accountNumberFormatter, which is asked twice. Whether
   * the two fields then hold the same object depends on how that provider is scoped.
   */
  public void injectActivity(AuthorizationCounterpartyDetailsActivity activity) {
    dagger.android.support.c_2.a(activity, fragmentInjector.get());
    dagger.android.support.c_2.b(activity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(activity, baseApplication.get());
    BaseActivityMembersInjector.setViewModelFactory(activity, viewModelFactory.get());
    BaseActivityMembersInjector.setAppId(activity, componentProvider.get());
    BaseActivityMembersInjector.setSecurityClient(activity, securityClient.get());
    // Each value goes to the setter named on its line, whatever the field is called. For example,
    // the StatusRepository from ordersRepository reaches setSettings, and the SessionStorage from
    // configStore reaches setRepository.
    BaseActivityMembersInjector.setSettings(activity, ordersRepository.get());
    BaseActivityMembersInjector.setRepository(activity, configStore.get());
    BaseActivityMembersInjector.setSession(activity, sessionStorage.get());
    BaseActivityMembersInjector.setBalanceStore(activity, counterpartyDetailsModel.get());
    BaseActivityMembersInjector.setAppConfig(activity, appConfig.get());
    BaseActivityMembersInjector.setCookieManager(activity, userSessionModel.get());
    // These setters receive the activity itself, so the activity has to be acceptable to
    // CommonCounterpartyDetailsActivity_MembersInjector's parameter types.
    CommonCounterpartyDetailsActivity_MembersInjector.injectProfileStore(activity, accountsModel.get());
    CommonCounterpartyDetailsActivity_MembersInjector.injectCounterpartyDetailsCache(activity, domesticCounterpartyModel.get());
    CommonCounterpartyDetailsActivity_MembersInjector.injectPaymentsTypesCache(activity, paymentTypeModel.get());
    // The first get() on accountNumberFormatter feeds injectStringConverter. A second get() below
    // fills accountNumberFormatter2.
    CommonCounterpartyDetailsActivity_MembersInjector.injectStringConverter(activity, accountNumberFormatter.get());
    CommonCounterpartyDetailsActivity_MembersInjector.injectUtilHelper(activity, resourceProvider.get());
    // Wiring is again by position, not by name: counterpartyRepository feeds orderService,
    // orderFilterModel feeds orderSignRequestFactory, and preferencesStore feeds textFormatter.
    injectCounterpartyRepository(activity, counterpartyRepository.get());
    injectOrderSignRequestFactory(activity, orderFilterModel.get());
    injectOrderDetailsMapper(activity, orderDetailsModel.get());
    injectAccountNumberFormatter(activity, accountNumberFormatter.get());
    injectPreferencesStore(activity, preferencesStore.get());
  }

  /**
   * Assigns the activity's orderService field directly rather than through a setter, so that field
   * must stay visible to this package.
   */
  public static void injectCounterpartyRepository(
      AuthorizationCounterpartyDetailsActivity instance, OrderDataRepository counterpartyRepository) {
    instance.orderService = counterpartyRepository;
  }

  public static void injectOrderSignRequestFactory(
      AuthorizationCounterpartyDetailsActivity instance, OrderStateHolder orderSignRequestFactory) {
    instance.orderSignRequestFactory = orderSignRequestFactory;
  }

  public static void injectOrderDetailsMapper(
      AuthorizationCounterpartyDetailsActivity instance, OrderDetailsCache orderDetailsMapper) {
    instance.orderDetailsMapper = orderDetailsMapper;
  }

  /**
   * Fills accountNumberFormatter2, a field separate from the StringConverter that the common
   * counterparty injector sets.
   */
  public static void injectAccountNumberFormatter(
      AuthorizationCounterpartyDetailsActivity instance,
      StringConverter accountNumberFormatter) {
    instance.accountNumberFormatter2 = accountNumberFormatter;
  }

  /**
   * Stores the DateRangeHelper in the activity's textFormatter field. Renaming either side breaks
   * this direct assignment.
   */
  public static void injectPreferencesStore(
      AuthorizationCounterpartyDetailsActivity instance, DateRangeHelper preferencesStore) {
    instance.textFormatter = preferencesStore;
  }
}
