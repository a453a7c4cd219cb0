/*
 * Fills the dependency fields of a WearSettingsActivity from thirteen stored providers, in the
 * pattern Dagger uses for members injection. The constructor only keeps the providers, and nothing
 * is fetched until injectMembers forwards to injectFields. injectFields calls get() once per slot
 * and assigns the results in layers: first the DaggerAppCompatActivity fragment injectors, then
 * the BaseActivity fields, then the three fields declared on WearSettingsActivity itself. The
 * ServiceRequestRepository and BalanceStore providers are each read twice, so each value reaches
 * both a base-class field and an activity field.
 */
package com.mobile.banking.core.ui.settings.wear;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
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

public final class WearSettingsActivityMembersInjector implements MembersInjector<WearSettingsActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

  private Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private Provider<FlagStore> prefsProvider;

  /**
   * Supplies the a_2 value that injectFields passes to the base class's security manager slot.
   */
  private Provider<com.talronor.security.ecsl.a_2> securityManager;

  private Provider<StatusRepository> settingsProvider;

  private Provider<SessionStorage> repositoryProvider;

  /**
   * Supplies the ServiceRequestRepository; injectFields reads it for both the base session slot
   * and settingsUseCase.
   */
  private Provider<ServiceRequestRepository> sessionProvider;

  /**
   * Supplies the BalanceStore used for both the base model slot and settingsRepository.
   */
  private Provider<BalanceStore> modelProvider;

  private Provider<AppConfig> appIdProvider;

  private Provider<SessionCookieManager> databaseProvider;

  private Provider<WearDataSender> wearDataSender;

  public WearSettingsActivityMembersInjector(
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
      Provider<WearDataSender> wearDataSender) {
    // Only references are kept here and no provider is invoked, so building this injector creates
    // none of the dependencies.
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
    this.wearDataSender = wearDataSender;
  }

  @Override
  public void injectMembers(WearSettingsActivity instance) {
    injectFields(instance);
  }

  public void injectFields(WearSettingsActivity instance) {
    // Superclass fields go first: the two fragment injectors, then the BaseActivity set, then this
    // activity's own fields.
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
    // This is a second get() on the same provider used for injectSession; whether both fields
    // receive one shared object depends on how that binding is scoped.
    injectSettingsUseCase(instance, sessionProvider.get());
    injectSettingsRepository(instance, modelProvider.get());
    injectWearManager(instance, wearDataSender.get());
  }

  public static void injectSettingsUseCase(WearSettingsActivity instance,
      ServiceRequestRepository settingsUseCase) {
    // Direct field write, so settingsUseCase must be visible from this package; the static form
    // also lets a caller set the field without any provider.
    instance.settingsUseCase = settingsUseCase;
  }

  public static void injectSettingsRepository(WearSettingsActivity instance,
      BalanceStore settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectWearManager(WearSettingsActivity instance, WearDataSender wearManager) {
    instance.wearManager = wearManager;
  }
}
