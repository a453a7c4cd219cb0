/*
 * Fills a HomeActivity's injected fields from the twenty-five providers given to the constructor.
 * injectMembers first sets the fragment injectors through DaggerAppCompatActivity_MembersInjector
 * and then the inherited fields through BaseActivityMembersInjector. The activity's own fields
 * come last, through the static setters below. Many provider names do not match the fields they
 * fill, so the setter bodies, not the names, show where each value lands. The appData and
 * modelCatalog providers are asked twice per call: once for the inherited fields, and once for
 * HomeActivity's loginUseCase and sessionProvider.
 */
package com.mobile.banking.core.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.e.a.ContactsCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ConfigRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.ServicesRepository;
import com.mobile.banking.core.data.repository.SettingsRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.ActivitiesConfiguration;
import com.mobile.banking.core.security.AnalyticsTracker;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypeController;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.PostPageHolder;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.wear.WearDataSender;

import com.talronor.security.ecsl.SecurityClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

  private final Provider<BaseApplication> application;

  /**
   * Supplies the AnalyticsTracker that injectAnalyticsTracker stores in functionalitiesProvider.
   */
  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<AppConfig> coreConfig;

  /**
   * Supplies the ServicesRepository that injectPaymentModel stores in initUseCase.
   */
  private final Provider<ServicesRepository> paymentModel;

  /**
   * Supplies the SettingsRepository that injectContractModel stores in companyDetailsUseCase.
   */
  private final Provider<SettingsRepository> contractModel;

  /**
   * Supplies the ProfileStore that injectServicesModel stores in companyRepository.
   */
  private final Provider<ProfileStore> servicesModel;

  /**
   * Supplies the ConfigRepository that injectAccountsProvider stores in dataStore.
   */
  private final Provider<ConfigRepository> accountsProvider;

  /**
   * Read twice per injection: once for the inherited app data field and once for loginUseCase.
   */
  private final Provider<ServiceRequestRepository> appData;

  private final Provider<Navigator> settings;

  /**
   * Supplies the DisplayNameHolder that injectNotificationHelper stores in companyNameFormatter.
   */
  private final Provider<DisplayNameHolder> companyNameFormatter;

  private final Provider<StatusRepository> preferences;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Supplies the ActivitiesConfiguration that injectCoreRegistry stores in featureFlags.
   */
  private final Provider<ActivitiesConfiguration> featureFlags;

  /**
   * Supplies the PostPageHolder that injectUtilityHelper stores in the activity's analyticsTracker
   * field. The provider named analyticsTracker feeds functionalitiesProvider instead.
   */
  private final Provider<PostPageHolder> analyticsTracker2;

  /**
   * Supplies the PaymentTypeController that injectHomeFragmentFactory stores in homePresenter.
   */
  private final Provider<PaymentTypeController> homePresenter;

  /**
   * Supplies the ContactsCache that injectTransferModel stores in companyCache.
   */
  private final Provider<ContactsCache> companyCache;

  private final Provider<PaymentHandler> paymentsNavigator;

  private final Provider<WearDataSender> watchLinker;

  private final Provider<FlagStore> componentsHelper;

  private final Provider<SecurityClient> securityManager;

  private final Provider<SessionStorage> dataManager;

  /**
   * Read twice per injection: once for the inherited field and once for sessionProvider.
   */
  private final Provider<BalanceStore> modelCatalog;

  private final Provider<SessionCookieManager> dataCache;

  /**
   * Stores the providers without calling get(). Values are fetched only in injectMembers.
   */
  public HomeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<BaseApplication> application, Provider<AnalyticsTracker> analyticsTracker,
      Provider<AppConfig> coreConfig, Provider<ServicesRepository> paymentModel,
      Provider<SettingsRepository> contractModel, Provider<ProfileStore> servicesModel,
      Provider<ConfigRepository> accountsProvider, Provider<ServiceRequestRepository> appData,
      Provider<Navigator> settings,
      Provider<DisplayNameHolder> companyNameFormatter, Provider<StatusRepository> preferences,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ActivitiesConfiguration> featureFlags, Provider<PostPageHolder> analyticsTracker2,
      Provider<PaymentTypeController> homePresenter, Provider<ContactsCache> companyCache,
      Provider<PaymentHandler> paymentsNavigator,
      Provider<WearDataSender> watchLinker, Provider<FlagStore> componentsHelper,
      Provider<SecurityClient> securityManager,
      Provider<SessionStorage> dataManager, Provider<BalanceStore> modelCatalog,
      Provider<SessionCookieManager> dataCache) {
    this.fragmentInjector = fragmentInjector;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    this.application = application;
    this.analyticsTracker = analyticsTracker;
    this.coreConfig = coreConfig;
    this.paymentModel = paymentModel;
    this.contractModel = contractModel;
    this.servicesModel = servicesModel;
    this.accountsProvider = accountsProvider;
    this.appData = appData;
    this.settings = settings;
    this.companyNameFormatter = companyNameFormatter;
    this.preferences = preferences;
    this.viewModelFactory = viewModelFactory;
    this.featureFlags = featureFlags;
    this.analyticsTracker2 = analyticsTracker2;
    this.homePresenter = homePresenter;
    this.companyCache = companyCache;
    this.paymentsNavigator = paymentsNavigator;
    this.watchLinker = watchLinker;
    this.componentsHelper = componentsHelper;
    this.securityManager = securityManager;
    this.dataManager = dataManager;
    this.modelCatalog = modelCatalog;
    this.dataCache = dataCache;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
	// Inherited fields are set before HomeActivity's own fields.
	BaseActivityMembersInjector.injectApplication(instance, application.get());
	BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
	BaseActivityMembersInjector.injectServicesHelper(instance, componentsHelper.get());
	BaseActivityMembersInjector.injectSecurityHelper(instance, securityManager.get());
	BaseActivityMembersInjector.injectPreference(instance, preferences.get());
	BaseActivityMembersInjector.injectDataManager(instance, dataManager.get());
	// This is the first get() on appData, and a second one follows in injectAppData. Whether both
	// calls return the same object depends on how the provider is scoped.
	BaseActivityMembersInjector.injectAppData(instance, appData.get());
	BaseActivityMembersInjector.injectModelCatalog(instance, modelCatalog.get());
	BaseActivityMembersInjector.injectCoreConfig(instance, coreConfig.get());
	BaseActivityMembersInjector.injectDataCache(instance, dataCache.get());
    // From here on, each static setter assigns one HomeActivity field, and the setter name often
    // differs from the field. For example, injectCoreRegistry sets featureFlags and
    // injectWearHelper sets watchLinker.
    injectAccountsProvider(instance, accountsProvider.get());
    injectServicesModel(instance, servicesModel.get());
    injectContractModel(instance, contractModel.get());
    injectPaymentModel(instance, paymentModel.get());
    // appData and modelCatalog are fetched again here to fill loginUseCase and sessionProvider.
    injectAppData(instance, appData.get());
    injectModelCatalog(instance, modelCatalog.get());
    injectTransferModel(instance, companyCache.get());
    injectUtilityHelper(instance, analyticsTracker2.get());
    injectWearHelper(instance, watchLinker.get());
    injectCoreRegistry(instance, featureFlags.get());
    injectHomeFragmentFactory(instance, homePresenter.get());
    injectPaymentsHelper(instance, paymentsNavigator.get());
    injectAppSettings(instance, settings.get());
    injectNotificationHelper(instance, companyNameFormatter.get());
    injectAnalyticsTracker(instance, analyticsTracker.get());
  }

  /**
   * Public and static so a single field can be set without the full injector. Each setter below is
   * a plain assignment with no null check.
   */
  public static void injectAccountsProvider(HomeActivity instance,
      ConfigRepository accountsProvider) {
    instance.dataStore = accountsProvider;
  }

  public static void injectServicesModel(HomeActivity instance,
      ProfileStore servicesModel) {
    instance.companyRepository = servicesModel;
  }

  public static void injectContractModel(HomeActivity instance,
      SettingsRepository contractModel) {
    instance.companyDetailsUseCase = contractModel;
  }

  public static void injectPaymentModel(HomeActivity instance,
      ServicesRepository paymentModel) {
    instance.initUseCase = paymentModel;
  }

  public static void injectAppData(HomeActivity instance, ServiceRequestRepository appData) {
    instance.loginUseCase = appData;
  }

  public static void injectModelCatalog(HomeActivity instance,
      BalanceStore sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void injectTransferModel(HomeActivity instance, ContactsCache companyCache) {
    instance.companyCache = companyCache;
  }

  public static void injectUtilityHelper(HomeActivity instance,
      PostPageHolder analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectWearHelper(HomeActivity instance, WearDataSender watchLinker) {
    instance.watchLinker = watchLinker;
  }

  public static void injectCoreRegistry(HomeActivity instance,
      ActivitiesConfiguration featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectHomeFragmentFactory(HomeActivity instance,
      PaymentTypeController homePresenter) {
    instance.homePresenter = homePresenter;
  }

  public static void injectPaymentsHelper(HomeActivity instance,
      PaymentHandler paymentsNavigator) {
    instance.paymentsNavigator = paymentsNavigator;
  }

  public static void injectAppSettings(HomeActivity instance, Navigator settings) {
    instance.settings = settings;
  }

  public static void injectNotificationHelper(HomeActivity instance,
      DisplayNameHolder companyNameFormatter) {
    instance.companyNameFormatter = companyNameFormatter;
  }

  /**
   * Writes to functionalitiesProvider, not to the analyticsTracker field, which
   * injectUtilityHelper fills with a PostPageHolder.
   */
  public static void injectAnalyticsTracker(HomeActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.functionalitiesProvider = analyticsTracker;
  }
}
