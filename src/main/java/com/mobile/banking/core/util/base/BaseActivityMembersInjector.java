/*
 * Fills the injectable fields of a BaseActivity from twelve providers that the constructor
 * receives and keeps. injectMembers only delegates to injectFields. injectFields first hands the
 * two fragment dispatching injectors to DaggerAppCompatActivity's own injector, then calls the
 * static setters for BaseActivity's fields in a fixed order. Each provider's get() is called once
 * per injection, and each static setter can also be called on its own to set a single field.
 */
package com.mobile.banking.core.util.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private Provider<BaseApplication> application;
  private Provider<ViewModelProvider.Factory> viewModelFactory;
  private Provider<FlagStore> sessionState;
  private Provider<SecurityClient> securityManager;
  /**
   * The provider names here differ from the BaseActivity fields they fill. injectFields puts
   * settings into networkHelper, session into authHelper, repository into deviceRegistry, appId
   * into appConfig and database into sessionRepository.
   */
  private Provider<StatusRepository> settings;
  private Provider<ServiceRequestRepository> session;
  private Provider<SessionStorage> repository;
  private Provider<BalanceStore> serviceModel;
  private Provider<AppConfig> appId;
  private Provider<SessionCookieManager> database;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjector;

  /**
   * Only stores the providers. Nothing is resolved until injectFields runs, so a dependency that
   * cannot be built fails at injection time, not here.
   */
  public BaseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> sessionState,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settings,
      Provider<ServiceRequestRepository> session,
      Provider<SessionStorage> repository,
      Provider<BalanceStore> serviceModel,
      Provider<AppConfig> appId,
      Provider<SessionCookieManager> database,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjector) {
    this.fragmentInjector = fragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.sessionState = sessionState;
    this.securityManager = securityManager;
    this.settings = settings;
    this.session = session;
    this.repository = repository;
    this.serviceModel = serviceModel;
    this.appId = appId;
    this.database = database;
    this.supportFragmentInjector = supportFragmentInjector;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectFields(instance);
  }

  public void injectFields(BaseActivity instance) {
    // The androidx Fragment dispatcher goes to the support fragment slot. The android.app.Fragment
    // dispatcher, held in the field named supportFragmentInjector, goes to the framework slot on
    // the next line.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, supportFragmentInjector.get());
    // From here each setter writes one BaseActivity field from its own provider. No setter reads a
    // value set by another, so their order carries no dependency.
    setApplication(instance, application.get());
    setViewModelFactory(instance, viewModelFactory.get());
    setSessionState(instance, sessionState.get());
    setSecurityManager(instance, securityManager.get());
    setSettings(instance, settings.get());
    setSession(instance, session.get());
    setRepository(instance, repository.get());
    setServiceModel(instance, serviceModel.get());
    setAppId(instance, appId.get());
    setDatabase(instance, database.get());
  }

  /**
   * The static setters write the field directly, which needs BaseActivity's fields to be visible
   * in this package. They do no null check and overwrite any earlier value.
   */
  public static void setApplication(BaseActivity instance, BaseApplication application) {
    instance.application = application;
  }

  public static void setViewModelFactory(BaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setSessionState(BaseActivity instance, FlagStore sessionState) {
    instance.sessionState = sessionState;
  }

  public static void setSecurityManager(BaseActivity instance, SecurityClient securityManager) {
    instance.securityManager = securityManager;
  }

  public static void setSettings(BaseActivity instance, StatusRepository networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void setSession(BaseActivity instance, ServiceRequestRepository authHelper) {
    instance.authHelper = authHelper;
  }

  public static void setRepository(BaseActivity instance, SessionStorage deviceRegistry) {
    instance.deviceRegistry = deviceRegistry;
  }

  public static void setServiceModel(BaseActivity instance, BalanceStore serviceModel) {
    instance.serviceModel = serviceModel;
  }

  public static void setAppId(BaseActivity instance, AppConfig appId) {
    instance.appConfig = appId;
  }

  public static void setDatabase(BaseActivity instance, SessionCookieManager sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
