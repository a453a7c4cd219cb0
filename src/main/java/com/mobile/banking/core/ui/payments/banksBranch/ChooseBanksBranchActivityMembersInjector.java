/*
 * Dagger members injector for ChooseBanksBranchActivity that takes fifteen providers in its
 * constructor and, on injectMembers, fills the activity's fields in a fixed order: the two
 * fragment injectors from DaggerAppCompatActivity, then ten BaseActivity fields, then the
 * activity's own three. Each provider's get() is called once per injection, so whether an instance
 * is shared between activities is decided by the provider, not here. The provider field names do
 * not match what they hold or where they go. The types, and the setter each provider feeds, are
 * what tie them together.
 */
package com.mobile.banking.core.ui.payments.banksBranch;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.branchSelection.SelectedBranchState;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChooseBanksBranchActivityMembersInjector implements MembersInjector<ChooseBanksBranchActivity> {

  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  private Provider<BaseApplication> application;
  private Provider<ViewModelProvider.Factory> viewModelFactory;
  private Provider<FlagStore> componentsHelper;
  private Provider<com.talronor.security.ecsl.a_2> ecslClient;
  private Provider<StatusRepository> sessionStore;
  private Provider<SessionStorage> networkMonitor;
  private Provider<ServiceRequestRepository> settingsStore;
  private Provider<BalanceStore> apiService;
  private Provider<AppConfig> analyticsTracker;
  private Provider<SessionCookieManager> localCache;
  private Provider<SelectedBranchState> bankRepository;
  private Provider<CardRepository> preferences;
  private Provider<AddressFormatter> logger;

  /**
   * Every parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile; they are only stored here, and nothing is requested from them until injection.
   */
  public ChooseBanksBranchActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> componentsHelper,
      Provider<com.talronor.security.ecsl.a_2> ecslClient,
      Provider<StatusRepository> sessionStore,
      Provider<SessionStorage> networkMonitor,
      Provider<ServiceRequestRepository> settingsStore,
      Provider<BalanceStore> apiService,
      Provider<AppConfig> analyticsTracker,
      Provider<SessionCookieManager> localCache,
      Provider<SelectedBranchState> bankRepository,
      Provider<CardRepository> preferences,
      Provider<AddressFormatter> logger) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.componentsHelper = componentsHelper;
    this.ecslClient = ecslClient;
    this.sessionStore = sessionStore;
    this.networkMonitor = networkMonitor;
    this.settingsStore = settingsStore;
    this.apiService = apiService;
    this.analyticsTracker = analyticsTracker;
    this.localCache = localCache;
    this.bankRepository = bankRepository;
    this.preferences = preferences;
    this.logger = logger;
  }

  @Override
  public void injectMembers(ChooseBanksBranchActivity instance) {
    injectActivity(instance);
  }

  /**
   * Static, so the field can be set without an injector instance; it writes the
   * SelectedBranchState into the activity's banksRepository field.
   */
  public static void setBankRepository(ChooseBanksBranchActivity instance,
      SelectedBranchState bankRepository) {
    instance.banksRepository = bankRepository;
  }

  /**
   * Puts the CardRepository into the activity's intentHelper field, despite the parameter name.
   */
  public static void setPreferences(ChooseBanksBranchActivity instance, CardRepository preferences) {
    instance.intentHelper = preferences;
  }

  /**
   * Puts the AddressFormatter into the activity's utilHelper field.
   */
  public static void setLogger(ChooseBanksBranchActivity instance, AddressFormatter logger) {
    instance.utilHelper = logger;
  }

  /**
   * Base-class fields are set before the activity's own, following the class hierarchy; if any
   * provider throws, injection stops and every later field stays unset.
   */
  public void injectActivity(ChooseBanksBranchActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(activity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(activity, viewModelFactory.get());
    BaseActivityMembersInjector.setComponentsHelper(activity, componentsHelper.get());
    BaseActivityMembersInjector.setEcslClient(activity, ecslClient.get());
    // From here the mapping goes by type, not by name: StatusRepository goes to setSettings,
    // SessionStorage to setRepository, ServiceRequestRepository to setSession, BalanceStore to
    // setApiService, AppConfig to setAppId and SessionCookieManager to setDatabase.
    BaseActivityMembersInjector.setSettings(activity, sessionStore.get());
    BaseActivityMembersInjector.setRepository(activity, networkMonitor.get());
    BaseActivityMembersInjector.setSession(activity, settingsStore.get());
    BaseActivityMembersInjector.setApiService(activity, apiService.get());
    BaseActivityMembersInjector.setAppId(activity, analyticsTracker.get());
    BaseActivityMembersInjector.setDatabase(activity, localCache.get());
    // The three fields declared on the activity itself come last, through the static setters
    // above.
    setBankRepository(activity, bankRepository.get());
    setPreferences(activity, preferences.get());
    setLogger(activity, logger.get());
  }
}
