/*
 * Fills every dependency field of a WearSettingsBalanceActivity from fifteen stored providers,
 * following Dagger's members-injection pattern. injectMembers simply forwards to injectFields,
 * which calls get() once per slot and assigns the results in layers: the two fragment injectors of
 * DaggerAppCompatActivity, the ten BaseActivity fields, then five fields of the activity itself.
 * The ServiceRequestRepository and BalanceStore providers each feed two slots, one in the base
 * class and one in the activity. Each static inject method writes a single field, so it can also
 * set that field without any provider.
 */
package com.mobile.banking.core.ui.settings.wear;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.wear.WearDataSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WearSettingsBalanceActivityMembersInjector implements MembersInjector<WearSettingsBalanceActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> prefsProvider;

  /**
   * Supplies the a_2 value for the base security manager slot.
   */
  private Provider<com.talronor.security.ecsl.a_2> securityManager;

  private Provider<StatusRepository> settingsProvider;

  private Provider<SessionStorage> repositoryProvider;

  /**
   * Supplies the ServiceRequestRepository for both injectSession and injectSettingsUseCase.
   */
  private Provider<ServiceRequestRepository> sessionProvider;

  /**
   * Supplies the BalanceStore for both injectModel and injectSettingsRepository.
   */
  private Provider<BalanceStore> modelProvider;

  private Provider<AppConfig> appIdProvider;

  private Provider<SessionCookieManager> databaseProvider;

  /**
   * Source of the ProfileStore assigned to companyRepository.
   */
  private Provider<ProfileStore> profileStore;

  private Provider<WearDataSender> wearDataSender;

  /**
   * Source of the ValueFormatter assigned to amountFormatter.
   */
  private Provider<ValueFormatter> valueFormatter;

  public WearSettingsBalanceActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector,
      Provider<BaseApplication> application,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<FlagStore> prefsProvider,
      Provider<com.talronor.security.ecsl.a_2> securityManager,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> modelProvider,
      Provider<AppConfig> appIdProvider,
      Provider<SessionCookieManager> databaseProvider,
      Provider<ProfileStore> profileStore,
      Provider<WearDataSender> wearDataSender,
      Provider<ValueFormatter> valueFormatter) {
    // Stores references only; no dependency is created until injectFields calls get().
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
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
    this.profileStore = profileStore;
    this.wearDataSender = wearDataSender;
    this.valueFormatter = valueFormatter;
  }

  @Override
  public void injectMembers(WearSettingsBalanceActivity instance) {
    injectFields(instance);
  }

  public void injectFields(WearSettingsBalanceActivity instance) {
    // Superclass slots are filled before this activity's own fields, matching the class hierarchy
    // from the top down.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector.get());
    BaseActivityMembersInjector.injectApplication(instance, application.get());
    BaseActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseActivityMembersInjector.injectSecurityManager(instance, securityManager.get());
    BaseActivityMembersInjector.injectSettings(instance, settingsProvider.get());
    BaseActivityMembersInjector.injectRepository(instance, repositoryProvider.get());
    BaseActivityMembersInjector.injectSession(instance, sessionProvider.get());
    BaseActivityMembersInjector.injectModel(instance, modelProvider.get());
    BaseActivityMembersInjector.injectAppId(instance, appIdProvider.get());
    BaseActivityMembersInjector.injectDatabase(instance, databaseProvider.get());
    // The order of the activity's own fields differs from the plain wear settings injector, but
    // each assignment stands alone, so the order has no effect.
    injectCompanyRepository(instance, profileStore.get());
    // Second get() on the BalanceStore provider after injectModel; whether it returns the same
    // instance depends on the binding's scope.
    injectSettingsRepository(instance, modelProvider.get());
    injectSettingsUseCase(instance, sessionProvider.get());
    injectWearManager(instance, wearDataSender.get());
    // Of the three wear settings injectors, this one alone sets amountFormatter.
    injectAmountFormatter(instance, valueFormatter.get());
  }

  public static void injectCompanyRepository(WearSettingsBalanceActivity instance,
      ProfileStore companyRepository) {
    // Plain field write, so companyRepository must be accessible from this package.
    instance.companyRepository = companyRepository;
  }

  public static void injectSettingsRepository(WearSettingsBalanceActivity instance,
      BalanceStore settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSettingsUseCase(WearSettingsBalanceActivity instance,
      ServiceRequestRepository settingsUseCase) {
    instance.settingsUseCase = settingsUseCase;
  }

  public static void injectWearManager(WearSettingsBalanceActivity instance,
      WearDataSender wearManager) {
    instance.wearManager = wearManager;
  }

  public static void injectAmountFormatter(WearSettingsBalanceActivity instance,
      ValueFormatter amountFormatter) {
    // The formatter is stored as given, with no check of the argument.
    instance.amountFormatter = amountFormatter;
  }
}
