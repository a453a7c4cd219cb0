/*
 * Fills the dependency fields of a PaymentTypesFragment from seven providers. injectMembers sets
 * the three inherited members (child fragment injector, session API holder, view model factory)
 * first, then four fragment fields through static setters, querying each provider once per call.
 * The navigator is provided with a wildcard type, so the fragment's field takes a PaymentNavigator
 * of any type argument.
 */
package com.mobile.banking.core.ui.home.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.util.base.BaseFragmentMembersInjector;
import com.mobile.banking.core.util.payments.PaymentHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * There is no static create method, unlike the accounts list injector; callers construct this
 * class directly.
 */
public final class PaymentMethodFragment_MembersInjector implements MembersInjector<PaymentTypesFragment> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private Provider<ApiServiceHolder> repositoryProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  private Provider<ProfileStore> paymentTypesStoreProvider;

  private Provider<PaymentsRepository> paymentsDataRepositoryProvider;

  private Provider<PaymentNavigator<?>> newPaymentNavigatorProvider;

  private Provider<PaymentHandler> paymentTypeHelperProvider;

  /**
   * All seven Provider types differ, so a misordered argument list does not compile; nothing is
   * fetched until injectMembers runs.
   */
  public PaymentMethodFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ApiServiceHolder> repositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider,
      Provider<ProfileStore> paymentTypesStoreProvider,
      Provider<PaymentsRepository> paymentsDataRepositoryProvider,
      Provider<PaymentNavigator<?>> newPaymentNavigatorProvider,
      Provider<PaymentHandler> paymentTypeHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.paymentTypesStoreProvider = paymentTypesStoreProvider;
    this.paymentsDataRepositoryProvider = paymentsDataRepositoryProvider;
    this.newPaymentNavigatorProvider = newPaymentNavigatorProvider;
    this.paymentTypeHelperProvider = paymentTypeHelperProvider;
  }

  // ==================== MembersInjector Implementation ====================

  @Override
  public void injectMembers(PaymentTypesFragment instance) {
    // Superclass members come first, in the same three-step order as the other fragment injectors.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectSessionApi(instance, repositoryProvider.get());
    BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Types, not names, decide the pairing: paymentTypesStore fills the fragment's ProfileStore
    // field init, and paymentsDataRepository its PaymentsRepository.
    injectPaymentTypesStore(instance, paymentTypesStoreProvider.get());
    injectPaymentsDataRepository(instance, paymentsDataRepositoryProvider.get());
    // Each setter runs independently, so reordering these lines changes only the sequence of
    // provider calls.
    injectNewPaymentNavigator(instance, newPaymentNavigatorProvider.get());
    injectPaymentTypeHelper(instance, paymentTypeHelperProvider.get());
  }

  /**
   * No null check is made, so a null from the provider leaves init null; HomeFragment has a field
   * of the same name and type, filled by its own injector.
   */
  public static void injectPaymentTypesStore(PaymentTypesFragment instance,
      ProfileStore paymentTypesStore) {
    instance.init = paymentTypesStore;
  }

  public static void injectPaymentsDataRepository(PaymentTypesFragment instance,
      PaymentsRepository paymentsDataRepository) {
    instance.paymentsDataRepository = paymentsDataRepository;
  }

  /**
   * Because of the wildcard, the navigator's type argument is neither known nor checked here;
   * whatever the provider returns is stored.
   */
  public static void injectNewPaymentNavigator(PaymentTypesFragment instance,
      PaymentNavigator<?> newPaymentNavigator) {
    instance.newPaymentNavigator = newPaymentNavigator;
  }

  public static void injectPaymentTypeHelper(PaymentTypesFragment instance,
      PaymentHandler paymentTypeHelper) {
    instance.paymentTypeHelper = paymentTypeHelper;
  }
}
