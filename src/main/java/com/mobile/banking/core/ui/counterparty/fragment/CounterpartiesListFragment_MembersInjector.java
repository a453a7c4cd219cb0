/*
 * Fills a CounterpartiesListFragment's injected members from six providers captured at
 * construction. injectMembers hands the fragment to injectFields, which reads each provider once
 * per call in a fixed order. The first value goes to e_2.a and the next two to
 * BaseFragmentMembersInjector setters. The last three are written straight into the fragment's
 * requestHelper, dataHelper and counterpartyRepository fields by the static inject methods.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.f_2;
import dagger.android.support.e_2;

import javax.inject.Provider;

public final class CounterpartiesListFragment_MembersInjector implements MembersInjector<CounterpartiesListFragment> {
  private Provider<f_2<Fragment>> androidInjector;
  private Provider<ApiServiceHolder> sessionManager;
  private Provider<x.b_2> viewModelFactory;
  private Provider<Navigator> preferences;
  private Provider<StringConverter> formatterProvider;
  private Provider<ProfileStore> configurationProvider;

  /**
   * Keeps the providers unresolved, so no dependency is obtained until injectFields runs.
   */
  public CounterpartiesListFragment_MembersInjector(
      Provider<f_2<Fragment>> androidInjector,
      Provider<ApiServiceHolder> sessionManager,
      Provider<x.b_2> viewModelFactory,
      Provider<Navigator> preferences,
      Provider<StringConverter> formatterProvider,
      Provider<ProfileStore> configurationProvider) {
    this.androidInjector = androidInjector;
    this.sessionManager = sessionManager;
    this.viewModelFactory = viewModelFactory;
    this.preferences = preferences;
    this.formatterProvider = formatterProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(CounterpartiesListFragment instance) {
    injectFields(instance);
  }

  /**
   * Every call reads all six providers again, so injecting the same fragment twice replaces each
   * field with whatever the providers return at that moment.
   */
  public void injectFields(CounterpartiesListFragment instance) {
    e_2.a(instance, androidInjector.get());
    BaseFragmentMembersInjector.setSessionRepository(instance, sessionManager.get());
    BaseFragmentMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
    injectSessionManager(instance, preferences.get());
    injectConfiguration(instance, formatterProvider.get());
    injectCounterpartyRepository(instance, configurationProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; injectFields passes it the Navigator
   * read from the preferences provider, and that value is stored in requestHelper.
   */
  public static void injectSessionManager(CounterpartiesListFragment instance,
      Navigator sessionManager) {
    instance.requestHelper = sessionManager;
  }

  /**
   * Receives the StringConverter read from formatterProvider and stores it as dataHelper.
   */
  public static void injectConfiguration(CounterpartiesListFragment instance,
      StringConverter configuration) {
    instance.dataHelper = configuration;
  }

  /**
   * Receives the ProfileStore read from configurationProvider and stores it as
   * counterpartyRepository.
   */
  public static void injectCounterpartyRepository(CounterpartiesListFragment instance,
      ProfileStore counterpartyRepository) {
    instance.counterpartyRepository = counterpartyRepository;
  }
}
