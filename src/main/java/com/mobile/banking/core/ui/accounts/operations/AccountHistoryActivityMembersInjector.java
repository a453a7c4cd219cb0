/*
 * Fills every injectable field of an AccountHistoryActivity from providers the constructor stores.
 * injectMembers casts its argument and hands it to injectActivity, which first sets the inherited
 * members (two through c_2, ten through BaseActivityMembersInjector) and then the nine fields the
 * activity declares, through the static inject methods. Each provider's get() is called once per
 * injection, so whether two activities share an instance depends on how each provider is scoped.
 * The static methods can also be called on their own to set a single field.
 */
package com.mobile.banking.core.ui.accounts.operations;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.security.ActivitiesConfiguration;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.home.fragments.navigation.HomeFragmentNavigator;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.DataHelper;
import com.mobile.banking.core.util.payments.PaymentTypeHandler;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

public final class AccountHistoryActivityMembersInjector implements MembersInjector {
  /**
   * Providers are held as given for the life of the injector and are read again on every
   * injectActivity call; none is checked for null here.
   */
  private Provider<f_2<Fragment>> supportFragmentInjectorProvider;

  private Provider<f_2<android.app.Fragment>> fragmentInjectorProvider;

  private Provider<BaseApplication> baseApplicationProvider;

  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<FlagStore> componentsProvider;

  private Provider<SecurityClient> securityProvider;

  /**
   * Supplies the StatusRepository that injectActivity passes to setSettings.
   */
  private Provider<StatusRepository> accountProvider;

  /**
   * Supplies the SessionStorage that goes to setRepository.
   */
  private Provider<SessionStorage> entityProvider;

  /**
   * Supplies the ServiceRequestRepository that goes to setSession.
   */
  private Provider<ServiceRequestRepository> paymentProvider;

  /**
   * Supplies the BalanceStore that goes to setModel.
   */
  private Provider<BalanceStore> servicesProvider;

  /**
   * Supplies the AppConfig that goes to setAppId.
   */
  private Provider<AppConfig> modelProvider;

  /**
   * Supplies the SessionCookieManager that goes to setDatabase.
   */
  private Provider<SessionCookieManager> dataProvider;

  /**
   * Supplies the ProfileStore that injectAccounts writes into the activity's accountRepository
   * field.
   */
  private Provider<ProfileStore> serviceProvider;

  private Provider<DateSelection> dateProvider;

  private Provider<HomeFragmentNavigator> homeFragmentProvider;

  private Provider<Navigator> contextProvider;

  private Provider<DataHelper> dataSourceProvider;

  private Provider<DateRangeHelper> utilProvider;

  private Provider<ActivitiesConfiguration> accountsProvider;

  private Provider<PaymentTypeHandler> paymentsProvider;

  private Provider<ValueFormatter> formatterProvider;

  /**
   * Stores all 21 providers without calling any of them, so no dependency is created until
   * injectActivity runs.
   */
  public AccountHistoryActivityMembersInjector(
      Provider<f_2<Fragment>> supportFragmentInjectorProvider,
      Provider<f_2<android.app.Fragment>> fragmentInjectorProvider,
      Provider<BaseApplication> baseApplicationProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<FlagStore> componentsProvider,
      Provider<SecurityClient> securityProvider,
      Provider<StatusRepository> accountProvider,
      Provider<SessionStorage> entityProvider,
      Provider<ServiceRequestRepository> paymentProvider,
      Provider<BalanceStore> servicesProvider,
      Provider<AppConfig> modelProvider,
      Provider<SessionCookieManager> dataProvider,
      Provider<ProfileStore> serviceProvider,
      Provider<DateSelection> dateProvider,
      Provider<HomeFragmentNavigator> homeFragmentProvider,
      Provider<Navigator> contextProvider,
      Provider<DataHelper> dataSourceProvider,
      Provider<DateRangeHelper> utilProvider,
      Provider<ActivitiesConfiguration> accountsProvider,
      Provider<PaymentTypeHandler> paymentsProvider,
      Provider<ValueFormatter> formatterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.componentsProvider = componentsProvider;
    this.securityProvider = securityProvider;
    this.accountProvider = accountProvider;
    this.entityProvider = entityProvider;
    this.paymentProvider = paymentProvider;
    this.servicesProvider = servicesProvider;
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
    this.dateProvider = dateProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.utilProvider = utilProvider;
    this.accountsProvider = accountsProvider;
    this.paymentsProvider = paymentsProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * The cast is unchecked, so passing any other type throws ClassCastException before a single
   * field is set.
   */
  @Override
  public void injectMembers(Object instance) {
    injectActivity((AccountHistoryActivity) instance);
  }

  /**
   * Plain assignment with no null check: a null argument leaves accountRepository null, and the
   * same holds for every static inject method below.
   */
  public static void injectAccounts(AccountHistoryActivity instance, ProfileStore accounts) {
    instance.accountRepository = accounts;
  }

  public static void injectDateProvider(AccountHistoryActivity instance, DateSelection dateProvider) {
    instance.dateRangeProvider = dateProvider;
  }

  /**
   * The HomeFragmentNavigator ends up in the activity's paymentNavigator field.
   */
  public static void injectHomeFragment(AccountHistoryActivity instance, HomeFragmentNavigator homeFragment) {
    instance.paymentNavigator = homeFragment;
  }

  /**
   * The Navigator is stored in the field named preferences.
   */
  public static void injectContext(AccountHistoryActivity instance, Navigator preferences) {
    instance.preferences = preferences;
  }

  public static void injectDataSource(AccountHistoryActivity instance, DataHelper dataSource) {
    instance.dataHelper = dataSource;
  }

  public static void injectUtil(AccountHistoryActivity instance, DateRangeHelper util) {
    instance.dateUtils = util;
  }

  /**
   * The ActivitiesConfiguration is stored in the field named sessionManager.
   */
  public static void injectSessionManager(AccountHistoryActivity instance,
      ActivitiesConfiguration accounts) {
    instance.sessionManager = accounts;
  }

  public static void injectPayments(AccountHistoryActivity instance, PaymentTypeHandler payments) {
    instance.paymentTypeHandler = payments;
  }

  public static void injectFormatter(AccountHistoryActivity instance, ValueFormatter formatter) {
    // The ValueFormatter is stored in dateFormatter.
    instance.dateFormatter = formatter;
  }

  /**
   * Inherited members are filled before the activity's own fields; the activity-specific steps
   * only assign fields, so their order among themselves does not matter.
   */
  public void injectActivity(AccountHistoryActivity instance) {
    dagger.android.support.c_2.a(instance, supportFragmentInjectorProvider.get());
    dagger.android.support.c_2.b(instance, fragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, baseApplicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setFlagStore(instance, componentsProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityProvider.get());
    BaseActivityMembersInjector.setSettings(instance, accountProvider.get());
    BaseActivityMembersInjector.setRepository(instance, entityProvider.get());
    BaseActivityMembersInjector.setSession(instance, paymentProvider.get());
    BaseActivityMembersInjector.setModel(instance, servicesProvider.get());
    BaseActivityMembersInjector.setAppId(instance, modelProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, dataProvider.get());
    // From here on, only fields declared by AccountHistoryActivity are set, each through one of
    // the static methods above.
    injectAccounts(instance, serviceProvider.get());
    injectDateProvider(instance, dateProvider.get());
    injectHomeFragment(instance, homeFragmentProvider.get());
    injectContext(instance, contextProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectUtil(instance, utilProvider.get());
    injectSessionManager(instance, accountsProvider.get());
    injectPayments(instance, paymentsProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }
}
