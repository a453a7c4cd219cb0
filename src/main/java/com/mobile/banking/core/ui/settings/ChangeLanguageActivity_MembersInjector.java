/*
 * Fills the dependency fields of a ChangeLanguageActivity from sixteen providers handed once to
 * the constructor. injectChangeLanguageActivity sets the fields in a fixed order. The two fragment
 * injectors go first, through DaggerAppCompatActivity_MembersInjector. Ten shared fields follow,
 * through BaseActivityMembersInjector. The four fields declared on ChangeLanguageActivity come
 * last, through the static setters at the end of the class. Each injection calls get() on every
 * provider exactly once, so whether an activity receives a fresh or a shared object depends on how
 * each provider is bound.
 */
package com.mobile.banking.core.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.wear.WearDataSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChangeLanguageActivity_MembersInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies a ServicesRepository, which injection stores in the activity's userSession field.
   */
  private final Provider<ServicesRepository> userSessionProvider;

  /**
   * Supplies a ContactsCache, which injection stores in the activity's languageService field.
   */
  private final Provider<ContactsCache> languageServiceProvider;

  /**
   * Supplies a ProfileStore. Injection passes it to setSessionStore, so it lands in the
   * sessionStore field rather than in a field matching this provider's name.
   */
  private final Provider<ProfileStore> securityServiceProvider;

  /**
   * Supplies the WearDataSender stored in the wearSyncManager field.
   */
  private final Provider<WearDataSender> wearSyncManagerProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FlagStore> appIdProvider;

  /**
   * The names of the next three providers do not follow their types. sessionManagerProvider
   * supplies a ServiceRequestRepository that goes to setSession, settingsProvider a
   * StatusRepository that goes to setSettings, and repositoryProvider a SessionStorage that goes
   * to setRepository.
   */
  private final Provider<ServiceRequestRepository> sessionManagerProvider;

  private final Provider<StatusRepository> settingsProvider;

  private final Provider<SessionStorage> repositoryProvider;

  private final Provider<SecurityClient> securityEngineProvider;

  private final Provider<BalanceStore> balanceStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionCookieManager> cookieManagerProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is created until an activity is
   * injected. The arguments are positional, so callers must keep this exact order.
   */
  public ChangeLanguageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ServicesRepository> userSessionProvider,
      Provider<ContactsCache> languageServiceProvider,
      Provider<ProfileStore> securityServiceProvider,
      Provider<WearDataSender> wearSyncManagerProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlagStore> appIdProvider,
      Provider<ServiceRequestRepository> sessionManagerProvider,
      Provider<StatusRepository> settingsProvider, Provider<SessionStorage> repositoryProvider,
      Provider<SecurityClient> securityEngineProvider,
      Provider<BalanceStore> balanceStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionCookieManager> cookieManagerProvider) {
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.userSessionProvider = userSessionProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.securityServiceProvider = securityServiceProvider;
    this.wearSyncManagerProvider = wearSyncManagerProvider;
    this.applicationProvider = applicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appIdProvider = appIdProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.securityEngineProvider = securityEngineProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Entry point reached through the raw MembersInjector interface. The cast throws
    // ClassCastException if the instance is not a ChangeLanguageActivity.
    injectChangeLanguageActivity((ChangeLanguageActivity) instance);
  }

  /**
   * Fragment injectors first, then the BaseActivityMembersInjector fields, then this activity's
   * own four fields. Each provider is asked once per call, so calling this twice on one activity
   * can replace its objects with new ones.
   */
  public void injectChangeLanguageActivity(ChangeLanguageActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appIdProvider.get());
    BaseActivityMembersInjector.setSecurityEngine(instance, securityEngineProvider.get());
    BaseActivityMembersInjector.setSession(instance, sessionManagerProvider.get());
    BaseActivityMembersInjector.setRepository(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setSettings(instance, settingsProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, balanceStoreProvider.get());
    BaseActivityMembersInjector.setAppConfig(instance, appConfigProvider.get());
    BaseActivityMembersInjector.setCookieManager(instance, cookieManagerProvider.get());
    // securityServiceProvider is read last and feeds setSessionStore, matching the ProfileStore
    // type that setter expects.
    setUserSession(instance, userSessionProvider.get());
    setLanguageService(instance, languageServiceProvider.get());
    setWearSyncManager(instance, wearSyncManagerProvider.get());
    setSessionStore(instance, securityServiceProvider.get());
  }

  /**
   * Writes the field directly, so userSession must stay visible to this package. The same holds
   * for the other three setters below.
   */
  public static void setUserSession(ChangeLanguageActivity instance,
      ServicesRepository userSession) {
    instance.userSession = userSession;
  }

  public static void setLanguageService(ChangeLanguageActivity instance,
      ContactsCache languageService) {
    instance.languageService = languageService;
  }

  public static void setWearSyncManager(ChangeLanguageActivity instance,
      WearDataSender wearSyncManager) {
    instance.wearSyncManager = wearSyncManager;
  }

  public static void setSessionStore(ChangeLanguageActivity instance, ProfileStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
