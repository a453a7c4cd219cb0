/*
 * Fills the dependency fields of a SettingsActivity from fourteen providers handed once to the
 * constructor. injectSettingsActivity first sets the two fragment injectors through
 * DaggerAppCompatActivity_MembersInjector. It then sets ten shared fields through
 * BaseActivityMembersInjector, and last the two fields declared on SettingsActivity through
 * setWearManager and setSettingsInfo. Each provider's get() runs exactly once per injection, so
 * the binding of each provider decides whether objects are shared between activities.
 */
package com.mobile.banking.core.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.base.InstallTimestamp;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.wear.WearDataSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the WearDataSender written to the activity's wearManager field.
   */
  private final Provider<WearDataSender> wearManagerProvider;

  /**
   * Supplies an InstallTimestamp, which injection writes to the activity's settingsInfo field.
   */
  private final Provider<InstallTimestamp> settingsInfoProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FlagStore> appIdProvider;

  /**
   * The names of the next three providers do not follow their types. sessionManagerProvider
   * supplies a ServiceRequestRepository for setSession, settingsProvider a StatusRepository for
   * setSettings, and repositoryProvider a SessionStorage for setRepository.
   */
  private final Provider<ServiceRequestRepository> sessionManagerProvider;

  private final Provider<StatusRepository> settingsProvider;

  private final Provider<SessionStorage> repositoryProvider;

  /**
   * Supplies the SecurityClient handed to setSecurityEngine.
   */
  private final Provider<SecurityClient> securityEngineProvider;

  private final Provider<BalanceStore> balanceStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionCookieManager> cookieManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector creates none of the
   * objects. The arguments are positional and must arrive in this order.
   */
  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<WearDataSender> wearManagerProvider,
      Provider<InstallTimestamp> settingsInfoProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlagStore> appIdProvider, Provider<ServiceRequestRepository> sessionManagerProvider,
      Provider<StatusRepository> settingsProvider, Provider<SessionStorage> repositoryProvider,
      Provider<SecurityClient> securityEngineProvider,
      Provider<BalanceStore> balanceStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionCookieManager> cookieManagerProvider) {
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.wearManagerProvider = wearManagerProvider;
    this.settingsInfoProvider = settingsInfoProvider;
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
    // Reached through the raw MembersInjector interface. A non-SettingsActivity instance makes the
    // cast throw ClassCastException.
    injectSettingsActivity((SettingsActivity) instance);
  }

  /**
   * The fragment injectors come first, then the ten BaseActivityMembersInjector fields. The two
   * SettingsActivity fields are set last, so they are still null while the earlier setters run.
   */
  public void injectSettingsActivity(SettingsActivity instance) {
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
    setWearManager(instance, wearManagerProvider.get());
    setSettingsInfo(instance, settingsInfoProvider.get());
  }

  /**
   * Writes the field directly, so wearManager must stay visible to this package. The same applies
   * to settingsInfo below.
   */
  public static void setWearManager(SettingsActivity instance, WearDataSender wearManager) {
    instance.wearManager = wearManager;
  }

  public static void setSettingsInfo(SettingsActivity instance, InstallTimestamp settingsInfo) {
    instance.settingsInfo = settingsInfo;
  }
}
