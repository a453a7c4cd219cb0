/*
 * Dagger members injector that fills a BaseNewPaymentActivity's injected fields from thirteen
 * providers. The constructor only stores the providers. injectMembers calls get on each of them
 * once per injection and hands the result to a setter: first two dagger.android.support.c_2 calls,
 * then ten BaseActivityMembersInjector setters, and last this class's own setDateFormatter.
 * Because get runs again on every injection, whether two activities receive the same instance
 * depends on how each provider is scoped.
 */
package com.mobile.banking.core.ui.payments.base.newPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * T only carries through to the instance type; no field or call here depends on it.
 */
public final class BaseNewPaymentActivityMembersInjector<T extends BaseNewPaymentViewModel> implements MembersInjector<BaseNewPaymentActivity<T>> {
  private Provider<f_2<Fragment>> fragmentInjector;

  private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> preferences;

  private Provider<com.talronor.security.ecsl.a_2> securityManager;

  /**
   * Field names do not describe what they feed: as wired in injectMembers, repository goes to
   * setSettings, dataStore to setRepository, paymentService to setSession, serviceProvider to
   * setModel, analytics to setAppId and resourceProvider to setDatabase.
   */
  private Provider<StatusRepository> repository;

  private Provider<SessionStorage> dataStore;

  private Provider<ServiceRequestRepository> paymentService;

  private Provider<BalanceStore> serviceProvider;

  private Provider<AppConfig> analytics;

  private Provider<SessionCookieManager> resourceProvider;

  private Provider<ValueFormatter> dateFormatter;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public BaseNewPaymentActivityMembersInjector(
      Provider<f_2<Fragment>> fragmentInjector,
      Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> preferences,
      Provider<com.talronor.security.ecsl.a_2> securityManager,
      Provider<StatusRepository> repository,
      Provider<SessionStorage> dataStore,
      Provider<ServiceRequestRepository> paymentService,
      Provider<BalanceStore> serviceProvider,
      Provider<AppConfig> analytics,
      Provider<SessionCookieManager> resourceProvider,
      Provider<ValueFormatter> dateFormatter) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.preferences = preferences;
    this.securityManager = securityManager;
    this.repository = repository;
    this.dataStore = dataStore;
    this.paymentService = paymentService;
    this.serviceProvider = serviceProvider;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
    this.dateFormatter = dateFormatter;
  }

  @Override
  public void injectMembers(BaseNewPaymentActivity<T> instance) {
    // The calls run in this order, so a provider whose get throws leaves every later field unset.
    dagger.android.support.c_2.a(instance, this.fragmentInjector.get());
    dagger.android.support.c_2.b(instance, this.frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(instance, this.application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
    BaseActivityMembersInjector.setPreferences(instance, this.preferences.get());
    BaseActivityMembersInjector.setSecurityManager(instance, this.securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, this.repository.get());
    BaseActivityMembersInjector.setRepository(instance, this.dataStore.get());
    BaseActivityMembersInjector.setSession(instance, this.paymentService.get());
    BaseActivityMembersInjector.setModel(instance, this.serviceProvider.get());
    BaseActivityMembersInjector.setAppId(instance, this.analytics.get());
    BaseActivityMembersInjector.setDatabase(instance, this.resourceProvider.get());
    // dateFormatter is the only @Inject field declared in BaseNewPaymentActivity itself, so it is
    // set here rather than through BaseActivityMembersInjector.
    setDateFormatter(instance, this.dateFormatter.get());
  }

  /**
   * Writes the protected field directly, which compiles because this class shares the activity's
   * package; being static, it can be called without an injector instance.
   */
  public static <T extends BaseNewPaymentViewModel> void setDateFormatter(BaseNewPaymentActivity<T> instance, ValueFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
