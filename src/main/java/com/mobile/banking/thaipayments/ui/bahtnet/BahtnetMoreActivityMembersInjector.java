/*
 * Implements Dagger's MembersInjector for BahtnetMoreActivity by filling its injectable fields
 * from 16 stored providers. injectActivity calls get() on each provider and passes the result to
 * static setters, superclass first. The order is the fragment injectors, then
 * BaseActivityMembersInjector, then ThaiBasePaymentsMoreActivity_MembersInjector, and last the
 * activity's own addressValidator field. Nothing is fetched until injectActivity runs, and whether
 * a value is shared or new depends on its binding.
 */
package com.mobile.banking.thaipayments.ui.bahtnet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.text.BasicCharFilter;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.thaipayments.ui.base.more.ThaiBasePaymentsMoreActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Provider fields mirror the constructor parameters one for one. Every injected activity asks them
 * again, so a single injector instance can serve many activity instances.
 */
public final class BahtnetMoreActivityMembersInjector implements MembersInjector {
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

  /**
   * The Navigator goes to the superclass setter named setNetworkService; the value type and the
   * setter name differ.
   */
  private Provider<Navigator> navigator;

  private Provider<ProfileStore> profileStore;

  /**
   * The LocalCharFilter is used only for the superclass text validator, set through
   * setTextNormalValidator.
   */
  private Provider<LocalCharFilter> textNormalValidator;

  /**
   * The BasicCharFilter is used for two fields: the superclass validator and BahtnetMoreActivity's
   * own addressValidator.
   */
  private Provider<BasicCharFilter> addressValidator;

  /**
   * Providers are stored without null checks. A null one surfaces as a NullPointerException only
   * when injectActivity calls get() on it.
   */
  public BahtnetMoreActivityMembersInjector(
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
      Provider<Navigator> navigator,
      Provider<ProfileStore> profileStore,
      Provider<LocalCharFilter> textNormalValidator,
      Provider<BasicCharFilter> addressValidator) {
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
    this.navigator = navigator;
    this.profileStore = profileStore;
    this.textNormalValidator = textNormalValidator;
    this.addressValidator = addressValidator;
  }

  /**
   * The cast throws ClassCastException before any field is touched if the instance is not a
   * BahtnetMoreActivity.
   */
  @Override
  public void injectMembers(Object instance) {
    injectActivity((BahtnetMoreActivity) instance);
  }

  /**
   * Base-class fields are set first, so the activity's own field is filled last, once everything
   * it inherits is already in place.
   */
  public void injectActivity(BahtnetMoreActivity bahtnetMoreActivity) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(bahtnetMoreActivity, supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(bahtnetMoreActivity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(bahtnetMoreActivity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(bahtnetMoreActivity, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(bahtnetMoreActivity, flagStore.get());
    BaseActivityMembersInjector.setSecurityClient(bahtnetMoreActivity, securityClient.get());
    BaseActivityMembersInjector.setSettings(bahtnetMoreActivity, statusRepository.get());
    BaseActivityMembersInjector.setRepository(bahtnetMoreActivity, sessionStorage.get());
    BaseActivityMembersInjector.setSession(bahtnetMoreActivity, serviceRequestRepository.get());
    BaseActivityMembersInjector.setBalanceStore(bahtnetMoreActivity, balanceStore.get());
    BaseActivityMembersInjector.setAppId(bahtnetMoreActivity, appConfig.get());
    BaseActivityMembersInjector.setSessionCookieManager(bahtnetMoreActivity, sessionCookieManager.get());
    // These four calls fill fields declared on ThaiBasePaymentsMoreActivity, which the address
    // inputs and the validation helpers live on.
    ThaiBasePaymentsMoreActivity_MembersInjector.setNetworkService(bahtnetMoreActivity, navigator.get());
    ThaiBasePaymentsMoreActivity_MembersInjector.setProfileStore(bahtnetMoreActivity, profileStore.get());
    ThaiBasePaymentsMoreActivity_MembersInjector.setTextNormalValidator(bahtnetMoreActivity, textNormalValidator.get());
    // get() is called once here and again on the next line. The superclass validator and the
    // subclass addressValidator are the same object only if the BasicCharFilter binding is scoped.
    ThaiBasePaymentsMoreActivity_MembersInjector.setValidator(bahtnetMoreActivity, addressValidator.get());
    setAddressValidator(bahtnetMoreActivity, addressValidator.get());
  }

  /**
   * Assigns the field directly. This needs addressValidator in BahtnetMoreActivity to stay
   * non-private and in this package.
   */
  public static void setAddressValidator(BahtnetMoreActivity instance,
      BasicCharFilter addressValidator) {
    instance.addressValidator = addressValidator;
  }
}
