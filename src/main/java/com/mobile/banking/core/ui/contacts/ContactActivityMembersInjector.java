/*
 * Dagger members injector for ContactActivity: the constructor stores fourteen providers, and
 * injectContactActivity takes one value from each with get() and writes it into the activity.
 * Inherited members go in first through the dagger.android support calls and
 * BaseActivityMembersInjector. The two fields ContactActivity declares itself are set after them.
 * injectMembers is the untyped entry point required by MembersInjector, and it casts and
 * delegates.
 */
package com.mobile.banking.core.ui.contacts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

public final class ContactActivityMembersInjector implements MembersInjector {
  private Provider<f_2<Fragment>> supportFragmentInjectorProvider;

  private Provider<f_2<android.app.Fragment>> fragmentInjectorProvider;

  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<StatusRepository> settingsStoreProvider;

  private Provider<SessionStorage> localStoreProvider;

  private Provider<ServiceRequestRepository> appConfigProvider;

  private Provider<BalanceStore> serviceClientProvider;

  private Provider<AppConfig> networkClientProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<FlagStore> connectivityHelperProvider;

  private Provider<com.talronor.security.ecsl.a_2> securityClientProvider;

  private Provider<SessionCookieManager> cacheStoreProvider;

  private Provider<ServicesRepository> repositoryProvider;

  private Provider<ContactsCache> contactsDataProvider;

  /**
   * Only the providers are stored here; get() waits until injectContactActivity, so values are
   * obtained at each injection rather than at construction.
   */
  public ContactActivityMembersInjector(
      Provider<f_2<Fragment>> supportFragmentInjectorProvider,
      Provider<f_2<android.app.Fragment>> fragmentInjectorProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<StatusRepository> settingsStoreProvider,
      Provider<SessionStorage> localStoreProvider,
      Provider<ServiceRequestRepository> appConfigProvider,
      Provider<BalanceStore> serviceClientProvider,
      Provider<AppConfig> networkClientProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<FlagStore> connectivityHelperProvider,
      Provider<com.talronor.security.ecsl.a_2> securityClientProvider,
      Provider<SessionCookieManager> cacheStoreProvider,
      Provider<ServicesRepository> repositoryProvider,
      Provider<ContactsCache> contactsDataProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.serviceClientProvider = serviceClientProvider;
    this.networkClientProvider = networkClientProvider;
    this.applicationProvider = applicationProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.securityClientProvider = securityClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.contactsDataProvider = contactsDataProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // An instance that is not a ContactActivity fails this cast with ClassCastException.
    injectContactActivity((ContactActivity) instance);
  }

  public void injectContactActivity(ContactActivity instance) {
    // The two fragment-injector values are handed over first, before any
    // BaseActivityMembersInjector setter runs.
    dagger.android.support.c_2.a(instance, supportFragmentInjectorProvider.get());
    dagger.android.support.c_2.b(instance, fragmentInjectorProvider.get());
    // The pairing of providers with setters is fixed here and follows types, not provider names.
    // For example, the FlagStore from connectivityHelperProvider goes to setAppId, and the
    // SessionCookieManager from cacheStoreProvider goes to setDatabase.
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAppId(instance, connectivityHelperProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityClientProvider.get());
    BaseActivityMembersInjector.setSettings(instance, settingsStoreProvider.get());
    BaseActivityMembersInjector.setRepository(instance, localStoreProvider.get());
    BaseActivityMembersInjector.setSession(instance, appConfigProvider.get());
    BaseActivityMembersInjector.setModel(instance, serviceClientProvider.get());
    BaseActivityMembersInjector.setAppConfig(instance, networkClientProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, cacheStoreProvider.get());
    // ContactActivity's own fields are set last, after all the inherited ones.
    setRepository(instance, repositoryProvider.get());
    setContactsSource(instance, contactsDataProvider.get());
  }

  /**
   * Writes the package-private field directly, which compiles only because this class shares
   * ContactActivity's package; making that field private would break this line.
   */
  public static void setRepository(ContactActivity instance, ServicesRepository repository) {
    instance.repository = repository;
  }

  /**
   * Sets contactsData the same way; ContactActivity later reads it in hasContacts and
   * loadContacts.
   */
  public static void setContactsSource(ContactActivity instance, ContactsCache contactsData) {
    instance.contactsData = contactsData;
  }
}
