/*
 * Fills the dependency fields of an AccountDetailsActivity from seventeen providers handed to the
 * constructor. injectMembers delegates to injectAccountDetailsActivity. That method calls get() on
 * each provider exactly once per injection and passes the result to a setter. The c_2 calls come
 * first, then the BaseActivityMembersInjector setters for fields held by the base activity, then
 * this class's own static inject methods for the activity's own fields. Those static methods can
 * also be called directly to set a single field without any provider.
 */
package com.mobile.banking.core.ui.accounts.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypesFetcher;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;

import dagger.MembersInjector;
import dagger.android.f_2;
import dagger.android.support.c_2;

import javax.inject.Provider;

public final class AccountDetailsActivity_MembersInjector implements MembersInjector<AccountDetailsActivity> {
    /**
     * Each provider is read only by injectAccountDetailsActivity. Whether get() returns a fresh or
     * a shared object depends on how that provider was built, not on this class.
     */
    private Provider<f_2<Fragment>> supportFragmentInjectorProvider;
    private Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private Provider<BaseApplication> applicationProvider;
    private Provider<x.b_2> viewModelFactoryProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<SecurityClient> securityClientProvider;
    private Provider<StatusRepository> statusRepositoryProvider;
    private Provider<SessionStorage> sessionStorageProvider;
    private Provider<ServiceRequestRepository> serviceRequestRepositoryProvider;
    private Provider<BalanceStore> balanceStoreProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<SessionCookieManager> sessionCookieManagerProvider;
    private Provider<ProfileStore> profileStoreProvider;
    private Provider<PaymentTypesFetcher> paymentTypesFetcherProvider;
    private Provider<PaymentHandler> paymentHandlerProvider;
    private Provider<StringConverter> stringConverterProvider;
    private Provider<ValueFormatter> valueFormatterProvider;

    /**
     * Parameter order fixes which provider feeds which setter, so callers must pass them in
     * exactly this order. Nothing is checked here: a null provider only fails, with a
     * NullPointerException, when injectAccountDetailsActivity later calls get() on it.
     */
    public AccountDetailsActivity_MembersInjector(
            Provider<f_2<Fragment>> supportFragmentInjectorProvider,
            Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<BaseApplication> applicationProvider,
            Provider<x.b_2> viewModelFactoryProvider,
            Provider<FlagStore> flagStoreProvider,
            Provider<SecurityClient> securityClientProvider,
            Provider<StatusRepository> statusRepositoryProvider,
            Provider<SessionStorage> sessionStorageProvider,
            Provider<ServiceRequestRepository> serviceRequestRepositoryProvider,
            Provider<BalanceStore> balanceStoreProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<SessionCookieManager> sessionCookieManagerProvider,
            Provider<ProfileStore> profileStoreProvider,
            Provider<PaymentTypesFetcher> paymentTypesFetcherProvider,
            Provider<PaymentHandler> paymentHandlerProvider,
            Provider<StringConverter> stringConverterProvider,
            Provider<ValueFormatter> valueFormatterProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.applicationProvider = applicationProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.securityClientProvider = securityClientProvider;
        this.statusRepositoryProvider = statusRepositoryProvider;
        this.sessionStorageProvider = sessionStorageProvider;
        this.serviceRequestRepositoryProvider = serviceRequestRepositoryProvider;
        this.balanceStoreProvider = balanceStoreProvider;
        this.appConfigProvider = appConfigProvider;
        this.sessionCookieManagerProvider = sessionCookieManagerProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.paymentTypesFetcherProvider = paymentTypesFetcherProvider;
        this.paymentHandlerProvider = paymentHandlerProvider;
        this.stringConverterProvider = stringConverterProvider;
        this.valueFormatterProvider = valueFormatterProvider;
    }

    /**
     * The instance is passed through without any check.
     */
    @Override
    public void injectMembers(AccountDetailsActivity instance) {
        injectAccountDetailsActivity(instance);
    }

    /**
     * Each static inject method writes one field directly, with no check, so a null argument
     * simply stores null. Method and field names differ here: injectHomeNavigator sets
     * paymentNavigator, injectPaymentsHelper sets paymentTypeHandler, injectDataHelper sets
     * accountFormatter and injectFormatter sets valueFormatter. Search by the field name to find
     * the right setter.
     */
    public static void injectBankInfoRepository(AccountDetailsActivity instance, ProfileStore bankInfoRepository) {
        instance.bankInfoRepository = bankInfoRepository;
    }

    /**
     * Stores the PaymentTypesFetcher in the activity's paymentNavigator field.
     */
    public static void injectHomeNavigator(AccountDetailsActivity instance, PaymentTypesFetcher paymentNavigator) {
        instance.paymentNavigator = paymentNavigator;
    }

    /**
     * Stores the PaymentHandler in the activity's paymentTypeHandler field.
     */
    public static void injectPaymentsHelper(AccountDetailsActivity instance, PaymentHandler paymentTypeHandler) {
        instance.paymentTypeHandler = paymentTypeHandler;
    }

    /**
     * Stores the StringConverter in the activity's accountFormatter field.
     */
    public static void injectDataHelper(AccountDetailsActivity instance, StringConverter accountFormatter) {
        instance.accountFormatter = accountFormatter;
    }

    /**
     * Stores the ValueFormatter in the activity's valueFormatter field.
     */
    public static void injectFormatter(AccountDetailsActivity instance, ValueFormatter valueFormatter) {
        instance.valueFormatter = valueFormatter;
    }

    /**
     * Runs every setter in a fixed order, and each provider's get() is called once per call of
     * this method. Calling it twice on the same activity fetches and stores a second set of values
     * over the first.
     */
    public void injectAccountDetailsActivity(AccountDetailsActivity instance) {
        c_2.a(instance, supportFragmentInjectorProvider.get());
        c_2.b(instance, frameworkFragmentInjectorProvider.get());
        // Base activity fields are set by type, not by name. setAppId receives the FlagStore,
        // setSettings the StatusRepository, setRepository the SessionStorage and setSession the
        // ServiceRequestRepository. Keep these pairings when adding or moving a dependency.
        BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivityMembersInjector.setAppId(instance, flagStoreProvider.get());
        BaseActivityMembersInjector.setSecurityManager(instance, securityClientProvider.get());
        BaseActivityMembersInjector.setSettings(instance, statusRepositoryProvider.get());
        BaseActivityMembersInjector.setRepository(instance, sessionStorageProvider.get());
        BaseActivityMembersInjector.setSession(instance, serviceRequestRepositoryProvider.get());
        BaseActivityMembersInjector.setBalanceStore(instance, balanceStoreProvider.get());
        BaseActivityMembersInjector.setAppConfig(instance, appConfigProvider.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, sessionCookieManagerProvider.get());
        // The activity's own fields are set last, after every base-class setter has run. Note that
        // bankInfoRepository receives the ProfileStore.
        AccountDetailsActivity_MembersInjector.injectBankInfoRepository(instance, profileStoreProvider.get());
        AccountDetailsActivity_MembersInjector.injectHomeNavigator(instance, paymentTypesFetcherProvider.get());
        AccountDetailsActivity_MembersInjector.injectPaymentsHelper(instance, paymentHandlerProvider.get());
        AccountDetailsActivity_MembersInjector.injectDataHelper(instance, stringConverterProvider.get());
        AccountDetailsActivity_MembersInjector.injectFormatter(instance, valueFormatterProvider.get());
    }
}
