/*
 * Injects a BaseFragment. injectFields hands the child fragment dispatcher to DaggerFragment's own
 * injector, then sets sessionRepository and viewModelFactory through static setters that can also
 * be called alone.
 */
package com.mobile.banking.core.util.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private Provider<ApiServiceHolder> sessionRepository;
  private Provider<ViewModelProvider.Factory> viewModelFactory;

  public BaseFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ApiServiceHolder> sessionRepository,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.fragmentInjector = fragmentInjector;
    this.sessionRepository = sessionRepository;
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectFields(instance);
  }

  public void injectFields(BaseFragment instance) {
    // The DaggerFragment base field is filled first. Each provider's get() runs once per
    // injectFields call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector.get());
    setSessionRepository(instance, sessionRepository.get());
    setViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Writes the public field directly and overwrites any value already there.
   */
  public static void setSessionRepository(
      BaseFragment instance, ApiServiceHolder sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void setViewModelFactory(BaseFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
