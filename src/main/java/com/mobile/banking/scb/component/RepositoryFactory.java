/*
 * Dagger factory that builds an HttpClientProvider through ScbProvidersModule.provideDataService
 * from five interceptors, an AppConfig and a SessionCookieManager. The seven Providers sit in
 * fields named only by position, and each provide call resolves all seven in declaration order
 * before passing them to the static provideNonNull. That method forwards them unchanged to the
 * module and throws a NullPointerException if the module returns null, so a null client provider
 * is never injected.
 */
package com.mobile.banking.scb.component;

import com.mobile.banking.core.data.cookies.HttpClientProvider;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.interceptors.DateSyncInterceptor;
import com.mobile.banking.core.data.interceptors.JsonInterceptor;
import com.mobile.banking.core.data.interceptors.MobileVersionInterceptor;
import com.mobile.banking.core.data.interceptors.UserAgentInterceptor;
import com.mobile.banking.core.data.interceptors.XsrfInterceptor;
import com.mobile.banking.core.security.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<HttpClientProvider> {

  private final ScbProvidersModule module;
  /**
   * Names such as primary, cache or fallback say nothing about behaviour; the declared interceptor
   * type is what selects each dependency.
   */
  private final Provider<DateSyncInterceptor> primaryProvider;
  private final Provider<JsonInterceptor> secondaryProvider;
  private final Provider<MobileVersionInterceptor> tertiaryProvider;
  private final Provider<AppConfig> coreProvider;
  /**
   * The cookie manager is handed to the module alongside the interceptors and is resolved anew
   * whenever provide runs.
   */
  private final Provider<SessionCookieManager> storageProvider;
  private final Provider<UserAgentInterceptor> cacheProvider;
  private final Provider<XsrfInterceptor> fallbackProvider;

  public RepositoryFactory(ScbProvidersModule module,
      Provider<DateSyncInterceptor> primaryProvider,
      Provider<JsonInterceptor> secondaryProvider,
      Provider<MobileVersionInterceptor> tertiaryProvider,
      Provider<AppConfig> coreProvider,
      Provider<SessionCookieManager> storageProvider,
      Provider<UserAgentInterceptor> cacheProvider,
      Provider<XsrfInterceptor> fallbackProvider) {
    this.module = module;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.coreProvider = coreProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public HttpClientProvider get() {
    return provide();
  }

  /**
   * Static equivalent of the constructor, taking the seven Providers in the same order.
   */
  public static RepositoryFactory create(ScbProvidersModule module,
      Provider<DateSyncInterceptor> primaryProvider,
      Provider<JsonInterceptor> secondaryProvider,
      Provider<MobileVersionInterceptor> tertiaryProvider,
      Provider<AppConfig> coreProvider,
      Provider<SessionCookieManager> storageProvider,
      Provider<UserAgentInterceptor> cacheProvider,
      Provider<XsrfInterceptor> fallbackProvider) {
    return new RepositoryFactory(module, primaryProvider, secondaryProvider, tertiaryProvider,
        coreProvider, storageProvider, cacheProvider, fallbackProvider);
  }

  public HttpClientProvider provide() {
    // Providers are resolved in this order: DateSync, Json, MobileVersion, AppConfig,
    // SessionCookieManager, UserAgent, Xsrf. The order only fixes which Provider runs first; how
    // the interceptors are applied is up to provideDataService.
    return provideNonNull(module, primaryProvider.get(), secondaryProvider.get(),
        tertiaryProvider.get(), coreProvider.get(), storageProvider.get(), cacheProvider.get(),
        fallbackProvider.get());
  }

  /**
   * Static, so a caller with already resolved dependencies can build the client without Providers;
   * the arguments go to provideDataService in exactly this order.
   */
  public static HttpClientProvider provideNonNull(ScbProvidersModule module,
      DateSyncInterceptor primaryDateSyncInterceptor,
      JsonInterceptor secondaryJsonInterceptor,
      MobileVersionInterceptor tertiaryMobileVersionInterceptor,
      AppConfig coreAppConfig,
      SessionCookieManager storageSessionCookieManager,
      UserAgentInterceptor cacheUserAgentInterceptor,
      XsrfInterceptor fallbackXsrfInterceptor) {
    return Preconditions.checkNotNull(
        module.provideDataService(primaryDateSyncInterceptor, secondaryJsonInterceptor,
            tertiaryMobileVersionInterceptor, coreAppConfig, storageSessionCookieManager,
            cacheUserAgentInterceptor, fallbackXsrfInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
