/*
 * Fills every injected field of a ThaiPaymentsChooseCounterpartyActivity from Dagger providers.
 * The constructor only stores the twenty providers, so nothing is resolved until injectMembers,
 * which delegates to injectActivity. That method calls get() on each provider at every injection
 * and writes the results in layers. The Dagger fragment injectors come first, then BaseActivity
 * members, then the shared choose-counterparty members, then this activity's own three fields
 * through the static setters below.
 */
package com.mobile.banking.thaipayments.ui.chooseCounterparty;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.EcslManager;
import com.mobile.banking.core.app.AppConfig;
import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparty.SomeoneNewDataProvider;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.ui.payments.chooseCounterparty.PaymentsChooseCounterpartyMembersInjector;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ThaiPaymentsChooseCounterpartyInjector implements MembersInjector<ThaiPaymentsChooseCounterpartyActivity> {

    /**
     * Each provider is set once by the constructor; whether get() returns a shared or a fresh
     * object depends on how that binding is scoped in the Dagger component.
     */
    private Provider<x.b_2> viewModelFactory;

    private Provider<BaseApplication> application;

    private Provider<FlagStore> componentHelper;

    private Provider<EcslManager> securityManager;

    private Provider<StatusRepository> accountRepository;

    private Provider<SessionStorage> settingsStore;

    private Provider<ServiceRequestRepository> userRepository;

    private Provider<BalanceStore> servicesCatalog;

    private Provider<AppConfig> configProvider;

    private Provider<SessionCookieManager> networkClient;

    private Provider<PaymentsRepository> paymentsRepository;

    private Provider<SomeoneNewDataProvider> paymentDataMapper;

    private Provider<ProfileStore> counterpartyStore;

    private Provider<StringConverter> dataStore;

    private Provider<Navigator> navigator;

    /**
     * These three providers feed only this activity's own fields: paymentRouter,
     * counterpartyRepository and counterpartyRequest.
     */
    private Provider<PaymentTypeRouter> paymentRouter;

    private Provider<PaymentRepository> counterpartyRepository;

    private Provider<BankAccountHolder> counterpartyRequestFactory;

    /**
     * DaggerAppCompatActivity takes one injector for androidx Fragment and one for framework
     * android.app.Fragment, hence the two providers.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector;

    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

    /**
     * Arguments are stored without null checks, so a null provider surfaces only as a
     * NullPointerException when injectActivity calls get() on it.
     */
    public ThaiPaymentsChooseCounterpartyInjector(
            Provider<x.b_2> viewModelFactory,
            Provider<BaseApplication> application,
            Provider<FlagStore> componentHelper,
            Provider<EcslManager> securityManager,
            Provider<StatusRepository> accountRepository,
            Provider<SessionStorage> settingsStore,
            Provider<ServiceRequestRepository> userRepository,
            Provider<BalanceStore> servicesCatalog,
            Provider<AppConfig> configProvider,
            Provider<SessionCookieManager> networkClient,
            Provider<PaymentsRepository> paymentsRepository,
            Provider<SomeoneNewDataProvider> paymentDataMapper,
            Provider<ProfileStore> counterpartyStore,
            Provider<StringConverter> dataStore,
            Provider<Navigator> navigator,
            Provider<PaymentTypeRouter> paymentRouter,
            Provider<PaymentRepository> counterpartyRepository,
            Provider<BankAccountHolder> counterpartyRequestFactory,
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector) {
        this.viewModelFactory = viewModelFactory;
        this.application = application;
        this.componentHelper = componentHelper;
        this.securityManager = securityManager;
        this.accountRepository = accountRepository;
        this.settingsStore = settingsStore;
        this.userRepository = userRepository;
        this.servicesCatalog = servicesCatalog;
        this.configProvider = configProvider;
        this.networkClient = networkClient;
        this.paymentsRepository = paymentsRepository;
        this.paymentDataMapper = paymentDataMapper;
        this.counterpartyStore = counterpartyStore;
        this.dataStore = dataStore;
        this.navigator = navigator;
        this.paymentRouter = paymentRouter;
        this.counterpartyRepository = counterpartyRepository;
        this.counterpartyRequestFactory = counterpartyRequestFactory;
        this.dispatchingFragmentInjector = dispatchingFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
    }

    @Override
    public void injectMembers(ThaiPaymentsChooseCounterpartyActivity instance) {
        // injectActivity is public, so calling it directly has the same effect as injectMembers.
        injectActivity(instance);
    }

    public void injectActivity(ThaiPaymentsChooseCounterpartyActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        BaseActivityMembersInjector.setComponentHelper(instance, componentHelper.get());
        BaseActivityMembersInjector.setSecurityManager(instance, securityManager.get());
        // Providers are matched to setters by type, not by name: accountRepository (a
        // StatusRepository) goes to setSettings, settingsStore (a SessionStorage) to setRepository
        // and userRepository to setSession. Keep each provider with the setter of its type when
        // editing.
        BaseActivityMembersInjector.setSettings(instance, accountRepository.get());
        BaseActivityMembersInjector.setRepository(instance, settingsStore.get());
        BaseActivityMembersInjector.setSession(instance, userRepository.get());
        BaseActivityMembersInjector.setServicesCatalog(instance, servicesCatalog.get());
        // Likewise, configProvider feeds setAppId and networkClient feeds setDatabase.
        BaseActivityMembersInjector.setAppId(instance, configProvider.get());
        BaseActivityMembersInjector.setDatabase(instance, networkClient.get());
        // The next five setters fill the shared choose-counterparty fields. The names differ here
        // too: for example, dataStore (a StringConverter) goes to setAccountNumberFormatter and
        // navigator goes to setToolbarProvider.
        PaymentsChooseCounterpartyMembersInjector.setDataManager(instance, paymentsRepository.get());
        PaymentsChooseCounterpartyMembersInjector.setSomeoneNewDataProvider(instance, paymentDataMapper.get());
        PaymentsChooseCounterpartyMembersInjector.setCounterpartyStore(instance, counterpartyStore.get());
        PaymentsChooseCounterpartyMembersInjector.setAccountNumberFormatter(instance, dataStore.get());
        PaymentsChooseCounterpartyMembersInjector.setToolbarProvider(instance, navigator.get());
        // This activity's own fields are set last, after every superclass field is in place.
        setPaymentRouter(instance, paymentRouter.get());
        setCounterpartyRepository(instance, counterpartyRepository.get());
        setCounterpartyRequest(instance, counterpartyRequestFactory.get());
    }

    public static void setPaymentRouter(ThaiPaymentsChooseCounterpartyActivity instance, PaymentTypeRouter paymentRouter) {
        instance.paymentRouter = paymentRouter;
    }

    public static void setCounterpartyRepository(ThaiPaymentsChooseCounterpartyActivity instance, PaymentRepository counterpartyRepository) {
        instance.counterpartyRepository = counterpartyRepository;
    }

    public static void setCounterpartyRequest(ThaiPaymentsChooseCounterpartyActivity instance, BankAccountHolder counterpartyRequest) {
        instance.counterpartyRequest = counterpartyRequest;
    }
}
