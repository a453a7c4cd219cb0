/*
 * Fills the injectable members of a MapActivity from thirteen providers. Two fragment injectors go
 * through dagger.android.support.c_2, ten values go through BaseActivityMembersInjector setters,
 * and the DeviceInfo goes straight into the activity's securedPreferences field. Each provider's
 * get() is called exactly once per injection, so whether a value is shared or new depends on the
 * provider. injectMembers casts its argument, so passing anything but a MapActivity fails with
 * ClassCastException.
 */
package com.mobile.banking.maps.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.secured.device.DeviceInfo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector {
  /**
   * A field's name does not tell where its value lands; the setter each provider feeds in
   * injectActivity does.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> componentsHelper;

  private Provider<SecurityClient> securityManager;

  private Provider<StatusRepository> settings;

  private Provider<ServiceRequestRepository> appRepository;

  private Provider<AppConfig> eventBus;

  private Provider<BalanceStore> serviceProvider;

  private Provider<SessionCookieManager> networkClient;

  private Provider<SessionStorage> analyticsTracker;

  private Provider<BaseApplication> baseApplication;

  private Provider<DeviceInfo> secureStorage;

  /**
   * Providers are stored as given, with no null check. A null provider only fails, with a
   * NullPointerException, when injectActivity calls get() on it.
   */
  public MapActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> componentsHelper,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settings,
      Provider<ServiceRequestRepository> appRepository,
      Provider<AppConfig> eventBus,
      Provider<BalanceStore> serviceProvider,
      Provider<SessionCookieManager> networkClient,
      Provider<SessionStorage> analyticsTracker,
      Provider<BaseApplication> baseApplication,
      Provider<DeviceInfo> secureStorage) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.viewModelFactory = viewModelFactory;
    this.componentsHelper = componentsHelper;
    this.securityManager = securityManager;
    this.settings = settings;
    this.appRepository = appRepository;
    this.eventBus = eventBus;
    this.serviceProvider = serviceProvider;
    this.networkClient = networkClient;
    this.analyticsTracker = analyticsTracker;
    this.baseApplication = baseApplication;
    this.secureStorage = secureStorage;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point only casts and delegates; all the work is in injectActivity.
    injectActivity((MapActivity) instance);
  }

  /**
   * The fragment injectors are set first, then the application. SecurityClient goes to
   * setDatabase, SessionStorage to setRepository, ServiceRequestRepository to setSession and
   * AppConfig to setAppId.
   */
  public void injectActivity(MapActivity instance) {
    dagger.android.support.c_2.a(instance, supportFragmentInjector.get());
    dagger.android.support.c_2.b(instance, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(instance, baseApplication.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setComponentsHelper(instance, componentsHelper.get());
    BaseActivityMembersInjector.setDatabase(instance, securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, settings.get());
    BaseActivityMembersInjector.setRepository(instance, analyticsTracker.get());
    BaseActivityMembersInjector.setSession(instance, appRepository.get());
    BaseActivityMembersInjector.setServiceProvider(instance, serviceProvider.get());
    BaseActivityMembersInjector.setAppId(instance, eventBus.get());
    BaseActivityMembersInjector.setNetworkClient(instance, networkClient.get());
    injectSecureStorage(instance, secureStorage.get());
  }

  /**
   * Writes MapActivity.securedPreferences directly, so that field must stay visible within this
   * package. Being static, it can be called without an injector instance.
   */
  public static void injectSecureStorage(MapActivity instance, DeviceInfo securedPreferences) {
    instance.securedPreferences = securedPreferences;
  }
}
