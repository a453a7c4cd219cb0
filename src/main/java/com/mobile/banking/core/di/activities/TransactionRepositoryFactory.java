/*
 * Builds the HttpClientProvider binding from seven collaborators: five interceptors, the AppConfig
 * and a SessionCookieManager, each drawn from its own provider. get() and
 * provideTransactionRepository() read all seven providers and hand the values to the static proxy.
 * The proxy calls AppProvidersModule.provideTransactionRepository and throws NullPointerException
 * if that returns null. Each provider field below is noted with the type it supplies and its
 * position in the module call, which is the guide when rewiring.
 */
package com.mobile.banking.core.di.activities;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.HttpClientProvider;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.interceptors.DateSyncInterceptor;
import com.mobile.banking.core.data.interceptors.JsonInterceptor;
import com.mobile.banking.core.data.interceptors.MobileVersionInterceptor;
import com.mobile.banking.core.data.interceptors.UserAgentInterceptor;
import com.mobile.banking.core.data.interceptors.XsrfInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Factory {
    private final AppProvidersModule module;

    /**
     * Supplies the DateSyncInterceptor, which is argument one of the module call.
     */
    private final Provider<DateSyncInterceptor> transferInfoProvider;

    /**
     * Supplies the JsonInterceptor, argument two.
     */
    private final Provider<JsonInterceptor> transferLimitProvider;

    /**
     * Supplies the MobileVersionInterceptor, argument three.
     */
    private final Provider<MobileVersionInterceptor> transferRecipientProvider;

    /**
     * Supplies the AppConfig, argument four. In a component that includes AppProvidersModule, this
     * is the provideCacheStore binding.
     */
    private final Provider<AppConfig> settingsStoreProvider;

    /**
     * Supplies the SessionCookieManager, argument five.
     */
    private final Provider<SessionCookieManager> transactionItemProvider;

    /**
     * Supplies the UserAgentInterceptor, argument six.
     */
    private final Provider<UserAgentInterceptor> transferFeeProvider;

    /**
     * Supplies the XsrfInterceptor, argument seven.
     */
    private final Provider<XsrfInterceptor> transferRateProvider;

    public TransactionRepositoryFactory(AppProvidersModule module,
                                        Provider<DateSyncInterceptor> transferInfoProvider,
                                        Provider<JsonInterceptor> transferLimitProvider,
                                        Provider<MobileVersionInterceptor> transferRecipientProvider,
                                        Provider<AppConfig> settingsStoreProvider,
                                        Provider<SessionCookieManager> transactionItemProvider,
                                        Provider<UserAgentInterceptor> transferFeeProvider,
                                        Provider<XsrfInterceptor> transferRateProvider) {
        this.module = module;
        this.transferInfoProvider = transferInfoProvider;
        this.transferLimitProvider = transferLimitProvider;
        this.transferRecipientProvider = transferRecipientProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.transactionItemProvider = transactionItemProvider;
        this.transferFeeProvider = transferFeeProvider;
        this.transferRateProvider = transferRateProvider;
    }

    @Override
    public Object get() {
        return provideTransactionRepository();
    }

    public HttpClientProvider provideTransactionRepository() {
        // Arguments are evaluated left to right, so the providers are read in field order, from
        // DateSyncInterceptor first to XsrfInterceptor last. Every call reads all seven again, and
        // the module constructs a new HttpClientProvider.
        return proxyProvideTransactionRepository(module, transferInfoProvider.get(), transferLimitProvider.get(),
            transferRecipientProvider.get(), settingsStoreProvider.get(), transactionItemProvider.get(), transferFeeProvider.get(),
            transferRateProvider.get());
    }

    /**
     * Takes the providers in the constructor's order and passes them straight through, so both
     * parameter lists must stay in step.
     */
    public static TransactionRepositoryFactory create(AppProvidersModule module,
                                                      Provider<DateSyncInterceptor> transferInfoProvider,
                                                      Provider<JsonInterceptor> transferLimitProvider,
                                                      Provider<MobileVersionInterceptor> transferRecipientProvider,
                                                      Provider<AppConfig> settingsStoreProvider,
                                                      Provider<SessionCookieManager> transactionItemProvider,
                                                      Provider<UserAgentInterceptor> transferFeeProvider,
                                                      Provider<XsrfInterceptor> transferRateProvider) {
        return new TransactionRepositoryFactory(module, transferInfoProvider, transferLimitProvider,
            transferRecipientProvider, settingsStoreProvider, transactionItemProvider, transferFeeProvider, transferRateProvider);
    }

    /**
     * This static form serves callers that already hold the seven values. Their order follows the
     * module method, which forwards them unchanged to the HttpClientProvider constructor.
     */
    public static HttpClientProvider proxyProvideTransactionRepository(AppProvidersModule instance,
                                                                       DateSyncInterceptor transferInfo, JsonInterceptor transferLimit,
                                                                       MobileVersionInterceptor transferRecipient, AppConfig settingsStore,
                                                                       SessionCookieManager transactionItem, UserAgentInterceptor transferFee,
                                                                       XsrfInterceptor transferRate) {
        return Preconditions.checkNotNull(instance.provideTransactionRepository(transferInfo, transferLimit, transferRecipient, settingsStore,
            transactionItem, transferFee, transferRate),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
