/*
 * Fills the dependency fields of a WearSettingsCurrenciesActivity from fourteen stored providers,
 * in Dagger's members-injection pattern. injectMembers delegates to injectFields, which reads each
 * provider with get() and assigns the value through the DaggerAppCompatActivity injector, then the
 * BaseActivity injector, then four static setters for fields declared on the activity. It differs
 * from the balance-screen injector only in having no ValueFormatter provider or amountFormatter
 * slot. The ServiceRequestRepository and BalanceStore providers are each read twice, once for a
 * base field and once for an activity field.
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
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.wear.WearDataSender;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WearSettingsCurrenciesActivityMembersInjector implements MembersInjector<WearSettingsCurrenciesActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> prefsProvider;

  /**
   * Supplies the a_2 value that ends up in the base security manager slot.
   */
  private Provider<com.talronor.security.ecsl.a_2> securityManager;

  private Provider<StatusRepository> settingsProvider;

  private Provider<SessionStorage> repositoryProvider;

  /**
   * Supplies the ServiceRequestRepository read by both injectSession and injectSettingsUseCase.
   */
  private Provider<ServiceRequestRepository> sessionProvider;

  /**
   * Supplies the BalanceStore read by both injectModel and injectSettingsRepository.
   */
  private Provider<BalanceStore> modelProvider;

  private Provider<AppConfig> appIdProvider;

  private Provider<SessionCookieManager> databaseProvider;

  /**
   * Source of the ProfileStore stored in companyRepository.
   */
  private Provider<ProfileStore> profileStore;

  private Provider<WearDataSender> wearDataSender;

  public WearSettingsCurrenciesActivityMembersInjector(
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
      Provider<WearDataSender> wearDataSender) {
    // Construction only keeps references; the dependencies are produced later, one get() per slot,
    // in injectFields.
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
  }

  @Override
  public void injectMembers(WearSettingsCurrenciesActivity instance) {
    injectFields(instance);
  }

  public void injectFields(WearSettingsCurrenciesActivity instance) {
    // Fields are filled from the top of the class hierarchy down: fragment injectors, then
    // BaseActivity fields, then this activity's own.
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
    // From here on, the four activity fields are set; each setter assigns one field and none reads
    // another.
    injectCompanyRepository(instance, profileStore.get());
    injectSettingsRepository(instance, modelProvider.get());
    // Second read of the ServiceRequestRepository provider; an unscoped binding could hand
    // settingsUseCase a different object from the base session slot.
    injectSettingsUseCase(instance, sessionProvider.get());
    injectWearManager(instance, wearDataSender.get());
  }

  public static void injectCompanyRepository(WearSettingsCurrenciesActivity instance,
      ProfileStore companyRepository) {
    // Direct assignment, so companyRepository cannot be private in the activity.
    instance.companyRepository = companyRepository;
  }

  public static void injectSettingsRepository(WearSettingsCurrenciesActivity instance,
      BalanceStore settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectSettingsUseCase(WearSettingsCurrenciesActivity instance,
      ServiceRequestRepository settingsUseCase) {
    instance.settingsUseCase = settingsUseCase;
  }

  public static void injectWearManager(WearSettingsCurrenciesActivity instance,
      WearDataSender wearManager) {
    // The sender is stored as given, with no check of the argument.
    instance.wearManager = wearManager;
  }
}
