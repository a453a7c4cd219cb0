/*
 * Injects dependencies into a ThaiPaySomeoneNewActivity for Dagger, the same way as the transfer
 * injector: the constructor stores the providers, and injectThaiPaySomeoneNewMembers calls each
 * one once. Assignment runs in layers. The Dagger fragment injectors and the shared base activity
 * fields come first. Next, two fields are set through BasePaySomeoneNewActivityMembersInjector.
 * Last, three ThaiPaySomeoneNewActivity fields are set through this class's static setters.
 */
package com.mobile.banking.thaipayments.ui.base.newPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.payments.base.BasePaySomeoneNewActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ThaiPaySomeoneNewActivityMembersInjector implements MembersInjector {
  /**
   * This ProfileStore goes to BasePaySomeoneNewActivityMembersInjector.setContactRepository, not
   * to a setter of this class.
   */
  private Provider<ProfileStore> paymentTypesStore;

  /**
   * This PaymentsRepository goes to setRecipientStore on the same base injector.
   */
  private Provider<PaymentsRepository> paymentsRepository;

  private Provider<PaymentRepository> thaiPayRepository;

  private Provider<PaymentTypeRouter> thaiPayConfig;

  /**
   * Supplies the BankAccountHolder that setBankAccountHolder writes into the activity's
   * paymentFormDto field.
   */
  private Provider<BankAccountHolder> thaiPayRequestMapper;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> connectivityMonitor;

  private Provider<SecurityClient> cipher;

  private Provider<StatusRepository> accountRepository;

  private Provider<SessionStorage> sessionManager;

  private Provider<ServiceRequestRepository> servicesRepository;

  private Provider<BalanceStore> orderRepository;

  private Provider<AppConfig> appSettings;

  private Provider<SessionCookieManager> apiClient;

  /**
   * Stores the providers only, so nothing is created until injection runs.
   */
  public ThaiPaySomeoneNewActivityMembersInjector(Provider<ProfileStore> paymentTypesStore,
      Provider<PaymentsRepository> paymentsRepository,
      Provider<PaymentRepository> thaiPayRepository,
      Provider<PaymentTypeRouter> thaiPayConfig,
      Provider<BankAccountHolder> thaiPayRequestMapper,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> connectivityMonitor,
      Provider<SecurityClient> cipher,
      Provider<StatusRepository> accountRepository,
      Provider<SessionStorage> sessionManager,
      Provider<ServiceRequestRepository> servicesRepository,
      Provider<BalanceStore> orderRepository,
      Provider<AppConfig> appSettings,
      Provider<SessionCookieManager> apiClient) {
    this.paymentTypesStore = paymentTypesStore;
    this.paymentsRepository = paymentsRepository;
    this.thaiPayRepository = thaiPayRepository;
    this.thaiPayConfig = thaiPayConfig;
    this.thaiPayRequestMapper = thaiPayRequestMapper;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.childFragmentInjector = childFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.connectivityMonitor = connectivityMonitor;
    this.cipher = cipher;
    this.accountRepository = accountRepository;
    this.sessionManager = sessionManager;
    this.servicesRepository = servicesRepository;
    this.orderRepository = orderRepository;
    this.appSettings = appSettings;
    this.apiClient = apiClient;
  }

  /**
   * Throws ClassCastException for anything that is not a ThaiPaySomeoneNewActivity or a subclass
   * of it.
   */
  @Override
  public void injectMembers(Object instance) {
    injectThaiPaySomeoneNewMembers((ThaiPaySomeoneNewActivity) instance);
  }

  /**
   * Every get() happens here, so a provider that throws stops the method and leaves the later
   * fields unset.
   */
  public void injectThaiPaySomeoneNewMembers(ThaiPaySomeoneNewActivity instance) {
    // Dagger's fragment injectors go first, then the base activity fields through the same
    // BaseActivityMembersInjector setters that BaseTransferActivityMembersInjector uses.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, childFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(instance, application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setConnectivityMonitor(instance, connectivityMonitor.get());
    BaseActivityMembersInjector.setCipher(instance, cipher.get());
    BaseActivityMembersInjector.setSettings(instance, accountRepository.get());
    BaseActivityMembersInjector.setRepository(instance, sessionManager.get());
    BaseActivityMembersInjector.setSession(instance, servicesRepository.get());
    BaseActivityMembersInjector.setOrderRepository(instance, orderRepository.get());
    BaseActivityMembersInjector.setAppId(instance, appSettings.get());
    BaseActivityMembersInjector.setDatabase(instance, apiClient.get());
    // Fields handled by the pay-someone-new base injector are set through its static setters
    // rather than duplicated here.
    BasePaySomeoneNewActivityMembersInjector.setContactRepository(instance, paymentTypesStore.get());
    BasePaySomeoneNewActivityMembersInjector.setRecipientStore(instance, paymentsRepository.get());
    // The remaining three fields belong to ThaiPaySomeoneNewActivity and use this class's setters.
    setThaiPayRepository(instance, thaiPayRepository.get());
    setThaiPayConfig(instance, thaiPayConfig.get());
    setBankAccountHolder(instance, thaiPayRequestMapper.get());
  }

  /**
   * Writes the PaymentRepository into the activity's paymentRepository field. Being public and
   * static, it can be called by any injector without an instance of this class.
   */
  public static void setThaiPayRepository(ThaiPaySomeoneNewActivity instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  /**
   * Writes the PaymentTypeRouter into thaiPaymentRules.
   */
  public static void setThaiPayConfig(ThaiPaySomeoneNewActivity instance,
      PaymentTypeRouter paymentTypeRouter) {
    instance.thaiPaymentRules = paymentTypeRouter;
  }

  /**
   * Writes the BankAccountHolder into paymentFormDto.
   */
  public static void setBankAccountHolder(ThaiPaySomeoneNewActivity instance,
      BankAccountHolder bankAccountHolder) {
    instance.paymentFormDto = bankAccountHolder;
  }
}
