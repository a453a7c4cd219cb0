/*
 * Fills a BillPaymentActivity's injected fields by taking one value from each of 27 providers and
 * passing it to the setter of the class level that declares the field. The constructor only stores
 * the providers, and nothing is fetched until injectMembers runs, which delegates to
 * injectActivity. Values go in layer order: the support and framework fragment injectors first,
 * then the BaseActivity fields, then the BaseTransferActivity fields, and last the two fields this
 * activity declares itself. Field names here do not follow the provider's type, so the setter each
 * provider feeds, not its name, tells where its value ends up.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for BillPaymentActivity; it keeps only providers
 * and no per-activity state, so one instance can inject any number of activities.
 */
public final class BillPaymentActivityMembersInjector
        implements MembersInjector<BillPaymentActivity> {
  /**
   * Supplies the support-library fragment injector, which is set through DaggerAppCompatActivity's
   * own injector rather than a base-activity setter.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  /**
   * Supplies the framework (android.app) fragment injector, also set at the
   * DaggerAppCompatActivity level.
   */
  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  /**
   * Provider typed by x.b_2; its value is passed to BaseActivity's setViewModelFactory.
   */
  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> componentManager;

  private Provider<SecurityClient> securityManager;

  /**
   * Provides the StatusRepository, which injectActivity passes to setSettings.
   */
  private Provider<StatusRepository> accountRepository;

  /**
   * Provides the SessionStorage, which injectActivity passes to setRepository.
   */
  private Provider<SessionStorage> dataRepository;

  /**
   * Provides the ServiceRequestRepository, which injectActivity passes to setSession.
   */
  private Provider<ServiceRequestRepository> sessionRepository;

  private Provider<BalanceStore> serviceRequestFactory;

  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> networkStore;

  private Provider<ProfileStore> paymentModel;

  private Provider<PaymentAccountsResponse> paymentRepository;

  private Provider<PaymentsRepository> accountsRepository;

  private Provider<PaymentRepository> thaiPaymentsRepository;

  private Provider<PaymentsTypesCache> paymentTypeRepository;

  private Provider<SelectedBankState> cardRepository;

  private Provider<ChargesHolder> thaiPaymentDataRepository;

  private Provider<ScheduleHolder> paymentCodeRepository;

  private Provider<DateSelection> localeProvider;

  private Provider<PaymentTypeRouter> thaiPaymentHelper;

  /**
   * Read twice in injectActivity: once for setStringConverter on the transfer base class and once
   * for this activity's setTextFormatter.
   */
  private Provider<StringConverter> sessionData;

  private Provider<ValueFormatter> userPreferences;

  private Provider<AddressFormatter> utilityHelper;

  private Provider<Counterparty> paymentBillRepository;

  /**
   * Supplies the BillerStore, which goes to setBillData, one of the two setters declared in this
   * class.
   */
  private Provider<BillerStore> billRepository;

  /**
   * Stores each provider as given without calling get(), so building the injector does not create
   * any dependency.
   */
  public BillPaymentActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> componentManager,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> accountRepository,
      Provider<SessionStorage> dataRepository,
      Provider<ServiceRequestRepository> sessionRepository,
      Provider<BalanceStore> serviceRequestFactory,
      Provider<AppConfig> appConfig,
      Provider<SessionCookieManager> networkStore,
      Provider<ProfileStore> paymentModel,
      Provider<PaymentAccountsResponse> paymentRepository,
      Provider<PaymentsRepository> accountsRepository,
      Provider<PaymentRepository> thaiPaymentsRepository,
      Provider<PaymentsTypesCache> paymentTypeRepository,
      Provider<SelectedBankState> cardRepository,
      Provider<ChargesHolder> thaiPaymentDataRepository,
      Provider<ScheduleHolder> paymentCodeRepository,
      Provider<DateSelection> localeProvider,
      Provider<PaymentTypeRouter> thaiPaymentHelper,
      Provider<StringConverter> sessionData,
      Provider<ValueFormatter> userPreferences,
      Provider<AddressFormatter> utilityHelper,
      Provider<Counterparty> paymentBillRepository,
      Provider<BillerStore> billRepository) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.componentManager = componentManager;
    this.securityManager = securityManager;
    this.accountRepository = accountRepository;
    this.dataRepository = dataRepository;
    this.sessionRepository = sessionRepository;
    this.serviceRequestFactory = serviceRequestFactory;
    this.appConfig = appConfig;
    this.networkStore = networkStore;
    this.paymentModel = paymentModel;
    this.paymentRepository = paymentRepository;
    this.accountsRepository = accountsRepository;
    this.thaiPaymentsRepository = thaiPaymentsRepository;
    this.paymentTypeRepository = paymentTypeRepository;
    this.cardRepository = cardRepository;
    this.thaiPaymentDataRepository = thaiPaymentDataRepository;
    this.paymentCodeRepository = paymentCodeRepository;
    this.localeProvider = localeProvider;
    this.thaiPaymentHelper = thaiPaymentHelper;
    this.sessionData = sessionData;
    this.userPreferences = userPreferences;
    this.utilityHelper = utilityHelper;
    this.paymentBillRepository = paymentBillRepository;
    this.billRepository = billRepository;
  }

  @Override
  public void injectMembers(BillPaymentActivity instance) {
    // Entry point Dagger calls; all the work is in injectActivity, so that method can also be
    // called directly.
    injectActivity(instance);
  }

  /**
   * Injects the given instance.
   */
  public void injectActivity(BillPaymentActivity instance) {
    // The fragment injectors go first through DaggerAppCompatActivity's injector, because those
    // fields belong to that superclass.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // BaseActivity fields: each setter receives the result of a fresh get(), and whether that is a
    // shared or a new instance depends on how the provider is scoped.
    BaseActivityMembersInjector.setApplication(instance, application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(instance, componentManager.get());
    BaseActivityMembersInjector.setSecurityClient(instance, securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, accountRepository.get());
    BaseActivityMembersInjector.setRepository(instance, dataRepository.get());
    BaseActivityMembersInjector.setSession(instance, sessionRepository.get());
    BaseActivityMembersInjector.setBalanceStore(instance, serviceRequestFactory.get());
    BaseActivityMembersInjector.setAppId(instance, appConfig.get());
    BaseActivityMembersInjector.setCookieManager(instance, networkStore.get());
    // BaseTransferActivity fields come next and reach the same activity through the transfer base
    // class's static setters.
    BaseTransferActivityMembersInjector.setProfileStore(instance, paymentModel.get());
    BaseTransferActivityMembersInjector.setPaymentAccountsResponse(instance, paymentRepository.get());
    BaseTransferActivityMembersInjector.setPaymentsRepository(
            instance, accountsRepository.get());
    BaseTransferActivityMembersInjector.setPaymentRepository(instance, thaiPaymentsRepository.get());
    BaseTransferActivityMembersInjector.setPaymentsTypesCache(instance, paymentTypeRepository.get());
    BaseTransferActivityMembersInjector.setSelectedBankState(instance, cardRepository.get());
    BaseTransferActivityMembersInjector.setChargesHolder(instance, thaiPaymentDataRepository.get());
    BaseTransferActivityMembersInjector.setScheduleHolder(instance, paymentCodeRepository.get());
    // The DateSelection value goes to setPreferencesManager and, a few lines on, the
    // ValueFormatter to setResourceProvider; the setter, not the field name, decides the target.
    BaseTransferActivityMembersInjector.setPreferencesManager(instance, localeProvider.get());
    BaseTransferActivityMembersInjector.setThaiPayConfig(instance, thaiPaymentHelper.get());
    BaseTransferActivityMembersInjector.setStringConverter(instance, sessionData.get());
    BaseTransferActivityMembersInjector.setResourceProvider(instance, userPreferences.get());
    BaseTransferActivityMembersInjector.setAddressFormatter(instance, utilityHelper.get());
    BaseTransferActivityMembersInjector.setCounterparty(instance, paymentBillRepository.get());
    // The activity's own fields are set last, after every inherited field is in place.
    setBillData(instance, billRepository.get());
    // sessionData.get() is called a second time here, so textFormatter and the StringConverter set
    // through setStringConverter are the same object only if that provider returns one instance on
    // each call.
    setTextFormatter(instance, sessionData.get());
  }

  /**
   * Writes the activity's billInfoStore field directly; being static, it needs no injector
   * instance and can be called on its own.
   */
  public static void setBillData(BillPaymentActivity instance, BillerStore billInfoStore) {
    instance.billInfoStore = billInfoStore;
  }

  /**
   * Sets the activity's textFormatter field, which receives a StringConverter.
   */
  public static void setTextFormatter(BillPaymentActivity instance, StringConverter textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
