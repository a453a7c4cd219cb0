/*
 * Fills a ChooseAccountActivity's injected fields from sixteen providers. The constructor only
 * stores the providers; nothing is resolved until injectMembers, which calls get() on each
 * provider in turn and passes the value to a setter. The first two values go through
 * dagger.android.support.c_2, the next ten through BaseActivityMembersInjector for fields declared
 * on the base activity, and the last four through this class's own static setters. Whether two
 * injections share an instance depends on how each provider is scoped, not on this class.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Its only state is the provider fields, which are assigned once in the constructor, so one
 * instance can inject any number of activities.
 */
public final class ChooseAccountMembersInjector implements MembersInjector<ChooseAccountActivity> {

  @Override
  public void injectMembers(ChooseAccountActivity instance) {
    // Delegates to injectFields, which is public so the same sequence can also be called directly.
    injectFields(instance);
  }

  public void injectFields(ChooseAccountActivity instance) {
    dagger.android.support.c_2.a(instance, fragmentInjector.get());
    dagger.android.support.c_2.b(instance, supportFragmentInjector.get());
    // The base-class setter names do not follow the provider field names: settingsProvider
    // supplies a StatusRepository to setSettings, repositoryProvider a SessionStorage to
    // setRepository, and sessionProvider a ServiceRequestRepository to setSession.
    BaseActivityMembersInjector.setApplication(instance, application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    // prefsProvider yields a FlagStore; further down, modelProvider yields a BalanceStore,
    // appIdProvider an AppConfig and databaseProvider a SessionCookieManager.
    BaseActivityMembersInjector.setPrefs(instance, prefsProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, settingsProvider.get());
    BaseActivityMembersInjector.setRepository(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setSession(instance, sessionProvider.get());
    BaseActivityMembersInjector.setModel(instance, modelProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appIdProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, databaseProvider.get());
    // The screen's own fields are set last, after every base-class field, through the static
    // setters below.
    setProfileStore(instance, profileStoreProvider.get());
    setStringConverter(instance, stringConverterProvider.get());
    setValueFormatter(instance, valueFormatterProvider.get());
    setAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Each field holds a javax.inject.Provider, so a value is fetched per injection rather than once
   * when the injector is built.
   */
  private Provider<f_2<Fragment>> fragmentInjector;
  private Provider<f_2<android.app.Fragment>> supportFragmentInjector;
  private Provider<BaseApplication> application;
  private Provider<x.b_2> viewModelFactory;
  private Provider<FlagStore> prefsProvider;
  private Provider<SecurityClient> securityManager;
  private Provider<StatusRepository> settingsProvider;
  private Provider<SessionStorage> repositoryProvider;
  private Provider<ServiceRequestRepository> sessionProvider;
  private Provider<BalanceStore> modelProvider;
  private Provider<AppConfig> appIdProvider;
  private Provider<SessionCookieManager> databaseProvider;
  /**
   * These four providers feed only the ChooseAccountActivity fields; the twelve above feed the
   * base class.
   */
  private Provider<ProfileStore> profileStoreProvider;
  private Provider<StringConverter> stringConverterProvider;
  private Provider<ValueFormatter> valueFormatterProvider;
  private Provider<AppSettings> appSettingsProvider;

  public ChooseAccountMembersInjector(
      Provider<f_2<Fragment>> fragmentInjector,
      Provider<f_2<android.app.Fragment>> supportFragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> prefsProvider,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> modelProvider,
      Provider<AppConfig> appIdProvider,
      Provider<SessionCookieManager> databaseProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<StringConverter> stringConverterProvider,
      Provider<ValueFormatter> valueFormatterProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Only assignments happen here; no provider's get() is called, so building the injector
    // resolves no dependency.
    this.fragmentInjector = fragmentInjector;
    this.supportFragmentInjector = supportFragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.prefsProvider = prefsProvider;
    this.securityManager = securityManager;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.modelProvider = modelProvider;
    this.appIdProvider = appIdProvider;
    this.databaseProvider = databaseProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.stringConverterProvider = stringConverterProvider;
    this.valueFormatterProvider = valueFormatterProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * The ProfileStore goes into the activity field accountsModel. The setter is public and static,
   * so a field can be set without an injector instance.
   */
  public static void setProfileStore(ChooseAccountActivity instance, ProfileStore profileStore) {
    instance.accountsModel = profileStore;
  }

  /**
   * The StringConverter is stored as accountNumberFormatter.
   */
  public static void setStringConverter(ChooseAccountActivity instance, StringConverter stringConverter) {
    instance.accountNumberFormatter = stringConverter;
  }

  /**
   * The ValueFormatter is stored as amountFormatter.
   */
  public static void setValueFormatter(ChooseAccountActivity instance, ValueFormatter valueFormatter) {
    instance.amountFormatter = valueFormatter;
  }

  /**
   * The AppSettings is stored as featureToggles by direct field assignment, so that field must be
   * visible from this package.
   */
  public static void setAppSettings(ChooseAccountActivity instance, AppSettings appSettings) {
    instance.featureToggles = appSettings;
  }
}
