/*
 * Fills the dependency fields of an AccountsListFragment from eleven providers captured at
 * construction. injectMembers first sets the three members the fragment inherits (child fragment
 * injector, session API holder, view model factory) through the base injectors. It then assigns
 * the fragment's own eight fields through the static inject methods. Fields are paired by type,
 * not by name: the provider called analyticsProvider supplies the AppSettings stored in
 * featureToggles, and sessionManagerProvider supplies the Navigator stored in regexPatterns. Each
 * provider is asked for a value once per injectMembers call, so whether fragments share an
 * instance depends on how that provider is bound.
 */
package com.mobile.banking.core.ui.home.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.app.AppSettings;
import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so building the injector obtains no dependency, and one
 * injector can serve any number of fragment instances.
 */
public final class AccountsListFragment_MembersInjector implements MembersInjector<AccountsListFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<ServicesRepository> dataStoreProvider;

  private Provider<ProfileStore> accountsServiceProvider;

  private Provider<AppSettings> analyticsProvider;

  private Provider<StringConverter> utilDataProvider;

  private Provider<ApiServiceHolder> repositoryProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<Navigator> sessionManagerProvider;

  private Provider<PaymentsRepository> paymentsHelperProvider;

  private Provider<PaymentsTypesCache> paymentTypesProvider;

  private Provider<ValueFormatter> preferencesProvider;

  /**
   * Each parameter has a distinct Provider type, so a misordered call fails to compile rather than
   * injecting the wrong object; the constructor only stores them and calls no provider.
   */
  public AccountsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ServicesRepository> dataStoreProvider,
      Provider<ProfileStore> accountsServiceProvider,
      Provider<AppSettings> analyticsProvider,
      Provider<StringConverter> utilDataProvider,
      Provider<ApiServiceHolder> repositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<Navigator> sessionManagerProvider,
      Provider<PaymentsRepository> paymentsHelperProvider,
      Provider<PaymentsTypesCache> paymentTypesProvider,
      Provider<ValueFormatter> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.accountsServiceProvider = accountsServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.utilDataProvider = utilDataProvider;
    this.repositoryProvider = repositoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.paymentsHelperProvider = paymentsHelperProvider;
    this.paymentTypesProvider = paymentTypesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only forwards to the constructor with the arguments in the same order; nothing is cached, so
   * each call returns a new injector.
   */
  public static MembersInjector<AccountsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ServicesRepository> dataStoreProvider,
      Provider<ProfileStore> accountsServiceProvider,
      Provider<AppSettings> analyticsProvider,
      Provider<StringConverter> utilDataProvider,
      Provider<ApiServiceHolder> repositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<Navigator> sessionManagerProvider,
      Provider<PaymentsRepository> paymentsHelperProvider,
      Provider<PaymentsTypesCache> paymentTypesProvider,
      Provider<ValueFormatter> preferencesProvider) {
    return new AccountsListFragment_MembersInjector(viewModelFactoryProvider, dataStoreProvider,
        accountsServiceProvider, analyticsProvider, utilDataProvider, repositoryProvider,
        androidInjectorProvider, sessionManagerProvider, paymentsHelperProvider,
        paymentTypesProvider, preferencesProvider);
  }

  // ==================== MembersInjector Implementation ====================

  @Override
  public void injectMembers(AccountsListFragment instance) {
    // Inherited members are set before the fragment's own fields, reusing the superclass
    // injectors, so a change to those base fields belongs in those injectors rather than here.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectSessionApi(instance, repositoryProvider.get());
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The remaining eight assignments do not read each other; their order only decides the
    // sequence in which providers are queried.
    injectAccountsService(instance, accountsServiceProvider.get());
    injectDataManager(instance, dataStoreProvider.get());
    injectPaymentsTypesService(instance, paymentTypesProvider.get());
    injectPaymentsRequests(instance, paymentsHelperProvider.get());
    injectTextNormalizer(instance, utilDataProvider.get());
    injectAmountFormatter(instance, preferencesProvider.get());
    injectFeatureToggles(instance, analyticsProvider.get());
    injectRegexPatterns(instance, sessionManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so a provider returning null
   * leaves the field null; being public and static, a setter can be called without an injector
   * instance.
   */
  public static void injectAccountsService(AccountsListFragment instance,
      ProfileStore accountsService) {
    instance.accountsService = accountsService;
  }

  public static void injectDataManager(AccountsListFragment instance,
      ServicesRepository dataStore) {
    instance.dataManager = dataStore;
  }

  public static void injectPaymentsTypesService(AccountsListFragment instance,
      PaymentsTypesCache paymentTypes) {
    instance.paymentsTypesService = paymentTypes;
  }

  public static void injectPaymentsRequests(AccountsListFragment instance,
      PaymentsRepository paymentsHelper) {
    instance.paymentsRequests = paymentsHelper;
  }

  public static void injectTextNormalizer(AccountsListFragment instance,
      StringConverter utilData) {
    instance.textNormalizer = utilData;
  }

  public static void injectAmountFormatter(AccountsListFragment instance,
      ValueFormatter preferences) {
    instance.amountFormatter = preferences;
  }

  public static void injectFeatureToggles(AccountsListFragment instance,
      AppSettings analytics) {
    // The AppSettings lands in featureToggles; the parameter name follows the provider, not the
    // field.
    instance.featureToggles = analytics;
  }

  public static void injectRegexPatterns(AccountsListFragment instance,
      Navigator sessionManager) {
    // Likewise, a Navigator is what ends up in the field named regexPatterns.
    instance.regexPatterns = sessionManager;
  }
}
