/*
 * Fills a PromptPayChooseToActivity's injected fields from sixteen javax.inject providers that the
 * constructor only stores. injectFields calls get() once per provider and passes each value to a
 * static setter: two go to c_2, ten to BaseActivityMembersInjector and the last four to this
 * class's own setters, which assign straight into fields of the activity. Unlike the
 * PromptPayActivity injector, no transfer-base setters run here. The screen gets only the
 * base-activity set plus a payments repository, a counterparty store, a profile store and a
 * character filter.
 */
package com.mobile.banking.thaipayments.ui.promptPay;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.text.LocalCharFilter;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;

import dagger.MembersInjector;
import dagger.android.f_2;
import dagger.android.support.c_2;

import javax.inject.Provider;

public final class PromptPayChooseToActivityMembersInjector implements MembersInjector<PromptPayChooseToActivity> {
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
    /**
     * Feeds setUserData, which stores the PaymentsRepository in dataService.
     */
    private Provider<PaymentsRepository> userData;
    /**
     * Feeds setTransferRequest, which stores it in paymentDetailsProvider; the PromptPayActivity
     * injector sends the same type to paymentDetailsRepository.
     */
    private Provider<CounterpartyStore> transferRequest;
    /**
     * Supplies the ProfileStore that setPaymentsModel stores in accountService.
     */
    private Provider<ProfileStore> paymentsModel;
    /**
     * Supplies the LocalCharFilter that setUtilFragments stores in dateValidator.
     */
    private Provider<LocalCharFilter> utilFragments;

    /**
     * Only keeps the providers; nothing is fetched until injectFields, so creating the injector
     * has no effect on any dependency.
     */
    public PromptPayChooseToActivityMembersInjector(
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
            Provider<PaymentsRepository> userData,
            Provider<CounterpartyStore> transferRequest,
            Provider<ProfileStore> paymentsModel,
            Provider<LocalCharFilter> utilFragments) {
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
        this.userData = userData;
        this.transferRequest = transferRequest;
        this.paymentsModel = paymentsModel;
        this.utilFragments = utilFragments;
    }

    @Override
    public void injectMembers(PromptPayChooseToActivity promptPayChooseToActivity) {
        injectFields(promptPayChooseToActivity);
    }

    /**
     * A provider that throws stops the sequence, leaving fields set before it in place and those
     * after it unset. A second call fetches every value again.
     */
    public void injectFields(PromptPayChooseToActivity instance) {
        c_2.a(instance, this.fragmentInjector.get());
        c_2.b(instance, this.frameworkFragmentInjector.get());
        // Compiles only while PromptPayChooseToActivity stays assignable to the parameter types of
        // these base-activity setters. As in the other injector, StatusRepository goes to
        // setSettings, SessionStorage to setRepository and ServiceRequestRepository to setSession.
        BaseActivityMembersInjector.setApplication(instance, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setAppId(instance, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityClient(instance, this.securityEngine.get());
        BaseActivityMembersInjector.setSettings(instance, this.dataRepository.get());
        BaseActivityMembersInjector.setRepository(instance, this.dataService.get());
        BaseActivityMembersInjector.setSession(instance, this.dataSource.get());
        BaseActivityMembersInjector.setBalanceStore(instance, this.servicesModel.get());
        BaseActivityMembersInjector.setAppConfig(instance, this.coreConfig.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, this.dataCache.get());
        // The activity's own fields are filled last, each from a single get() call.
        setUserData(instance, this.userData.get());
        setTransferRequest(instance, this.transferRequest.get());
        setPaymentsModel(instance, this.paymentsModel.get());
        setUtilFragments(instance, this.utilFragments.get());
    }

    /**
     * Each setter below assigns its argument directly with no null check, so a null from a
     * provider is stored as is.
     */
    public static void setUserData(PromptPayChooseToActivity promptPayChooseToActivity, PaymentsRepository paymentsRepository) {
        promptPayChooseToActivity.dataService = paymentsRepository;
    }

    public static void setTransferRequest(PromptPayChooseToActivity promptPayChooseToActivity, CounterpartyStore counterpartyStore) {
        promptPayChooseToActivity.paymentDetailsProvider = counterpartyStore;
    }

    public static void setPaymentsModel(PromptPayChooseToActivity promptPayChooseToActivity, ProfileStore profileStore) {
        promptPayChooseToActivity.accountService = profileStore;
    }

    public static void setUtilFragments(PromptPayChooseToActivity promptPayChooseToActivity, LocalCharFilter localCharFilter) {
        promptPayChooseToActivity.dateValidator = localCharFilter;
    }
}
