/*
 * Dagger members injector that fills an AccountsFilterActivity with the objects that it and its
 * base classes need. It holds one Provider per dependency, all passed in through the constructor.
 * On each call, injectFields asks every provider once and hands the value to the matching static
 * setter. The two fragment injectors of the Dagger activity base go first, then the BaseActivity
 * fields, and last the activity's own accountsData field.
 */
package com.mobile.banking.core.ui.filter.accounts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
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

public final class AccountsFilterActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<StatusRepository> storageProvider;

  private Provider<FlagStore> componentsProvider;

  private Provider<com.talronor.security.ecsl.a_2> securityProvider;

  private Provider<SessionStorage> preferencesProvider;

  private Provider<ServiceRequestRepository> settingsProvider;

  private Provider<BalanceStore> serverConfigProvider;

  private Provider<AppConfig> commonProvider;

  private Provider<SessionCookieManager> cacheProvider;

  private Provider<ProfileStore> accountsServiceProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectFields runs.
   */
  public AccountsFilterActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StatusRepository> storageProvider,
      Provider<FlagStore> componentsProvider,
      Provider<com.talronor.security.ecsl.a_2> securityProvider,
      Provider<SessionStorage> preferencesProvider,
      Provider<ServiceRequestRepository> settingsProvider,
      Provider<BalanceStore> serverConfigProvider,
      Provider<AppConfig> commonProvider,
      Provider<SessionCookieManager> cacheProvider,
      Provider<ProfileStore> accountsServiceProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.applicationProvider = applicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storageProvider = storageProvider;
    this.componentsProvider = componentsProvider;
    this.securityProvider = securityProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.serverConfigProvider = serverConfigProvider;
    this.commonProvider = commonProvider;
    this.cacheProvider = cacheProvider;
    this.accountsServiceProvider = accountsServiceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts to AccountsFilterActivity, so passing any other type throws ClassCastException before
    // any field is set.
    injectFields((AccountsFilterActivity) instance);
  }

  public void injectFields(AccountsFilterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setComponents(instance, componentsProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityProvider.get());
    // Provider field names do not match the setters they feed: storageProvider goes to
    // setSettings, settingsProvider to setSession, serverConfigProvider to setModel and
    // commonProvider to setAppId, so follow the types rather than the names when rewiring.
    BaseActivityMembersInjector.setSettings(instance, storageProvider.get());
    BaseActivityMembersInjector.setSessionStorage(instance, preferencesProvider.get());
    BaseActivityMembersInjector.setSession(instance, settingsProvider.get());
    BaseActivityMembersInjector.setModel(instance, serverConfigProvider.get());
    BaseActivityMembersInjector.setAppId(instance, commonProvider.get());
    BaseActivityMembersInjector.setCookieManager(instance, cacheProvider.get());
    // The activity's own field is set last, after every base-class field.
    injectAccountsService(instance, accountsServiceProvider.get());
  }

  /**
   * Writes the package-private accountsData field directly, which works because this class shares
   * the activity's package; being static, it needs no injector instance.
   */
  public static void injectAccountsService(AccountsFilterActivity instance, ProfileStore accountsService) {
    instance.accountsData = accountsService;
  }
}
