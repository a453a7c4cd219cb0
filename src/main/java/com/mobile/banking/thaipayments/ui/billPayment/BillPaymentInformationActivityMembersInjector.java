/*
 * Fills a BillPaymentInformationActivity's injected fields from thirteen providers. The
 * constructor only stores the providers; injectMembers delegates to injectActivity, which calls
 * get() on each one and passes the value to the setter of the class that declares the field. The
 * two fragment injectors go through DaggerAppCompatActivity's injector, the next ten through
 * BaseActivity's setters, and the LocalCharFilter goes last through setValidator. It carries only
 * the BaseActivity dependencies plus the validator, none of the transfer-screen ones that
 * BillPaymentActivity receives.
 */
package com.mobile.banking.thaipayments.ui.billPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.text.LocalCharFilter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only providers and no per-activity state, so one instance can inject any number of
 * activities.
 */
public final class BillPaymentInformationActivityMembersInjector
        implements MembersInjector<BillPaymentInformationActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjector;

  private Provider<BaseApplication> application;

  /**
   * Provider typed by x.b_2; its value is passed to setViewModelFactory.
   */
  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> componentManager;

  private Provider<SecurityClient> securityManager;

  private Provider<StatusRepository> accountRepository;

  private Provider<SessionStorage> dataRepository;

  private Provider<ServiceRequestRepository> sessionRepository;

  private Provider<BalanceStore> serviceRequestFactory;

  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> networkStore;

  /**
   * Feeds the validator field that the STRING row watcher consults.
   */
  private Provider<LocalCharFilter> validator;

  /**
   * Stores the providers without calling get(), so no dependency is built until injection.
   */
  public BillPaymentInformationActivityMembersInjector(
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
      Provider<LocalCharFilter> validator) {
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
    this.validator = validator;
  }

  @Override
  public void injectMembers(BillPaymentInformationActivity instance) {
    // Entry point Dagger calls; all the work is in injectActivity.
    injectActivity(instance);
  }

  /**
   * Injects the given instance.
   */
  public void injectActivity(BillPaymentInformationActivity instance) {
    // The fragment injectors go first, at the DaggerAppCompatActivity level.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
    // Each get() result goes to a BaseActivity setter; whether instances are shared follows the
    // provider's scope.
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
    // Set after all inherited fields; the STRING row watcher dereferences it, so it must be in
    // place before any text changes.
    setValidator(instance, validator.get());
  }

  /**
   * Static, direct field write that needs no injector instance.
   */
  public static void setValidator(
          BillPaymentInformationActivity instance, LocalCharFilter validator) {
    instance.validator = validator;
  }
}
