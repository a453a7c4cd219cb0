/*
 * Fills an AccountsGroupSelectionActivity's injected fields from the fourteen providers that the
 * constructor receives and keeps. injectMembers fetches one value from each provider and passes
 * them on in a fixed order. The fragment injectors go to the
 * DaggerAppCompatActivity_MembersInjector setters, then the inherited fields go through
 * BaseActivityMembersInjector, and the activity's own two fields are set last by the static
 * setters here. Only the providers are held between calls, so every call to injectMembers asks
 * each provider again.
 */
package com.mobile.banking.core.ui.filter.accounts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import com.talronor.security.ecsl.SecurityClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AccountsGroupSelectionActivity_MembersInjector implements MembersInjector<AccountsGroupSelectionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<BaseApplication> application;

  /**
   * Supplies the Navigator that injectAppSettings stores in the activity's appSettings field.
   */
  private final Provider<Navigator> appSettings;

  /**
   * Supplies the ProfileStore that injectServicesModel stores in the activity's accountsData
   * field.
   */
  private final Provider<ProfileStore> servicesModel;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  private final Provider<FlagStore> componentsHelper;

  private final Provider<SecurityClient> securityManager;

  private final Provider<StatusRepository> preferences;

  private final Provider<SessionStorage> dataManager;

  private final Provider<ServiceRequestRepository> appData;

  private final Provider<BalanceStore> modelCatalog;

  private final Provider<AppConfig> coreConfig;

  private final Provider<SessionCookieManager> dataCache;

  /**
   * Only stores the providers. No provider's get() is called until injectMembers runs.
   */
  public AccountsGroupSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<Navigator> appSettings, Provider<ProfileStore> servicesModel,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> componentsHelper, Provider<SecurityClient> securityManager,
      Provider<StatusRepository> preferences, Provider<SessionStorage> dataManager,
      Provider<ServiceRequestRepository> appData, Provider<BalanceStore> modelCatalog,
      Provider<AppConfig> coreConfig, Provider<SessionCookieManager> dataCache) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.appSettings = appSettings;
    this.servicesModel = servicesModel;
    this.viewModelFactory = viewModelFactory;
    this.componentsHelper = componentsHelper;
    this.securityManager = securityManager;
    this.preferences = preferences;
    this.dataManager = dataManager;
    this.appData = appData;
    this.modelCatalog = modelCatalog;
    this.coreConfig = coreConfig;
    this.dataCache = dataCache;
  }

  @Override
  public void injectMembers(AccountsGroupSelectionActivity instance) {
    // Inherited fields are set before the activity's own fields, so every base dependency is in
    // place by the time accountsData and appSettings are assigned.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
	// The setter names differ from the provider names. For example, componentsHelper feeds
	// injectServicesHelper, securityManager feeds injectSecurityHelper and preferences feeds
	// injectPreference.
	BaseActivityMembersInjector.injectApplication(instance, application.get());
	BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
	BaseActivityMembersInjector.injectServicesHelper(instance, componentsHelper.get());
	BaseActivityMembersInjector.injectSecurityHelper(instance, securityManager.get());
	BaseActivityMembersInjector.injectPreference(instance, preferences.get());
	BaseActivityMembersInjector.injectDataManager(instance, dataManager.get());
	BaseActivityMembersInjector.injectAppData(instance, appData.get());
	BaseActivityMembersInjector.injectModelCatalog(instance, modelCatalog.get());
	BaseActivityMembersInjector.injectCoreConfig(instance, coreConfig.get());
	BaseActivityMembersInjector.injectDataCache(instance, dataCache.get());
    // The activity's own two fields come last, with one get() per provider.
    injectServicesModel(instance, servicesModel.get());
    injectAppSettings(instance, appSettings.get());
  }

  /**
   * Public and static so a caller can set this one field without the whole injector. It writes to
   * accountsData with no null check.
   */
  public static void injectServicesModel(AccountsGroupSelectionActivity instance,
      ProfileStore servicesModel) {
    instance.accountsData = servicesModel;
  }

  public static void injectAppSettings(AccountsGroupSelectionActivity instance,
      Navigator appSettings) {
    instance.appSettings = appSettings;
  }
}
