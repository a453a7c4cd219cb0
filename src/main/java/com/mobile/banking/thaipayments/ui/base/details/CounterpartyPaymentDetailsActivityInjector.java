/*
 * Fills every injected field of CounterpartyPaymentDetailsActivity from thirty javax.inject
 * providers. The constructor only stores the providers, and values are fetched when injectActivity
 * runs. injectActivity sets the fields layer by layer, from the dagger.android activity base
 * through BaseActivity, the shared payment details base and the Thai base, down to the activity's
 * own paymentService. injectMembers is the untyped entry point of the dagger MembersInjector
 * contract and forwards to injectActivity.
 */
package com.mobile.banking.thaipayments.ui.base.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity_MembersInjector;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CounterpartyPaymentDetailsActivityInjector implements MembersInjector {

    /**
     * There is one provider per injected value, kept for the injector's lifetime. get is called on
     * each provider every time an activity is injected, so an unscoped provider gives each
     * activity its own instance.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private Provider<BaseApplication> applicationProvider;
    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /**
     * Like applicationProvider and viewModelFactoryProvider, the providers from here through
     * sessionCookieManagerProvider feed the BaseActivity layer. FlagStore goes to
     * setComponentsHelper, StatusRepository to setSettings, SessionStorage to setRepository,
     * ServiceRequestRepository to setSession, BalanceStore to setModel, AppConfig to setAppId and
     * SessionCookieManager to setDatabase.
     */
    private Provider<FlagStore> flagStoreProvider;
    private Provider<SecurityClient> securityClientProvider;
    private Provider<StatusRepository> statusRepositoryProvider;
    private Provider<SessionStorage> sessionStorageProvider;
    private Provider<ServiceRequestRepository> serviceRequestRepositoryProvider;
    private Provider<BalanceStore> balanceStoreProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<SessionCookieManager> sessionCookieManagerProvider;
    /**
     * The providers from here through paymentHandlerProvider feed the shared payment details
     * layer. ValueFormatter goes to setCurrencyFormatter, OrderDataRepository to
     * setOperationsRepository, PaymentsRepository to setAccountsRepository and DateRangeHelper to
     * setPreferences; the other values go to the setter named after their type.
     */
    private Provider<ProfileStore> profileStoreProvider;
    private Provider<ValueFormatter> valueFormatterProvider;
    private Provider<OrderDataRepository> orderDataRepositoryProvider;
    private Provider<OrderStateHolder> orderStateHolderProvider;
    private Provider<PaymentsRepository> paymentsRepositoryProvider;
    private Provider<DateRangeHelper> dateRangeHelperProvider;
    /**
     * PaymentAccountsResponse and Counterparty are provided as values themselves, so each
     * injection stores whatever objects those providers return at that moment.
     */
    private Provider<PaymentAccountsResponse> paymentAccountsProvider;
    private Provider<Counterparty> counterpartyProvider;
    private Provider<StringConverter> stringConverterProvider;
    private Provider<AddressFormatter> addressFormatterProvider;
    private Provider<CounterpartiesRepository> counterpartiesRepositoryProvider;
    private Provider<CounterpartyDetailsCache> counterpartyDetailsCacheProvider;
    private Provider<ScheduleHolder> scheduleHolderProvider;
    private Provider<PaymentsTypesCache> paymentsTypesCacheProvider;
    private Provider<PaymentHandler> paymentHandlerProvider;
    /**
     * This provider is read twice in injectActivity, once for the Thai base layer and once for
     * paymentService. The two fields share one object only if this provider returns the same
     * instance on each get.
     */
    private Provider<PaymentTypeRouter> paymentTypeRouterProvider;
    private Provider<PaymentRepository> paymentRepositoryProvider;
    /**
     * ChargesHolder goes to injectDetailsDto, the last call of the Thai base layer.
     */
    private Provider<ChargesHolder> chargesHolderProvider;

    /**
     * Arguments come in the same order as the fields. Nothing is checked or fetched here, so a
     * null provider fails only later, with a NullPointerException at its get in injectActivity.
     */
    public CounterpartyPaymentDetailsActivityInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<BaseApplication> applicationProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<FlagStore> flagStoreProvider,
            Provider<SecurityClient> securityClientProvider,
            Provider<StatusRepository> statusRepositoryProvider,
            Provider<SessionStorage> sessionStorageProvider,
            Provider<ServiceRequestRepository> serviceRequestRepositoryProvider,
            Provider<BalanceStore> balanceStoreProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<SessionCookieManager> sessionCookieManagerProvider,
            Provider<ProfileStore> profileStoreProvider,
            Provider<ValueFormatter> valueFormatterProvider,
            Provider<OrderDataRepository> orderDataRepositoryProvider,
            Provider<OrderStateHolder> orderStateHolderProvider,
            Provider<PaymentsRepository> paymentsRepositoryProvider,
            Provider<DateRangeHelper> dateRangeHelperProvider,
            Provider<PaymentAccountsResponse> paymentAccountsProvider,
            Provider<Counterparty> counterpartyProvider,
            Provider<StringConverter> stringConverterProvider,
            Provider<AddressFormatter> addressFormatterProvider,
            Provider<CounterpartiesRepository> counterpartiesRepositoryProvider,
            Provider<CounterpartyDetailsCache> counterpartyDetailsCacheProvider,
            Provider<ScheduleHolder> scheduleHolderProvider,
            Provider<PaymentsTypesCache> paymentsTypesCacheProvider,
            Provider<PaymentHandler> paymentHandlerProvider,
            Provider<PaymentTypeRouter> paymentTypeRouterProvider,
            Provider<PaymentRepository> paymentRepositoryProvider,
            Provider<ChargesHolder> chargesHolderProvider) {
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
        this.valueFormatterProvider = valueFormatterProvider;
        this.orderDataRepositoryProvider = orderDataRepositoryProvider;
        this.orderStateHolderProvider = orderStateHolderProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.dateRangeHelperProvider = dateRangeHelperProvider;
        this.paymentAccountsProvider = paymentAccountsProvider;
        this.counterpartyProvider = counterpartyProvider;
        this.stringConverterProvider = stringConverterProvider;
        this.addressFormatterProvider = addressFormatterProvider;
        this.counterpartiesRepositoryProvider = counterpartiesRepositoryProvider;
        this.counterpartyDetailsCacheProvider = counterpartyDetailsCacheProvider;
        this.scheduleHolderProvider = scheduleHolderProvider;
        this.paymentsTypesCacheProvider = paymentsTypesCacheProvider;
        this.paymentHandlerProvider = paymentHandlerProvider;
        this.paymentTypeRouterProvider = paymentTypeRouterProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.chargesHolderProvider = chargesHolderProvider;
    }

    /**
     * The cast throws ClassCastException for any instance that is not a
     * CounterpartyPaymentDetailsActivity or a subclass of it.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActivity((CounterpartyPaymentDetailsActivity) instance);
    }

    /**
     * Sets fields from the most general class down to the most specific, with one provider get per
     * setter call. The value each setter receives is fixed by the provider used on that line, not
     * by how the setter is named, so keep the pairs intact when adding or reordering lines.
     */
    public void injectActivity(CounterpartyPaymentDetailsActivity counterpartyPaymentDetailsActivity) {
        // Fragment injectors for the DaggerAppCompatActivity layer: one for support fragments and
        // one for framework fragments.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(counterpartyPaymentDetailsActivity, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(counterpartyPaymentDetailsActivity, frameworkFragmentInjectorProvider.get());
        // BaseActivity layer: ten values go in through BaseActivityMembersInjector.
        BaseActivityMembersInjector.setApplication(counterpartyPaymentDetailsActivity, applicationProvider.get());
        BaseActivityMembersInjector.setViewModelFactory(counterpartyPaymentDetailsActivity, viewModelFactoryProvider.get());
        BaseActivityMembersInjector.setComponentsHelper(counterpartyPaymentDetailsActivity, flagStoreProvider.get());
        BaseActivityMembersInjector.setSecurityClient(counterpartyPaymentDetailsActivity, securityClientProvider.get());
        BaseActivityMembersInjector.setSettings(counterpartyPaymentDetailsActivity, statusRepositoryProvider.get());
        BaseActivityMembersInjector.setRepository(counterpartyPaymentDetailsActivity, sessionStorageProvider.get());
        BaseActivityMembersInjector.setSession(counterpartyPaymentDetailsActivity, serviceRequestRepositoryProvider.get());
        BaseActivityMembersInjector.setModel(counterpartyPaymentDetailsActivity, balanceStoreProvider.get());
        BaseActivityMembersInjector.setAppId(counterpartyPaymentDetailsActivity, appConfigProvider.get());
        BaseActivityMembersInjector.setDatabase(counterpartyPaymentDetailsActivity, sessionCookieManagerProvider.get());
        // Shared payment details layer: fifteen values go in through
        // BasePaymentsDetailsActivity_MembersInjector.
        BasePaymentsDetailsActivity_MembersInjector.setProfileStore(counterpartyPaymentDetailsActivity, profileStoreProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setCurrencyFormatter(counterpartyPaymentDetailsActivity, valueFormatterProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setOperationsRepository(counterpartyPaymentDetailsActivity, orderDataRepositoryProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setOrderStateHolder(counterpartyPaymentDetailsActivity, orderStateHolderProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setAccountsRepository(counterpartyPaymentDetailsActivity, paymentsRepositoryProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setPreferences(counterpartyPaymentDetailsActivity, dateRangeHelperProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setPaymentAccounts(counterpartyPaymentDetailsActivity, paymentAccountsProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setCounterparty(counterpartyPaymentDetailsActivity, counterpartyProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setStringConverter(counterpartyPaymentDetailsActivity, stringConverterProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setAddressFormatter(counterpartyPaymentDetailsActivity, addressFormatterProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setCounterpartiesRepository(counterpartyPaymentDetailsActivity, counterpartiesRepositoryProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setCounterpartyDetailsCache(counterpartyPaymentDetailsActivity, counterpartyDetailsCacheProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setScheduleHolder(counterpartyPaymentDetailsActivity, scheduleHolderProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setPaymentTypesCache(counterpartyPaymentDetailsActivity, paymentsTypesCacheProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setPaymentHandler(counterpartyPaymentDetailsActivity, paymentHandlerProvider.get());
        // Thai base layer: the router, the PaymentRepository and the ChargesHolder are passed to
        // the three inject methods of PaymentsDetailsActivityInjector.
        PaymentsDetailsActivityInjector.injectSettings(counterpartyPaymentDetailsActivity, paymentTypeRouterProvider.get());
        PaymentsDetailsActivityInjector.injectPaymentsRepository(counterpartyPaymentDetailsActivity, paymentRepositoryProvider.get());
        PaymentsDetailsActivityInjector.injectDetailsDto(counterpartyPaymentDetailsActivity, chargesHolderProvider.get());
        // Last comes the activity's own paymentService field, filled from a separate get on the
        // router provider.
        injectPaymentService(counterpartyPaymentDetailsActivity, paymentTypeRouterProvider.get());
    }

    /**
     * Writes the package-visible field directly. Because it is static, it can set paymentService
     * on an activity without building a whole injector.
     */
    public static void injectPaymentService(CounterpartyPaymentDetailsActivity instance, PaymentTypeRouter paymentService) {
        instance.paymentService = paymentService;
    }
}
