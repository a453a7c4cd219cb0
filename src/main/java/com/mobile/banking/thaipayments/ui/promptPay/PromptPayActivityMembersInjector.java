/*
 * Fills a PromptPayActivity's injected fields from twenty-nine javax.inject providers that the
 * constructor only stores. injectFields asks each provider for a value with get() and hands it to
 * a static setter: two calls go to c_2, ten to BaseActivityMembersInjector, fourteen to
 * BaseTransferActivityMembersInjector and four to this class's own setters, which write straight
 * into fields of the activity. The counterparty provider is read twice, so each injection makes
 * thirty get() calls in all. The injector keeps no state beyond the providers, which are never
 * reassigned after construction. injectMembers and injectFields do the same work, and every call
 * asks each provider again.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.bankSelection.SelectedBankState;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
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
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.BaseTransferActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.f_2;
import dagger.android.support.c_2;

import javax.inject.Provider;

public final class PromptPayActivityMembersInjector implements MembersInjector<PromptPayActivity> {
    /**
     * Field names don't match the setters they feed, so follow each field into injectFields to
     * find its target; for example, componentManager supplies setAppId.
     */
    private Provider<f_2<Fragment>> fragmentInjector;
    private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<BaseApplication> application;
    private Provider<x.b_2> viewModelFactory;
    private Provider<FlagStore> componentManager;
    private Provider<SecurityClient> securityEngine;
    private Provider<StatusRepository> dataRepository;
    private Provider<SessionStorage> dataService;
    private Provider<ServiceRequestRepository> dataSource;
    private Provider<BalanceStore> servicesModel;
    private Provider<AppConfig> coreConfig;
    private Provider<SessionCookieManager> dataCache;
    private Provider<ProfileStore> servicesEntity;
    private Provider<PaymentAccountsResponse> paymentsModel;
    private Provider<PaymentsRepository> userData;
    private Provider<PaymentRepository> thaiPaymentsData;
    private Provider<PaymentsTypesCache> paymentsTypes;
    private Provider<SelectedBankState> servicesCategory;
    private Provider<ChargesHolder> thaiDtoBase;
    private Provider<ScheduleHolder> paymentsCore;
    private Provider<DateSelection> dateUtils;
    private Provider<PaymentTypeRouter> thaiHelper;
    private Provider<StringConverter> utilData;
    private Provider<ValueFormatter> utilHelper;
    private Provider<AddressFormatter> utilComponents;
    /**
     * Read twice in injectFields: once for setCounterparty on the transfer base and once for this
     * class's setPaymentSource.
     */
    private Provider<Counterparty> paymentsBase;
    /**
     * Feeds setTransferRequest, which stores the CounterpartyStore in paymentDetailsRepository.
     */
    private Provider<CounterpartyStore> transferRequest;
    /**
     * Feeds setUserSession, which stores the CardRepository in connectivityChecker;
     * setPaymentSource takes its value from paymentsBase instead.
     */
    private Provider<CardRepository> paymentSource;
    /**
     * Feeds setAccountPolicy, which stores it in accountPolicy.
     */
    private Provider<OptionLookup> paymentTypes;

    /**
     * Only stores the providers and calls none of them, so building the injector creates no
     * dependency; values are produced only when injectFields runs.
     */
    public PromptPayActivityMembersInjector(
            Provider<f_2<Fragment>> fragmentInjector,
            Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> application,
            Provider<x.b_2> viewModelFactory,
            Provider<FlagStore> componentManager,
            Provider<SecurityClient> securityEngine,
            Provider<StatusRepository> dataRepository,
            Provider<SessionStorage> dataService,
            Provider<ServiceRequestRepository> dataSource,
            Provider<BalanceStore> servicesModel,
            Provider<AppConfig> coreConfig,
            Provider<SessionCookieManager> dataCache,
            Provider<ProfileStore> servicesEntity,
            Provider<PaymentAccountsResponse> paymentsModel,
            Provider<PaymentsRepository> userData,
            Provider<PaymentRepository> thaiPaymentsData,
            Provider<PaymentsTypesCache> paymentsTypes,
            Provider<SelectedBankState> servicesCategory,
            Provider<ChargesHolder> thaiDtoBase,
            Provider<ScheduleHolder> paymentsCore,
            Provider<DateSelection> dateUtils,
            Provider<PaymentTypeRouter> thaiHelper,
            Provider<StringConverter> utilData,
            Provider<ValueFormatter> utilHelper,
            Provider<AddressFormatter> utilComponents,
            Provider<Counterparty> paymentsBase,
            Provider<CounterpartyStore> transferRequest,
            Provider<CardRepository> paymentSource,
            Provider<OptionLookup> paymentTypes) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.componentManager = componentManager;
        this.securityEngine = securityEngine;
        this.dataRepository = dataRepository;
        this.dataService = dataService;
        this.dataSource = dataSource;
        this.servicesModel = servicesModel;
        this.coreConfig = coreConfig;
        this.dataCache = dataCache;
        this.servicesEntity = servicesEntity;
        this.paymentsModel = paymentsModel;
        this.userData = userData;
        this.thaiPaymentsData = thaiPaymentsData;
        this.paymentsTypes = paymentsTypes;
        this.servicesCategory = servicesCategory;
        this.thaiDtoBase = thaiDtoBase;
        this.paymentsCore = paymentsCore;
        this.dateUtils = dateUtils;
        this.thaiHelper = thaiHelper;
        this.utilData = utilData;
        this.utilHelper = utilHelper;
        this.utilComponents = utilComponents;
        this.paymentsBase = paymentsBase;
        this.transferRequest = transferRequest;
        this.paymentSource = paymentSource;
        this.paymentTypes = paymentTypes;
    }

    @Override
    public void injectMembers(PromptPayActivity promptPayActivity) {
        injectFields(promptPayActivity);
    }

    /**
     * Each line calls its provider's get() at that moment, so a provider that throws stops
     * injection partway, with the earlier fields already set and the later ones untouched.
     */
    public void injectFields(PromptPayActivity instance) {
        c_2.a(instance, this.fragmentInjector.get());
        c_2.b(instance, this.frameworkFragmentInjector.get());
        // These calls compile only while PromptPayActivity stays assignable to the parameter types
        // of BaseActivityMembersInjector's setters, and the same holds for the transfer-base block
        // below.
        BaseActivityMembersInjector.setApplication(instance, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setAppId(instance, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityClient(instance, this.securityEngine.get());
        // Names and types diverge here: StatusRepository goes to setSettings, SessionStorage to
        // setRepository and ServiceRequestRepository to setSession.
        BaseActivityMembersInjector.setSettings(instance, this.dataRepository.get());
        BaseActivityMembersInjector.setRepository(instance, this.dataService.get());
        BaseActivityMembersInjector.setSession(instance, this.dataSource.get());
        BaseActivityMembersInjector.setBalanceStore(instance, this.servicesModel.get());
        BaseActivityMembersInjector.setAppConfig(instance, this.coreConfig.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, this.dataCache.get());
        BaseTransferActivityMembersInjector.setProfileStore(instance, this.servicesEntity.get());
        BaseTransferActivityMembersInjector.setPaymentAccountsResponse(instance, this.paymentsModel.get());
        BaseTransferActivityMembersInjector.setPaymentsRepository(instance, this.userData.get());
        // Two repositories go in: the core PaymentsRepository through setPaymentsRepository and
        // the thaipayments PaymentRepository through setThaiPaymentRepository. They are different
        // types, so swapping their providers would not compile.
        BaseTransferActivityMembersInjector.setThaiPaymentRepository(instance, this.thaiPaymentsData.get());
        BaseTransferActivityMembersInjector.setPaymentsTypesCache(instance, this.paymentsTypes.get());
        BaseTransferActivityMembersInjector.setSelectedBankState(instance, this.servicesCategory.get());
        BaseTransferActivityMembersInjector.setChargesHolder(instance, this.thaiDtoBase.get());
        BaseTransferActivityMembersInjector.setScheduleHolder(instance, this.paymentsCore.get());
        // From here the setter names don't follow the provider types: DateSelection goes to
        // setPreferencesManager, PaymentTypeRouter to setThaiPayConfig, ValueFormatter to
        // setResourceProvider and AddressFormatter to setDateFormatter. Match by type when
        // changing one.
        BaseTransferActivityMembersInjector.setPreferencesManager(instance, this.dateUtils.get());
        BaseTransferActivityMembersInjector.setThaiPayConfig(instance, this.thaiHelper.get());
        BaseTransferActivityMembersInjector.setStringConverter(instance, this.utilData.get());
        BaseTransferActivityMembersInjector.setResourceProvider(instance, this.utilHelper.get());
        BaseTransferActivityMembersInjector.setDateFormatter(instance, this.utilComponents.get());
        // get() runs here and again for setPaymentSource, so both fields receive one shared
        // Counterparty only if the provider returns the same object each time, as a scoped binding
        // would.
        BaseTransferActivityMembersInjector.setCounterparty(instance, this.paymentsBase.get());
        // This class's own setters come after every inherited one.
        setTransferRequest(instance, this.transferRequest.get());
        // The counterparty provider is shared with the base class injection above.
        setPaymentSource(instance, this.paymentsBase.get());
        setUserSession(instance, this.paymentSource.get());
        setAccountPolicy(instance, this.paymentTypes.get());
    }

    /**
     * Stores the value as given, without a null check, in paymentDetailsRepository; the three
     * setters below follow the same pattern.
     */
    public static void setTransferRequest(PromptPayActivity promptPayActivity, CounterpartyStore counterpartyStore) {
        promptPayActivity.paymentDetailsRepository = counterpartyStore;
    }

    /**
     * Stores the Counterparty in paymentsTypesService; this is the second use of the paymentsBase
     * provider.
     */
    public static void setPaymentSource(PromptPayActivity promptPayActivity, Counterparty counterparty) {
        promptPayActivity.paymentsTypesService = counterparty;
    }

    /**
     * Stores the CardRepository from the paymentSource provider in connectivityChecker.
     */
    public static void setUserSession(PromptPayActivity promptPayActivity, CardRepository cardRepository) {
        promptPayActivity.connectivityChecker = cardRepository;
    }

    public static void setAccountPolicy(PromptPayActivity promptPayActivity, OptionLookup optionLookup) {
        promptPayActivity.accountPolicy = optionLookup;
    }
}
