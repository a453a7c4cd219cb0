/*
 * Dagger members injector that fills the injectable fields of SmartCreditActivity from
 * twenty-eight stored providers. Construction only keeps the providers; injectActivity resolves
 * them when it runs and passes each value to a static setter. It works through the dagger.android
 * support injector, BaseActivityMembersInjector and BaseTransferActivityMembersInjector, and
 * finishes with this class's own three setters. The Counterparty provider is the only one read
 * twice: once for the transfer base field and once for the activity's own field. Many setter names
 * do not match the type they receive, so pairings go by parameter type.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.CardRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SmartCreditActivityInjector implements MembersInjector {

    /**
     * All dependencies are kept as Provider objects, so nothing is created when the injector is
     * built. The provider's binding decides whether each get() returns a shared object or a new
     * one.
     */
    private Provider<x.b_2> viewModelFactory;

    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

    private Provider<BaseApplication> application;

    private Provider<FlagStore> flagStore;

    private Provider<com.talronor.security.ecsl.a_2> ecslClient;

    private Provider<StatusRepository> statusRepository;

    private Provider<SessionStorage> sessionStorage;

    private Provider<ServiceRequestRepository> serviceRequestRepository;

    private Provider<BalanceStore> balanceStore;

    private Provider<AppConfig> appConfig;

    private Provider<SessionCookieManager> cookieManager;

    private Provider<ProfileStore> profileStore;

    /**
     * Reached only through setPaymentAccountsResponse. Like the rest it is held as a Provider, so
     * the response object is looked up at each injection rather than when the injector is built.
     */
    private Provider<PaymentAccountsResponse> paymentAccountsResponse;

    private Provider<PaymentsRepository> paymentsRepository;

    private Provider<PaymentRepository> paymentRepository;

    private Provider<PaymentsTypesCache> paymentsTypesCache;

    private Provider<SelectedBankState> selectedBankState;

    private Provider<ChargesHolder> chargesHolder;

    private Provider<ScheduleHolder> scheduleHolder;

    private Provider<DateSelection> dateSelection;

    private Provider<PaymentTypeRouter> paymentTypeRouter;

    private Provider<StringConverter> stringConverter;

    private Provider<ValueFormatter> valueFormatter;

    private Provider<AddressFormatter> addressFormatter;

    /**
     * Read twice in injectActivity. If its binding is unscoped, the base-class field and the
     * activity's own field may hold two different Counterparty instances; a scoped binding makes
     * them the same object.
     */
    private Provider<Counterparty> counterparty;

    private Provider<CardRepository> cardRepository;

    /**
     * The last provider; it feeds the activity's own thaiPaymentsRepository field, not a
     * base-class setter.
     */
    private Provider<OptionLookup> optionLookup;

    public SmartCreditActivityInjector(
            Provider<x.b_2> viewModelFactory,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> application,
            Provider<FlagStore> flagStore,
            Provider<com.talronor.security.ecsl.a_2> ecslClient,
            Provider<StatusRepository> statusRepository,
            Provider<SessionStorage> sessionStorage,
            Provider<ServiceRequestRepository> serviceRequestRepository,
            Provider<BalanceStore> balanceStore,
            Provider<AppConfig> appConfig,
            Provider<SessionCookieManager> cookieManager,
            Provider<ProfileStore> profileStore,
            Provider<PaymentAccountsResponse> paymentAccountsResponse,
            Provider<PaymentsRepository> paymentsRepository,
            Provider<PaymentRepository> paymentRepository,
            Provider<PaymentsTypesCache> paymentsTypesCache,
            Provider<SelectedBankState> selectedBankState,
            Provider<ChargesHolder> chargesHolder,
            Provider<ScheduleHolder> scheduleHolder,
            Provider<DateSelection> dateSelection,
            Provider<PaymentTypeRouter> paymentTypeRouter,
            Provider<StringConverter> stringConverter,
            Provider<ValueFormatter> valueFormatter,
            Provider<AddressFormatter> addressFormatter,
            Provider<Counterparty> counterparty,
            Provider<CardRepository> cardRepository,
            Provider<OptionLookup> optionLookup) {
        // Stores the twenty-eight providers in parameter order. There are no null checks, so a
        // missing provider fails only at injection, with a NullPointerException.
        this.viewModelFactory = viewModelFactory;
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.flagStore = flagStore;
        this.ecslClient = ecslClient;
        this.statusRepository = statusRepository;
        this.sessionStorage = sessionStorage;
        this.serviceRequestRepository = serviceRequestRepository;
        this.balanceStore = balanceStore;
        this.appConfig = appConfig;
        this.cookieManager = cookieManager;
        this.profileStore = profileStore;
        this.paymentAccountsResponse = paymentAccountsResponse;
        this.paymentsRepository = paymentsRepository;
        this.paymentRepository = paymentRepository;
        this.paymentsTypesCache = paymentsTypesCache;
        this.selectedBankState = selectedBankState;
        this.chargesHolder = chargesHolder;
        this.scheduleHolder = scheduleHolder;
        this.dateSelection = dateSelection;
        this.paymentTypeRouter = paymentTypeRouter;
        this.stringConverter = stringConverter;
        this.valueFormatter = valueFormatter;
        this.addressFormatter = addressFormatter;
        this.counterparty = counterparty;
        this.cardRepository = cardRepository;
        this.optionLookup = optionLookup;
    }

    /**
     * The raw MembersInjector entry point. The cast throws ClassCastException when the object is
     * not a SmartCreditActivity.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActivity((SmartCreditActivity) instance);
    }

    /**
     * Makes twenty-nine get() calls for twenty-eight providers, because counterparty is resolved
     * twice. Every other provider is read once per injection.
     */
    public void injectActivity(SmartCreditActivity activity) {
        // Fragment injectors go in first via the dagger.android support injector, followed by the
        // app-wide base fields.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(activity, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(activity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(activity, this.flagStore.get());
        BaseActivityMembersInjector.setSecurityClient(activity, this.ecslClient.get());
        // Setter names differ from their arguments: setSettings takes the StatusRepository,
        // setRepository the SessionStorage, setSession the ServiceRequestRepository and setAppId
        // the AppConfig.
        BaseActivityMembersInjector.setSettings(activity, this.statusRepository.get());
        BaseActivityMembersInjector.setRepository(activity, this.sessionStorage.get());
        BaseActivityMembersInjector.setSession(activity, this.serviceRequestRepository.get());
        BaseActivityMembersInjector.setBalanceStore(activity, this.balanceStore.get());
        BaseActivityMembersInjector.setAppId(activity, this.appConfig.get());
        BaseActivityMembersInjector.setCookieManager(activity, this.cookieManager.get());
        // Fourteen transfer-base setters follow, ending with the first of the two Counterparty
        // reads.
        BaseTransferActivityMembersInjector.setProfileStore(activity, this.profileStore.get());
        BaseTransferActivityMembersInjector.setPaymentAccountsResponse(activity, this.paymentAccountsResponse.get());
        BaseTransferActivityMembersInjector.setPaymentsRepository(activity, this.paymentsRepository.get());
        BaseTransferActivityMembersInjector.setPaymentRepository(activity, this.paymentRepository.get());
        BaseTransferActivityMembersInjector.setPaymentTypesCache(activity, this.paymentsTypesCache.get());
        BaseTransferActivityMembersInjector.setSelectedBankState(activity, this.selectedBankState.get());
        BaseTransferActivityMembersInjector.setChargesHolder(activity, this.chargesHolder.get());
        BaseTransferActivityMembersInjector.setScheduleHolder(activity, this.scheduleHolder.get());
        // Here too the type decides the pairing: setPreferencesManager receives the DateSelection,
        // setThaiPayConfig the PaymentTypeRouter, setResourceProvider the ValueFormatter and
        // setDateFormatter the AddressFormatter.
        BaseTransferActivityMembersInjector.setPreferencesManager(activity, this.dateSelection.get());
        BaseTransferActivityMembersInjector.setThaiPayConfig(activity, this.paymentTypeRouter.get());
        BaseTransferActivityMembersInjector.setStringConverter(activity, this.stringConverter.get());
        BaseTransferActivityMembersInjector.setResourceProvider(activity, this.valueFormatter.get());
        BaseTransferActivityMembersInjector.setDateFormatter(activity, this.addressFormatter.get());
        BaseTransferActivityMembersInjector.setCounterparty(activity, this.counterparty.get());
        // Second get() on the counterparty provider. The value goes to the activity's own
        // paymentsRepository field, whose type must accept a Counterparty for
        // setPaymentsRepository to compile.
        setPaymentsRepository(activity, this.counterparty.get());
        // The CardRepository lands in the serviceProvider field and the OptionLookup in
        // thaiPaymentsRepository, both declared on SmartCreditActivity.
        setServiceProvider(activity, this.cardRepository.get());
        setThaiPaymentsRepository(activity, this.optionLookup.get());
    }

    /**
     * Like the two setters below, this is a public static direct field write. It needs the field
     * to be non-private and in this package, and it throws NullPointerException on a null
     * activity. The parameter is named paymentsRepository but its type is Counterparty.
     */
    public static void setPaymentsRepository(SmartCreditActivity activity, Counterparty paymentsRepository) {
        activity.paymentsRepository = paymentsRepository;
    }

    /**
     * Stores the CardRepository in the activity's serviceProvider field as is, with no conversion
     * or wrapping.
     */
    public static void setServiceProvider(SmartCreditActivity activity, CardRepository serviceProvider) {
        activity.serviceProvider = serviceProvider;
    }

    /**
     * Assigns the OptionLookup to thaiPaymentsRepository. Like its siblings, it overwrites any
     * earlier value if injection runs twice on the same activity.
     */
    public static void setThaiPaymentsRepository(SmartCreditActivity activity, OptionLookup thaiPaymentsRepository) {
        activity.thaiPaymentsRepository = thaiPaymentsRepository;
    }
}
