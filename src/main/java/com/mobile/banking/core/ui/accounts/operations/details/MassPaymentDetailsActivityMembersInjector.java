/*
 * Fills the fields of a MassPaymentDetailsActivity from thirteen providers when Dagger asks this
 * injector to inject members. The constructor only stores the providers. Each injectActivity call
 * then asks every provider for a value, passes the first two to the dagger.android.support.c_2
 * calls and the next ten to BaseActivityMembersInjector setters, and stores the
 * ActivitiesConfiguration last through injectDependency. Base-class members are therefore always
 * set before the activity's own field.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MassPaymentDetailsActivityMembersInjector implements MembersInjector<MassPaymentDetailsActivity> {
  /**
   * Field names and provider types do not always line up; for example, settingsRepository supplies
   * a StatusRepository. injectActivity pairs each setter with a field, so keep field and setter
   * together when editing.
   */
  private Provider<dagger.android.f_2<Fragment>> supportFragmentInjector;

  private Provider<dagger.android.f_2<android.app.Fragment>> fragmentInjector;

  private Provider<BaseApplication> application;

  private Provider<x.b_2> viewModelFactory;

  private Provider<FlagStore> componentHelper;

  private Provider<SecurityClient> securityManager;

  private Provider<StatusRepository> settingsRepository;

  private Provider<SessionStorage> accountRepository;

  private Provider<ServiceRequestRepository> userRepository;

  private Provider<BalanceStore> paymentRepository;

  private Provider<AppConfig> appConfig;

  private Provider<SessionCookieManager> dataCache;

  private Provider<ActivitiesConfiguration> accountOperationsRepository;

  /**
   * Only stores the providers. No dependency is resolved until injectActivity calls get() on each
   * one.
   */
  public MassPaymentDetailsActivityMembersInjector(
      Provider<dagger.android.f_2<Fragment>> supportFragmentInjector,
      Provider<dagger.android.f_2<android.app.Fragment>> fragmentInjector,
      Provider<BaseApplication> application,
      Provider<x.b_2> viewModelFactory,
      Provider<FlagStore> componentHelper,
      Provider<SecurityClient> securityManager,
      Provider<StatusRepository> settingsRepository,
      Provider<SessionStorage> accountRepository,
      Provider<ServiceRequestRepository> userRepository,
      Provider<BalanceStore> paymentRepository,
      Provider<AppConfig> appConfig,
      Provider<SessionCookieManager> dataCache,
      Provider<ActivitiesConfiguration> accountOperationsRepository) {
    this.supportFragmentInjector = supportFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.application = application;
    this.viewModelFactory = viewModelFactory;
    this.componentHelper = componentHelper;
    this.securityManager = securityManager;
    this.settingsRepository = settingsRepository;
    this.accountRepository = accountRepository;
    this.userRepository = userRepository;
    this.paymentRepository = paymentRepository;
    this.appConfig = appConfig;
    this.dataCache = dataCache;
    this.accountOperationsRepository = accountOperationsRepository;
  }

  @Override
  public void injectMembers(MassPaymentDetailsActivity instance) {
    // Delegates to injectActivity, so callers through the MembersInjector interface and direct
    // callers follow the same path.
    injectActivity(instance);
  }

  public void injectActivity(MassPaymentDetailsActivity instance) {
    // get() runs at injection time, so a provider that creates new objects yields fresh ones for
    // every activity injected.
    dagger.android.support.c_2.a(instance, supportFragmentInjector.get());
    dagger.android.support.c_2.b(instance, fragmentInjector.get());
    // Each setter takes the activity and one resolved dependency. Setter names do not always echo
    // the field name; setSession, for example, gets its value from userRepository.
    BaseActivityMembersInjector.setApplication(instance, application.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    BaseActivityMembersInjector.setFlagStore(instance, componentHelper.get());
    BaseActivityMembersInjector.setSecurityClient(instance, securityManager.get());
    BaseActivityMembersInjector.setSettings(instance, settingsRepository.get());
    BaseActivityMembersInjector.setRepository(instance, accountRepository.get());
    BaseActivityMembersInjector.setSession(instance, userRepository.get());
    BaseActivityMembersInjector.setBalanceStore(instance, paymentRepository.get());
    BaseActivityMembersInjector.setAppId(instance, appConfig.get());
    BaseActivityMembersInjector.setDatabase(instance, dataCache.get());
    // Runs after every base-class member is set and fills the activity's own configuration field.
    injectDependency(instance, accountOperationsRepository.get());
  }

  /**
   * Static, so it can be used without any provider. It assigns instance.activitiesConfiguration
   * directly, so that field must be reachable from this package.
   */
  public static void injectDependency(MassPaymentDetailsActivity instance,
      ActivitiesConfiguration dependency) {
    instance.activitiesConfiguration = dependency;
  }
}
