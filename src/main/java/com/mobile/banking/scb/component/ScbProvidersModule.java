/*
 * Builds this build's Dagger singletons, one implementation per interface key. Most keys get a
 * core default made with no arguments, while the payment, authorization and extra-data validation
 * keys get Thai payment classes. Providers depend on one another only through their parameters, so
 * Dagger builds a PaymentTypeRouter before the navigator, payment-router and authorization-flow
 * providers that take one. Every method is @Singleton, so each key is built at most once per
 * component, and the same instance goes to every injection site.
 */
package com.mobile.banking.scb.component;

import androidx.lifecycle.ViewModelProvider;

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
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.ui.authorization.list.viewmodel.OwnPaymentFlow;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.ui.base.details.viewmodel.PaymentDetailsPresenter;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.util.data.DefaultAccountNumberFormatter;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.payments.PaymentTypeHandler;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.core.util.text.PermissiveCharFilter;
import com.mobile.banking.core.util.text.SafeTextValidator;
import com.mobile.banking.thaipayments.routing.PaymentRouter;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.routing.PaymentsManager;
import com.mobile.banking.thaipayments.ui.base.more.ThaiPaymentsMoreValidator;
import com.mobile.banking.thaipayments.ui.paymenttypes.PaymentTypesController;

import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * The providers of this build: the Thai payments (routing, payment types, forms' validators and session
 * data) over the core's defaults. It holds every binding of core.di.activities.AppProvidersModule, which
 * stays the core's module: Dagger lets one key be bound once in a graph.
 */
@dagger.Module
public class ScbProvidersModule {

    @Provides
    @Singleton
    ErrorHandlingConfiguration provideUiConfig() {
        return new ErrorHandlingConfiguration();
    }

    /**
     * Dagger binds by return type, not by method name, so this method supplies every Navigator
     * injection despite its name.
     */
    @Provides
    @Singleton
    Navigator provideSettings() {
        return new DefaultNavigator();
    }

    /**
     * Every BaseInterceptor injection gets this one CookieSessionManager, built around the
     * InterceptorConfig that the graph supplies.
     */
    @Provides
    @Singleton
    BaseInterceptor provideDataGateway(InterceptorConfig config) {
        return new CookieSessionManager(config);
    }

    /**
     * Two navigators are chained: the PaymentTypesController is the head that gets injected, and
     * setNextNavigator links the core's PaymentTypeNavigator behind it. Both share the same
     * view-model factory.
     */
    @Provides
    @Singleton
    PaymentNavigator<?> provideHomeFragments(ViewModelProvider.Factory viewModelFactory, PaymentTypeRouter paymentTypeRouter) {
        // The Thai types first; the core's own types (OAT) go on to the core's navigator.
        PaymentTypesController navigator = new PaymentTypesController(viewModelFactory, paymentTypeRouter);
        navigator.setNextNavigator(new com.mobile.banking.core.ui.home.fragments.payments.PaymentTypeNavigator(viewModelFactory));
        return navigator;
    }

    /**
     * PaymentHandler resolves to a PaymentRouter over the two singletons provided in this module,
     * so it uses the same PaymentTypeRouter instance as the navigator chain and the authorization
     * flow. The constructor takes the handler first and the router second, the reverse of this
     * method's parameter order.
     */
    @Provides
    @Singleton
    PaymentHandler providePaymentsService(PaymentTypeRouter paymentTypeRouter, PaymentTypeHandler paymentTypeHandler) {
        return new PaymentRouter(paymentTypeHandler, paymentTypeRouter);
    }

    @Provides
    @Singleton
    SessionCleanup bindDataSource(PaymentsManager paymentsManager) {
        return paymentsManager;
    }

    @Provides
    @Singleton
    PaymentTypeHandler providePaymentsUtil() {
        return new PaymentTypeHandler();
    }

    /**
     * Seven injected objects, the interceptors plus AppConfig and SessionCookieManager, are passed
     * straight to HttpClientProvider in its constructor's order. Adding an interceptor means
     * adding it both here and to that constructor.
     */
    @Provides
    @Singleton
    HttpClientProvider provideDataService(DateSyncInterceptor dateSyncInterceptor, JsonInterceptor jsonInterceptor,
                                          MobileVersionInterceptor mobileVersionInterceptor, AppConfig appConfig,
                                          SessionCookieManager sessionCookieManager, UserAgentInterceptor userAgentInterceptor,
                                          XsrfInterceptor xsrfInterceptor) {
        return new HttpClientProvider(dateSyncInterceptor, jsonInterceptor, mobileVersionInterceptor, appConfig,
                sessionCookieManager, userAgentInterceptor, xsrfInterceptor);
    }

    /**
     * The three character filters and the safe-text validator have no provider in this module, so
     * Dagger must obtain them elsewhere in the graph.
     */
    @Provides
    @Singleton
    PaymentsMoreValidator provideMoreMenu(LocalCharFilter localCharFilter, PermissiveCharFilter permissiveCharFilter,
                                          SafeTextValidator safeTextValidator, ExtendedCharFilter extendedCharFilter) {
        return new ThaiPaymentsMoreValidator(localCharFilter, permissiveCharFilter, safeTextValidator, extendedCharFilter);
    }

    /**
     * This is the single PaymentTypeRouter of the graph: the navigator chain, the payment router
     * and the authorization flow all receive this instance.
     */
    @Provides
    @Singleton
    PaymentTypeRouter provideThaiPaymentsHelper() {
        return new PaymentTypeRouter();
    }

    @Provides
    @Singleton
    AppSettings provideAppSettings() {
        return new DefaultAppSettings();
    }

    @Provides
    @Singleton
    AppConfig provideAppConfig() {
        return new DefaultAppConfig();
    }

    @Provides
    @Singleton
    ActivitiesConfiguration provideActivitiesConfiguration() {
        return new DefaultActivitiesConfiguration();
    }

    /**
     * The list holds one element and is immutable: Collections.singletonList rejects add and
     * remove, so any further ServiceHolder has to be added here.
     */
    @Provides
    @Singleton
    List<ServiceHolder> provideServiceHolders(ApiServiceHolder apiServiceHolder) {
        return Collections.singletonList(apiServiceHolder);
    }

    /**
     * This follows the same chain pattern as the navigators: OwnPaymentFlow is the head that gets
     * injected, and a PaymentDetailsPresenter is linked behind it through setNextFlow.
     */
    @Provides
    @Singleton
    BaseAuthorizationFlow provideAuthorizationFlow(ViewModelProvider.Factory viewModelFactory, PaymentTypeRouter paymentTypeRouter,
                                                   OptionLookup optionLookup) {
        // Own transfers open in the core's details; the Thai payments' orders in the Thai details.
        BaseAuthorizationFlow flow = new OwnPaymentFlow(viewModelFactory);
        flow.setNextFlow(new PaymentDetailsPresenter(viewModelFactory, paymentTypeRouter, optionLookup));
        return flow;
    }

    @Provides
    @Singleton
    CookieParser provideCookieParser() {
        return new LastSetCookieParser();
    }

    @Provides
    @Singleton
    StringConverter provideStringConverter() {
        return new DefaultAccountNumberFormatter();
    }

    @Provides
    @Singleton
    AnalyticsTracker provideAnalyticsTracker() {
        return new DefaultAnalyticsTracker();
    }

    @Provides
    @Singleton
    AddressConfiguration provideAddressConfiguration() {
        return new DefaultAddressConfiguration();
    }
}
