/*
 * Dagger members injector for the abstract BasePaySomeoneNewActivity. The constructor stores
 * fourteen providers, and injectMembers sets, in order, the two DaggerAppCompatActivity fragment
 * injectors, the ten BaseActivity fields, and this class's two @Inject fields, contactRepository
 * and recipientStore. Each provider's get() is called once per injection. The provider field names
 * for the base fields do not describe their types, so the setter each provider feeds is the real
 * link.
 */
package com.mobile.banking.core.ui.payments.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BasePaySomeoneNewActivityMembersInjector implements MembersInjector<BasePaySomeoneNewActivity> {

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
  private Provider<ProfileStore> contactRepository;
  private Provider<PaymentsRepository> recipientStore;

  /**
   * Parameters are only stored here; each has a distinct Provider type, so a wrong order does not
   * compile, and nothing is created until injection.
   */
  public BasePaySomeoneNewActivityMembersInjector(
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
      Provider<ProfileStore> contactRepository,
      Provider<PaymentsRepository> recipientStore) {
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
    this.contactRepository = contactRepository;
    this.recipientStore = recipientStore;
  }

  @Override
  public void injectMembers(BasePaySomeoneNewActivity instance) {
    injectActivity(instance);
  }

  /**
   * Static, so the field can be set without an injector instance; it assigns the ProfileStore to
   * the protected contactRepository field.
   */
  public static void setContactRepository(BasePaySomeoneNewActivity instance,
      ProfileStore contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * Assigns the PaymentsRepository to the protected recipientStore field.
   */
  public static void setRecipientStore(BasePaySomeoneNewActivity instance,
      PaymentsRepository recipientStore) {
    instance.recipientStore = recipientStore;
  }

  /**
   * Base-class fields first, then this class's two; if a provider throws partway through, the
   * remaining fields stay unset.
   */
  public void injectActivity(BasePaySomeoneNewActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, frameworkFragmentInjector.get());
    BaseActivityMembersInjector.setApplication(activity, application.get());
    BaseActivityMembersInjector.setViewModelFactory(activity, viewModelFactory.get());
    BaseActivityMembersInjector.setComponentsHelper(activity, componentsHelper.get());
    BaseActivityMembersInjector.setEcslClient(activity, ecslClient.get());
    // Mapping by type: StatusRepository to setSettings, SessionStorage to setRepository,
    // ServiceRequestRepository to setSession, BalanceStore to setApiService, AppConfig to setAppId
    // and SessionCookieManager to setDatabase.
    BaseActivityMembersInjector.setSettings(activity, sessionStore.get());
    BaseActivityMembersInjector.setRepository(activity, networkMonitor.get());
    BaseActivityMembersInjector.setSession(activity, settingsStore.get());
    BaseActivityMembersInjector.setApiService(activity, apiService.get());
    BaseActivityMembersInjector.setAppId(activity, analyticsTracker.get());
    BaseActivityMembersInjector.setDatabase(activity, localCache.get());
    setContactRepository(activity, contactRepository.get());
    setRecipientStore(activity, recipientStore.get());
  }
}
