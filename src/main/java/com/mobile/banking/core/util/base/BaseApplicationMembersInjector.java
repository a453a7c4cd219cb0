/*
 * Fills a BaseApplication's injectable fields from providers kept by the constructor. injectFields
 * first feeds the five dispatching injectors that DaggerApplication itself holds and records the
 * instance as injected. It then calls the static setters for BaseApplication's own fields. Each
 * static setter can also be called alone to set one field.
 */
package com.mobile.banking.core.util.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.DeviceInfoProvider;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.HttpClientProvider;
import com.mobile.banking.core.data.session.SessionCleanup;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  private Provider<ApiServiceHolder> sessionRepository;
  private Provider<SessionCleanup> dataSource;
  private Provider<SecurityClient> securityManager;
  private Provider<InstallTimestamp> installTimestamp;
  private Provider<DispatchingAndroidInjector<Activity>> activityInjector;
  /**
   * Fills the field named appId in BaseApplication, through setAppIdProvider.
   */
  private Provider<AppConfig> appIdProvider;
  private Provider<HttpClientProvider> httpClientProvider;
  private Provider<DeviceInfoProvider> deviceInfo;
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector;
  /**
   * This Fragment is android.app.Fragment, the framework type DaggerApplication dispatches to. The
   * activity and fragment injectors use the androidx type instead.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private Provider<DispatchingAndroidInjector<Service>> serviceInjector;
  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;

  /**
   * Only stores the providers. Each one is read when injectFields runs, not here.
   */
  public BaseApplicationMembersInjector(
      Provider<ApiServiceHolder> sessionRepository,
      Provider<SessionCleanup> dataSource,
      Provider<SecurityClient> securityManager,
      Provider<InstallTimestamp> installTimestamp,
      Provider<DispatchingAndroidInjector<Activity>> activityInjector,
      Provider<AppConfig> appIdProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<DeviceInfoProvider> deviceInfo,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<Service>> serviceInjector,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector) {
    this.sessionRepository = sessionRepository;
    this.dataSource = dataSource;
    this.securityManager = securityManager;
    this.installTimestamp = installTimestamp;
    this.activityInjector = activityInjector;
    this.appIdProvider = appIdProvider;
    this.httpClientProvider = httpClientProvider;
    this.deviceInfo = deviceInfo;
    this.broadcastReceiverInjector = broadcastReceiverInjector;
    this.fragmentInjector = fragmentInjector;
    this.serviceInjector = serviceInjector;
    this.contentProviderInjector = contentProviderInjector;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    injectFields(instance);
  }

  public void injectFields(BaseApplication instance) {
    // The framework dispatchers held by the DaggerApplication base are filled before any
    // BaseApplication field.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector.get());
    // Records in the DaggerApplication base that injection has happened for this instance.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    setSessionRepository(instance, sessionRepository.get());
    setDataSource(instance, dataSource.get());
    setSecurityManager(instance, securityManager.get());
    setInstallTimestamp(instance, installTimestamp.get());
    // BaseApplication declares its own activityInjector field, separate from DaggerApplication's.
    // So the activity provider's get() is called a second time here to fill it.
    setActivityInjector(instance, activityInjector.get());
    setAppIdProvider(instance, appIdProvider.get());
    setHttpClientProvider(instance, httpClientProvider.get());
    setDeviceInfo(instance, deviceInfo.get());
  }

  /**
   * The static setters write package-visible fields directly, with no null check, replacing any
   * earlier value.
   */
  public static void setSessionRepository(
      BaseApplication instance, ApiServiceHolder sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void setDataSource(BaseApplication instance, SessionCleanup dataSource) {
    instance.dataSource = dataSource;
  }

  public static void setSecurityManager(BaseApplication instance, SecurityClient securityManager) {
    instance.securityManager = securityManager;
  }

  public static void setInstallTimestamp(BaseApplication instance, InstallTimestamp installTimestamp) {
    instance.installTimestamp = installTimestamp;
  }

  public static void setActivityInjector(BaseApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void setAppIdProvider(BaseApplication instance, AppConfig appIdProvider) {
    instance.appId = appIdProvider;
  }

  public static void setHttpClientProvider(
      BaseApplication instance, HttpClientProvider httpClientProvider) {
    instance.httpClientProvider = httpClientProvider;
  }

  public static void setDeviceInfo(BaseApplication instance, DeviceInfoProvider deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
