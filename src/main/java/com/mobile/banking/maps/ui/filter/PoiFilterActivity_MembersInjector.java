/*
 * Fills the injected fields of a PoiFilterActivity from thirteen providers. The constructor only
 * stores the providers. Each injectMembers call asks every provider for a value through get() and
 * assigns it. The two fragment-injector values go first, to c_2.a and c_2.b. Next come the base
 * activity fields, through the BaseActivityMembersInjector setters. The activity's own userSession
 * field is set last. Because values are fetched on each call, whether two activities share an
 * instance depends on the provider, not on this class.
 */
package com.mobile.banking.maps.ui.filter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

public final class PoiFilterActivity_MembersInjector implements MembersInjector<PoiFilterActivity> {
  private final Provider<AppSettings> userSessionProvider;
  private final Provider<f_2<Fragment>> childFragmentInjector;
  private final Provider<f_2<android.app.Fragment>> fragmentInjector;
  private final Provider<BaseApplication> applicationProvider;
  private final Provider<x.b_2> viewModelFactoryProvider;
  private final Provider<FlagStore> componentProvider;
  private final Provider<SecurityClient> securityManagerProvider;
  private final Provider<StatusRepository> settingsProvider;
  private final Provider<SessionStorage> repositoryProvider;
  private final Provider<ServiceRequestRepository> sessionProvider;
  private final Provider<BalanceStore> modelProvider;
  private final Provider<AppConfig> appIdProvider;
  private final Provider<SessionCookieManager> cookieManagerProvider;
  /**
   * Only stores the providers; none is called here, so no dependency is resolved until
   * injectMembers runs.
   */
  public PoiFilterActivity_MembersInjector(
      Provider<AppSettings> userSessionProvider,
      Provider<f_2<Fragment>> childFragmentInjector,
      Provider<f_2<android.app.Fragment>> fragmentInjector,
      Provider<BaseApplication> applicationProvider,
      Provider<x.b_2> viewModelFactoryProvider,
      Provider<FlagStore> componentProvider,
      Provider<SecurityClient> securityManagerProvider,
      Provider<StatusRepository> settingsProvider,
      Provider<SessionStorage> repositoryProvider,
      Provider<ServiceRequestRepository> sessionProvider,
      Provider<BalanceStore> modelProvider,
      Provider<AppConfig> appIdProvider,
      Provider<SessionCookieManager> cookieManagerProvider) {
    this.userSessionProvider = userSessionProvider;
    this.childFragmentInjector = childFragmentInjector;
    this.fragmentInjector = fragmentInjector;
    this.applicationProvider = applicationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.componentProvider = componentProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.modelProvider = modelProvider;
    this.appIdProvider = appIdProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public void injectMembers(PoiFilterActivity instance) {
    // Each line calls get() once on its provider per injection. If a provider throws, injection
    // stops partway, leaving the later fields unset, userSession included.
    dagger.android.support.c_2.a(instance, childFragmentInjector.get());
    dagger.android.support.c_2.b(instance, fragmentInjector.get());
    BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
    BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseActivityMembersInjector.setComponent(instance, componentProvider.get());
    BaseActivityMembersInjector.setSecurityManager(instance, securityManagerProvider.get());
    BaseActivityMembersInjector.setSettings(instance, settingsProvider.get());
    BaseActivityMembersInjector.setRepository(instance, repositoryProvider.get());
    BaseActivityMembersInjector.setSession(instance, sessionProvider.get());
    BaseActivityMembersInjector.setModel(instance, modelProvider.get());
    BaseActivityMembersInjector.setAppId(instance, appIdProvider.get());
    BaseActivityMembersInjector.setCookieManager(instance, cookieManagerProvider.get());
    // onSingleTypeAvailable dereferences userSession, so this assignment must have happened before
    // the activity's initViews runs.
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Writes the field directly. That compiles only because userSession is package-visible and this
   * class sits in the same package. It can be called on its own to set just that one field.
   */
  public static void injectUserSession(PoiFilterActivity instance, AppSettings userSession) {
    instance.userSession = userSession;
  }
}
