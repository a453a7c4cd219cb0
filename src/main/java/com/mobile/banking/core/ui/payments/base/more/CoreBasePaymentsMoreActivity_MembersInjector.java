/*
 * Dagger members injector for the payments-more activity: the constructor stores one Provider per
 * injected field, and injectMembers pulls a value from each and writes it into the activity.
 * Fields of the base activity are filled first through the dagger.android support helpers and
 * BaseActivityMembersInjector, then the activity's own five @Inject fields through the static
 * injectX methods. Being public and static, those methods can be called without an injector
 * instance, and they assign the fields directly, which is why the activity keeps them non-private.
 */
package com.mobile.banking.core.ui.payments.base.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.text.LocalCharFilter;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Generic over the same T as the activity; nothing here depends on T beyond its bound.
 */
public final class CoreBasePaymentsMoreActivity_MembersInjector<T extends PaymentsMoreViewModel>
    implements MembersInjector<CoreBasePaymentsMoreActivity<T>> {
  private Provider<f_2<Fragment>> fragmentInjectorProvider;

  private Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<x.b_2> viewModelFactoryProvider;

  private Provider<FlagStore> appIdProvider;

  private Provider<com.talronor.security.ecsl.a_2> databaseProvider;

  private Provider<StatusRepository> settingsProvider;

  private Provider<SessionStorage> repositoryProvider;

  private Provider<ServiceRequestRepository> sessionProvider;

  /**
   * appIdProvider2, settingsProvider2 and databaseProvider2 feed the base activity's balance
   * store, app config and cookie manager.
   */
  private Provider<BalanceStore> appIdProvider2;

  private Provider<AppConfig> settingsProvider2;

  private Provider<SessionCookieManager> databaseProvider2;

  /**
   * Provider names do not follow the target fields: visibilityRulesProvider feeds visibilityRules,
   * servicesDataProvider feeds validator, and servicesDataProvider2 feeds servicesData;
   * injectActivity shows the full mapping.
   */
  private Provider<Navigator> visibilityRulesProvider;

  private Provider<PaymentsMoreValidator> servicesDataProvider;

  private Provider<AddressFormatter> addressHintsProvider;

  private Provider<ProfileStore> servicesDataProvider2;

  private Provider<LocalCharFilter> paymentsSettingsProvider;

  /**
   * Only stores the providers; nothing is resolved until injectActivity, so a failing provider
   * surfaces at injection time, not at construction.
   */
  public CoreBasePaymentsMoreActivity_MembersInjector(
      Provider<f_2<Fragment>> fragmentInjectorProvider,
      Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<FlagStore> appIdProvider,
      Provider<com.talronor.security.ecsl.a_2> databaseProvider,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> appIdProvider2,
      Provider<AppConfig> settingsProvider2,
      Provider<SessionCookieManager> databaseProvider2,
      Provider<Navigator> visibilityRulesProvider,
      Provider<PaymentsMoreValidator> servicesDataProvider,
      Provider<AddressFormatter> addressHintsProvider,
      Provider<ProfileStore> servicesDataProvider2,
      Provider<LocalCharFilter> paymentsSettingsProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.applicationProvider = applicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appIdProvider = appIdProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.appIdProvider2 = appIdProvider2;
    this.settingsProvider2 = settingsProvider2;
    this.databaseProvider2 = databaseProvider2;
    this.visibilityRulesProvider = visibilityRulesProvider;
    this.servicesDataProvider = servicesDataProvider;
    this.addressHintsProvider = addressHintsProvider;
    this.servicesDataProvider2 = servicesDataProvider2;
    this.paymentsSettingsProvider = paymentsSettingsProvider;
  }

  @Override
  public void injectMembers(CoreBasePaymentsMoreActivity<T> instance) {
    injectActivity(instance);
  }

  public void injectActivity(CoreBasePaymentsMoreActivity<T> instance) {
    // Each provider's get() is called on every injection, so whether two activities share a value
    // depends on how the binding is scoped, not on this class.
    dagger.android.support.c_2.a(instance, fragmentInjectorProvider.get());
    dagger.android.support.c_2.b(instance, frameworkFragmentInjectorProvider.get());
    // Base-class fields are written before the activity's own, all through setters on
    // BaseActivityMembersInjector.
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appIdProvider.get());
    BaseActivityMembersInjector.setDatabase(instance, databaseProvider.get());
    BaseActivityMembersInjector.setSettings(instance, settingsProvider.get());
    BaseActivityMembersInjector.setRepository(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setSession(instance, sessionProvider.get());
    BaseActivityMembersInjector.setBalanceStore(instance, appIdProvider2.get());
    BaseActivityMembersInjector.setAppConfig(instance, settingsProvider2.get());
    BaseActivityMembersInjector.setCookieManager(instance, databaseProvider2.get());
    // The five fields declared on CoreBasePaymentsMoreActivity, written by the static methods
    // below.
    injectVisibilityRules(instance, visibilityRulesProvider.get());
    injectValidator(instance, servicesDataProvider.get());
    injectAddressHints(instance, addressHintsProvider.get());
    injectServicesData(instance, servicesDataProvider2.get());
    injectPaymentsSettings(instance, paymentsSettingsProvider.get());
  }

  /**
   * Assigns the field with no null check; whatever the provider returned is stored as is.
   */
  public static <T extends PaymentsMoreViewModel> void injectVisibilityRules(
      CoreBasePaymentsMoreActivity<T> instance, Navigator visibilityRules) {
    instance.visibilityRules = visibilityRules;
  }

  public static <T extends PaymentsMoreViewModel> void injectValidator(
      CoreBasePaymentsMoreActivity<T> instance, PaymentsMoreValidator validator) {
    instance.validator = validator;
  }

  public static <T extends PaymentsMoreViewModel> void injectAddressHints(
      CoreBasePaymentsMoreActivity<T> instance, AddressFormatter addressHints) {
    instance.addressHints = addressHints;
  }

  public static <T extends PaymentsMoreViewModel> void injectServicesData(
      CoreBasePaymentsMoreActivity<T> instance, ProfileStore servicesData) {
    instance.servicesData = servicesData;
  }

  public static <T extends PaymentsMoreViewModel> void injectPaymentsSettings(
      CoreBasePaymentsMoreActivity<T> instance, LocalCharFilter paymentsSettings) {
    instance.paymentsSettings = paymentsSettings;
  }
}
