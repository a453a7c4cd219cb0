/*
 * Maps config, navigation, payment, cookie, HTTP and text-filter interfaces to concrete classes,
 * each binding marked @Singleton so a component holding that scope hands out one instance per
 * binding. Ten of the seventeen methods take no arguments and construct a default implementation.
 * The other seven take their collaborators from the graph, so Dagger must be able to build every
 * parameter type first. The *Factory classes in this package call these methods through a module
 * instance and reject a null result.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.ActivitiesConfiguration;
import com.mobile.banking.core.config.AddressConfiguration;
import com.mobile.banking.core.config.AnalyticsTracker;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.config.DefaultActivitiesConfiguration;
import com.mobile.banking.core.config.DefaultAddressConfiguration;
import com.mobile.banking.core.config.DefaultAnalyticsTracker;
import com.mobile.banking.core.config.DefaultAppConfig;
import com.mobile.banking.core.config.DefaultAppSettings;
import com.mobile.banking.core.config.DefaultNavigator;
import com.mobile.banking.core.config.ErrorHandlingConfiguration;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.data.cookies.ApiServiceHolder;
import com.mobile.banking.core.data.cookies.HttpClientProvider;
import com.mobile.banking.core.data.cookies.ServiceHolder;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.interceptors.BaseInterceptor;
import com.mobile.banking.core.data.interceptors.CookieParser;
import com.mobile.banking.core.data.interceptors.CookieSessionManager;
import com.mobile.banking.core.data.interceptors.DateSyncInterceptor;
import com.mobile.banking.core.data.interceptors.InterceptorConfig;
import com.mobile.banking.core.data.interceptors.JsonInterceptor;
import com.mobile.banking.core.data.interceptors.LastSetCookieParser;
import com.mobile.banking.core.data.interceptors.MobileVersionInterceptor;
import com.mobile.banking.core.data.interceptors.UserAgentInterceptor;
import com.mobile.banking.core.data.interceptors.XsrfInterceptor;
import com.mobile.banking.core.data.session.SessionCleanup;
import com.mobile.banking.core.data.session.SessionClearer;
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.ui.authorization.list.viewmodel.OwnPaymentFlow;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypeNavigator;
import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.util.data.DefaultAccountNumberFormatter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.payments.PaymentTypeHandler;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;

import dagger.Provides;

import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

/**
 * The *Factory classes call these methods by name and signature, for example LoggerFactory calls
 * provideLogger. Renaming a method or changing its parameters here means changing the matching
 * factory too.
 */
@dagger.Module
public class AppProvidersModule {

    @Provides
    @Singleton
    AppSettings provideSettingsStore() {
        return new DefaultAppSettings();
    }

    @Provides
    @Singleton
    AppConfig provideCacheStore() {
        return new DefaultAppConfig();
    }

    /**
     * Binds ActivitiesConfiguration, not a logger type. Callers ask for ActivitiesConfiguration
     * and receive a DefaultActivitiesConfiguration.
     */
    @Provides
    @Singleton
    public ActivitiesConfiguration provideLogger() {
        return new DefaultActivitiesConfiguration();
    }

    /**
     * Binds Navigator to a DefaultNavigator. LoggerFactory's sibling ClockFactory reaches it
     * through this method name.
     */
    @Provides
    @Singleton
    public Navigator provideClock() {
        return new DefaultNavigator();
    }

    /**
     * Wraps the one ApiServiceHolder in an immutable single-element list, so anything injecting
     * List<ServiceHolder> sees exactly that holder. Calling add on the list throws
     * UnsupportedOperationException, so another holder has to be added in this method.
     */
    @Provides
    @Singleton
    public List<ServiceHolder> provideDataItemList(ApiServiceHolder apiServiceHolder) {
        return Collections.singletonList(apiServiceHolder);
    }

    @Provides
    @Singleton
    BaseAuthorizationFlow provideAuthorizationListAdapter(androidx.lifecycle.ViewModelProvider.Factory lifecycleOwner) {
        return new OwnPaymentFlow(lifecycleOwner);
    }

    /**
     * The key is the wildcard type PaymentNavigator<?>, and Dagger matches keys exactly, so
     * injection points must request PaymentNavigator<?> to receive this PaymentTypeNavigator.
     */
    @Provides
    @Singleton
    PaymentNavigator<?> provideHomeFragmentAdapter(androidx.lifecycle.ViewModelProvider.Factory lifecycleOwner) {
        return new PaymentTypeNavigator(lifecycleOwner);
    }

    @Provides
    @Singleton
    PaymentHandler providePaymentsHelper() {
        return new PaymentTypeHandler();
    }

    /**
     * Hands all seven collaborators to the HttpClientProvider constructor in the order of this
     * parameter list. The AppConfig here is the provideCacheStore binding above, so the client
     * shares that single instance.
     */
    @Provides
    @Singleton
    HttpClientProvider provideTransactionRepository(DateSyncInterceptor dateSyncInterceptor, JsonInterceptor jsonInterceptor, MobileVersionInterceptor mobileVersionInterceptor, AppConfig appConfig, SessionCookieManager sessionCookieManager, UserAgentInterceptor userAgentInterceptor, XsrfInterceptor xsrfInterceptor) {
        return new HttpClientProvider(dateSyncInterceptor, jsonInterceptor, mobileVersionInterceptor, appConfig, sessionCookieManager, userAgentInterceptor, xsrfInterceptor);
    }

    @Provides
    @Singleton
    CookieParser provideTransferFactory() {
        return new LastSetCookieParser();
    }

    /**
     * Exposes a new CookieSessionManager, built over the injected InterceptorConfig, under the
     * BaseInterceptor type.
     */
    @Provides
    @Singleton
    BaseInterceptor provideTransferMapper(InterceptorConfig cookieConfig) {
        return new CookieSessionManager(cookieConfig);
    }

    @Provides
    @Singleton
    StringConverter provideDataConverter() {
        return new DefaultAccountNumberFormatter();
    }

    @Provides
    @Singleton
    ErrorHandlingConfiguration provideNetworkMonitor() {
        return new ErrorHandlingConfiguration();
    }

    /**
     * Passes the three checkers to PaymentsMoreValidator in the order PermissiveCharFilter,
     * SafeTextValidator, ExtendedCharFilter, matching its constructor.
     */
    @Provides
    @Singleton
    PaymentsMoreValidator providePaymentsMoreHelper(PermissiveCharFilter paymentsLimitsFilter, SafeTextValidator paymentsRatesValidator, ExtendedCharFilter paymentsFeesFilter) {
        return new PaymentsMoreValidator(paymentsLimitsFilter, paymentsRatesValidator, paymentsFeesFilter);
    }

    @Provides
    @Singleton
    AnalyticsTracker provideDeviceInfo() {
        return new DefaultAnalyticsTracker();
    }

    @Provides
    @Singleton
    public AddressConfiguration provideNotificationsHelper() {
        return new DefaultAddressConfiguration();
    }

    @Provides
    @Singleton
    SessionCleanup provideLocalStore(SessionClearer localData) {
        return localData;
    }

}
