/*
 * Sets the injectable fields of a CustomDateActivity from fourteen providers held since
 * construction. injectMembers casts its argument and passes it to injectActivity. That method
 * fills the inherited members first (two through c_2, ten through BaseActivityMembersInjector) and
 * then the activity's own dateProvider and dateFormatter. Each provider is asked once per
 * injection, and since the activity reads both of its own fields in initViews, injection has to be
 * finished before that.
 */
package com.mobile.banking.core.ui.accounts.operations;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

public final class CustomDateActivityMembersInjector implements MembersInjector {
  /**
   * Providers are stored as given and read only inside injectActivity.
   */
  private Provider<f_2<Fragment>> supportFragmentInjectorProvider;

  private Provider<f_2<android.app.Fragment>> fragmentInjectorProvider;

  private Provider<BaseApplication> baseApplicationProvider;

  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<FlagStore> componentsProvider;

  private Provider<SecurityClient> securityProvider;

  /**
   * The base providers from here to dataProvider map by position to the setters in injectActivity:
   * StatusRepository to setSettings, SessionStorage to setRepository, ServiceRequestRepository to
   * setSession, BalanceStore to setModel, AppConfig to setAppId and SessionCookieManager to
   * setDatabase.
   */
  private Provider<StatusRepository> accountProvider;

  private Provider<SessionStorage> entityProvider;

  private Provider<ServiceRequestRepository> paymentProvider;

  private Provider<BalanceStore> servicesProvider;

  private Provider<AppConfig> modelProvider;

  private Provider<SessionCookieManager> dataProvider;

  private Provider<DateSelection> dateProvider;

  private Provider<ValueFormatter> dateFormatterProvider;

  /**
   * Only stores the providers; nothing is created until injectActivity calls get().
   */
  public CustomDateActivityMembersInjector(
      Provider<f_2<Fragment>> supportFragmentInjectorProvider,
      Provider<f_2<android.app.Fragment>> fragmentInjectorProvider,
      Provider<BaseApplication> baseApplicationProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<FlagStore> componentsProvider,
      Provider<SecurityClient> securityProvider,
      Provider<StatusRepository> accountProvider,
      Provider<SessionStorage> entityProvider,
      Provider<ServiceRequestRepository> paymentProvider,
      Provider<BalanceStore> servicesProvider,
      Provider<AppConfig> modelProvider,
      Provider<SessionCookieManager> dataProvider,
      Provider<DateSelection> dateProvider,
      Provider<ValueFormatter> dateFormatterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.componentsProvider = componentsProvider;
    this.securityProvider = securityProvider;
    this.accountProvider = accountProvider;
    this.entityProvider = entityProvider;
    this.paymentProvider = paymentProvider;
    this.servicesProvider = servicesProvider;
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
    this.dateProvider = dateProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a CustomDateActivity fails the cast with ClassCastException before
    // a field is set.
    injectActivity((CustomDateActivity) instance);
  }

  /**
   * Plain assignment with no null check; a null DateSelection would make crashConfig throw on its
   * default path, when the intent lacks either date extra.
   */
  public static void injectDateProvider(CustomDateActivity instance, DateSelection dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectDateFormatter(CustomDateActivity instance,
      ValueFormatter dateFormatter) {
    // dateFormatter is used on both paths of crashConfig and on every text refresh, so it must not
    // be null.
    instance.dateFormatter = dateFormatter;
  }

  /**
   * Inherited members first, then the two activity fields; those last two steps only assign
   * fields.
   */
  public void injectActivity(CustomDateActivity instance) {
    dagger.android.support.c_2.a(instance, supportFragmentInjectorProvider.get());
    dagger.android.support.c_2.b(instance, fragmentInjectorProvider.get());
    BaseActivityMembersInjector.setApplication(instance, baseApplicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setFlagStore(instance, componentsProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityProvider.get());
    BaseActivityMembersInjector.setSettings(instance, accountProvider.get());
    BaseActivityMembersInjector.setRepository(instance, entityProvider.get());
    BaseActivityMembersInjector.setSession(instance, paymentProvider.get());
    BaseActivityMembersInjector.setModel(instance, servicesProvider.get());
    BaseActivityMembersInjector.setAppId(instance, modelProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, dataProvider.get());
    injectDateProvider(instance, dateProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
  }
}
