/*
 * Fills the dependency fields of a HomeFragment from fifteen providers. injectMembers sets the
 * three inherited members (child fragment injector, session API holder, view model factory) first,
 * then twelve HomeFragment fields through the static inject methods, querying each provider once
 * per call. Pairing is by type: initProvider supplies the ProfileStore stored in init,
 * viewsConfigurationProvider the Navigator in viewsConfiguration, and pagesListUtilsProvider the
 * DateRangeHelper in pagesListUtils. Unlike the accounts list injector, there is no static create
 * method, so callers use the constructor directly.
 */
package com.mobile.banking.core.ui.home.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.app.ActivitiesConfiguration;
import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.model.servicesModel.account.AccountHolder;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.portfolio.GroupsStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ProfileRepository;
import com.mobile.banking.core.data.repository.ReportRepository;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.NumberAbbreviator;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * The type argument is HomeFragment, so this injector applies only to HomeFragment and its
 * subclasses.
 */
public final class ContextFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private Provider<ReportRepository> dashboardRepositoryProvider;

  private Provider<NumberAbbreviator> numberFormatterUtilsProvider;

  private Provider<ApiServiceHolder> repositoryProvider;

  private Provider<ValueFormatter> formatterUtilsProvider;

  private Provider<ActivitiesConfiguration> activitiesConfigurationProvider;

  private Provider<ProfileRepository> accountsBalancesRepositoryProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<AccountHolder> dashboardsBalancesProvider;

  private Provider<ProfileStore> initProvider;

  private Provider<Navigator> viewsConfigurationProvider;

  private Provider<GroupsStore> ordersSummaryCacheProvider;

  private Provider<PaymentsRepository> ordersRepositoryProvider;

  private Provider<DateSelection> serverDateProvider;

  private Provider<DateRangeHelper> pagesListUtilsProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  /**
   * All fifteen Provider types are distinct, so arguments passed in the wrong order do not
   * compile; the constructor only stores them and calls no provider.
   */
  public ContextFragment_MembersInjector(
      Provider<ReportRepository> dashboardRepositoryProvider,
      Provider<NumberAbbreviator> numberFormatterUtilsProvider,
      Provider<ApiServiceHolder> repositoryProvider,
      Provider<ValueFormatter> formatterUtilsProvider,
      Provider<ActivitiesConfiguration> activitiesConfigurationProvider,
      Provider<ProfileRepository> accountsBalancesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AccountHolder> dashboardsBalancesProvider,
      Provider<ProfileStore> initProvider,
      Provider<Navigator> viewsConfigurationProvider,
      Provider<GroupsStore> ordersSummaryCacheProvider,
      Provider<PaymentsRepository> ordersRepositoryProvider,
      Provider<DateSelection> serverDateProvider,
      Provider<DateRangeHelper> pagesListUtilsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.numberFormatterUtilsProvider = numberFormatterUtilsProvider;
    this.repositoryProvider = repositoryProvider;
    this.formatterUtilsProvider = formatterUtilsProvider;
    this.activitiesConfigurationProvider = activitiesConfigurationProvider;
    this.accountsBalancesRepositoryProvider = accountsBalancesRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dashboardsBalancesProvider = dashboardsBalancesProvider;
    this.initProvider = initProvider;
    this.viewsConfigurationProvider = viewsConfigurationProvider;
    this.ordersSummaryCacheProvider = ordersSummaryCacheProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
    this.serverDateProvider = serverDateProvider;
    this.pagesListUtilsProvider = pagesListUtilsProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  // ==================== MembersInjector Implementation ====================

  @Override
  public void injectMembers(HomeFragment instance) {
    // As in the other fragment injectors here, superclass members are injected before the subclass
    // fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectSessionApi(instance, repositoryProvider.get());
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // None of the twelve own-field setters reads another field, so their order only fixes the
    // sequence of provider calls.
    injectDashboardsBalances(instance, dashboardsBalancesProvider.get());
    injectAccountsBalancesRepository(instance, accountsBalancesRepositoryProvider.get());
    injectInit(instance, initProvider.get());
    injectDashboardRepository(instance, dashboardRepositoryProvider.get());
    injectOrdersSummaryCache(instance, ordersSummaryCacheProvider.get());
    injectOrdersRepository(instance, ordersRepositoryProvider.get());
    injectServerDate(instance, serverDateProvider.get());
    injectFormatterUtils(instance, formatterUtilsProvider.get());
    injectNumberFormatterUtils(instance, numberFormatterUtilsProvider.get());
    injectViewsConfiguration(instance, viewsConfigurationProvider.get());
    injectActivitiesConfiguration(instance, activitiesConfigurationProvider.get());
    injectPagesListUtils(instance, pagesListUtilsProvider.get());
  }

  /**
   * Setters write the field directly, without a null check; being public and static, each can set
   * a single field without building an injector.
   */
  public static void injectDashboardsBalances(HomeFragment instance,
      AccountHolder dashboardsBalances) {
    instance.dashboardsBalances = dashboardsBalances;
  }

  public static void injectAccountsBalancesRepository(HomeFragment instance,
      ProfileRepository accountsBalancesRepository) {
    instance.accountsBalancesRepository = accountsBalancesRepository;
  }

  /**
   * The ProfileStore goes into a field named init; PaymentTypesFragment receives the same type in
   * its own init field through its injector.
   */
  public static void injectInit(HomeFragment instance, ProfileStore profileStore) {
    instance.init = profileStore;
  }

  public static void injectDashboardRepository(HomeFragment instance,
      ReportRepository reportRepository) {
    instance.dashboardRepository = reportRepository;
  }

  /**
   * A GroupsStore fills ordersSummaryCache.
   */
  public static void injectOrdersSummaryCache(HomeFragment instance,
      GroupsStore ordersSummaryCache) {
    instance.ordersSummaryCache = ordersSummaryCache;
  }

  /**
   * A PaymentsRepository lands in ordersRepository; the accounts list fragment receives the same
   * type in paymentsRequests.
   */
  public static void injectOrdersRepository(HomeFragment instance,
      PaymentsRepository ordersRepository) {
    instance.ordersRepository = ordersRepository;
  }

  public static void injectServerDate(HomeFragment instance, DateSelection serverDate) {
    instance.serverDate = serverDate;
  }

  public static void injectFormatterUtils(HomeFragment instance,
      ValueFormatter formatterUtils) {
    instance.formatterUtils = formatterUtils;
  }

  /**
   * NumberAbbreviator and ValueFormatter are separate fields, numberFormatterUtils and
   * formatterUtils, so the fragment holds both.
   */
  public static void injectNumberFormatterUtils(HomeFragment instance,
      NumberAbbreviator numberFormatterUtils) {
    instance.numberFormatterUtils = numberFormatterUtils;
  }

  /**
   * A Navigator is stored in viewsConfiguration, while the separate ActivitiesConfiguration type
   * goes into activitiesConfiguration through the next setter.
   */
  public static void injectViewsConfiguration(HomeFragment instance,
      Navigator viewsConfiguration) {
    instance.viewsConfiguration = viewsConfiguration;
  }

  public static void injectActivitiesConfiguration(HomeFragment instance,
      ActivitiesConfiguration activitiesConfiguration) {
    instance.activitiesConfiguration = activitiesConfiguration;
  }

  public static void injectPagesListUtils(HomeFragment instance,
      DateRangeHelper pagesListUtils) {
    instance.pagesListUtils = pagesListUtils;
  }
}
