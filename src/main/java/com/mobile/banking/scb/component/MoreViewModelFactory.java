/*
 * Dagger factory that assembles a PaymentsMoreValidator through ScbProvidersModule.provideMoreMenu
 * from three character filters and one text validator. Each provide call resolves the four
 * Providers in constructor order: LocalCharFilter, PermissiveCharFilter, SafeTextValidator, then
 * ExtendedCharFilter. It hands them to the static provideNonNull, and a null validator from the
 * module throws rather than being injected.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreViewModelFactory implements Factory<PaymentsMoreValidator> {

  private final ScbProvidersModule module;
  /**
   * Only position tells these four Provider fields apart by name. Their declared types decide
   * which dependency each holds, and each maps one-to-one onto a provideMoreMenu parameter.
   */
  private final Provider<LocalCharFilter> firstProvider;
  private final Provider<PermissiveCharFilter> secondProvider;
  private final Provider<SafeTextValidator> thirdProvider;
  private final Provider<ExtendedCharFilter> fourthProvider;

  public MoreViewModelFactory(ScbProvidersModule module, Provider<LocalCharFilter> firstProvider,
      Provider<PermissiveCharFilter> secondProvider, Provider<SafeTextValidator> thirdProvider,
      Provider<ExtendedCharFilter> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public PaymentsMoreValidator get() {
    return provide();
  }

  public static MoreViewModelFactory create(ScbProvidersModule module,
      Provider<LocalCharFilter> firstProvider, Provider<PermissiveCharFilter> secondProvider,
      Provider<SafeTextValidator> thirdProvider, Provider<ExtendedCharFilter> fourthProvider) {
    return new MoreViewModelFactory(module, firstProvider, secondProvider, thirdProvider,
        fourthProvider);
  }

  public PaymentsMoreValidator provide() {
    // Every call resolves all four Providers, so unscoped bindings give each validator new filter
    // instances.
    return provideNonNull(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(),
        fourthProvider.get());
  }

  /**
   * Static entry point for callers that already hold the four dependencies, which it passes
   * unchanged and in the same order to provideMoreMenu.
   */
  public static PaymentsMoreValidator provideNonNull(ScbProvidersModule module,
      LocalCharFilter firstRegexComponentCharFilterFirst,
      PermissiveCharFilter secondRegexComponentCharFilterSecond, SafeTextValidator thirdRegexTextValidator, ExtendedCharFilter fouthRegexComponentCharFilterFourth) {
    return Preconditions.checkNotNull(module
            .provideMoreMenu(firstRegexComponentCharFilterFirst, secondRegexComponentCharFilterSecond, thirdRegexTextValidator, fouthRegexComponentCharFilterFourth),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
