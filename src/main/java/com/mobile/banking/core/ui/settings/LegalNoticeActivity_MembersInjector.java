/*
 * Fills the dependency fields of a LegalNoticeActivity from thirteen providers handed once to the
 * constructor. injectLegalNoticeActivity first sets the two fragment injectors through
 * DaggerAppCompatActivity_MembersInjector. It then sets ten shared fields through
 * BaseActivityMembersInjector, and finally this activity's single own field through
 * setNoticeSource. Every provider's get() runs exactly once per injection.
 */
package com.mobile.banking.core.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LegalNoticeActivity_MembersInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Despite its name, this provider supplies a Navigator, which is stored in the viewConfiguration
   * field.
   */
  private final Provider<Navigator> noticeSourceProvider;

  /**
   * Supplies the BaseApplication passed to BaseActivityMembersInjector.setApplication.
   */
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
   * Supplies the SecurityClient given to setSecurityEngine.
   */
  private final Provider<SecurityClient> securityEngineProvider;

  private final Provider<BalanceStore> balanceStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SessionCookieManager> cookieManagerProvider;

  /**
   * Only stores the providers without creating anything; objects are fetched only during
   * injection. The arguments are positional and must be passed in this order.
   */
  public LegalNoticeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Navigator> noticeSourceProvider, Provider<BaseApplication> applicationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlagStore> appIdProvider, Provider<ServiceRequestRepository> sessionManagerProvider,
      Provider<StatusRepository> settingsProvider, Provider<SessionStorage> repositoryProvider,
      Provider<SecurityClient> securityEngineProvider,
      Provider<BalanceStore> balanceStoreProvider, Provider<AppConfig> appConfigProvider,
      Provider<SessionCookieManager> cookieManagerProvider) {
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.noticeSourceProvider = noticeSourceProvider;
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
    // Called through the raw MembersInjector interface. The cast throws ClassCastException if the
    // instance is not a LegalNoticeActivity.
    injectLegalNoticeActivity((LegalNoticeActivity) instance);
  }

  /**
   * Sets the fragment injectors first, then the ten BaseActivityMembersInjector fields, and the
   * Navigator last. Any code run by these setters cannot yet rely on viewConfiguration being set.
   */
  public void injectLegalNoticeActivity(LegalNoticeActivity instance) {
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
    // The Navigator comes from noticeSourceProvider, and each call to this method fetches it again
    // from that provider.
    setNoticeSource(instance, noticeSourceProvider.get());
  }

  /**
   * Writes the field directly, so viewConfiguration must stay visible to this package.
   */
  public static void setNoticeSource(LegalNoticeActivity instance, Navigator noticeSource) {
    instance.viewConfiguration = noticeSource;
  }
}
