/*
 * Dagger members injector for PaymentsChooseCounterpartyActivity. It holds one Provider for each
 * dependency, and on injection it takes a value from each provider and writes it into the
 * activity. The fragment injectors go first, then the base-class fields through
 * BaseActivityMembersInjector, then this activity's five fields through the static setters below.
 * Nothing is created when the injector is built; the values come from the providers only when an
 * activity is injected.
 */
package com.mobile.banking.core.ui.payments.chooseCounterparty;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyRequestParams;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

public final class PaymentsChooseCounterpartyMembersInjector implements MembersInjector<PaymentsChooseCounterpartyActivity> {
    /**
     * Each injection calls get() on these again, so whether activities share an instance depends
     * on how each provider is scoped.
     */
    private Provider<f_2<Fragment>> fragmentInjector;
    private Provider<f_2<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<PaymentsRepository> dataManagerProvider;
    private Provider<CounterpartyRequestParams> paymentsParamsProvider;
    private Provider<ProfileStore> someoneNewProvider;
    private Provider<StringConverter> formatterProvider;
    private Provider<Navigator> toolbarProviderField;
    private Provider<x.b_2> viewModelFactory;
    private Provider<com.talronor.security.ecsl.a_2> securityClient;
    private Provider<BaseApplication> application;
    private Provider<StatusRepository> userPreferences;
    private Provider<SessionStorage> sessionManager;
    private Provider<ServiceRequestRepository> networkInfo;
    private Provider<BalanceStore> settingsProvider;
    private Provider<AppConfig> appConfig;
    private Provider<SessionCookieManager> errorHandler;
    private Provider<FlagStore> activityInjectorHelper;

    /**
     * Stores the 17 providers without calling get(), so building the injector creates none of the
     * dependencies.
     */
    public PaymentsChooseCounterpartyMembersInjector(
            Provider<f_2<Fragment>> fragmentInjector,
            Provider<f_2<android.app.Fragment>> frameworkFragmentInjector,
            Provider<PaymentsRepository> dataManagerProvider,
            Provider<CounterpartyRequestParams> paymentsParamsProvider,
            Provider<ProfileStore> someoneNewProvider,
            Provider<StringConverter> formatterProvider,
            Provider<Navigator> toolbarProviderField,
            Provider<x.b_2> viewModelFactory,
            Provider<com.talronor.security.ecsl.a_2> securityClient,
            Provider<BaseApplication> application,
            Provider<StatusRepository> userPreferences,
            Provider<SessionStorage> sessionManager,
            Provider<ServiceRequestRepository> networkInfo,
            Provider<BalanceStore> settingsProvider,
            Provider<AppConfig> appConfig,
            Provider<SessionCookieManager> errorHandler,
            Provider<FlagStore> activityInjectorHelper) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.paymentsParamsProvider = paymentsParamsProvider;
        this.someoneNewProvider = someoneNewProvider;
        this.formatterProvider = formatterProvider;
        this.toolbarProviderField = toolbarProviderField;
        this.viewModelFactory = viewModelFactory;
        this.securityClient = securityClient;
        this.application = application;
        this.userPreferences = userPreferences;
        this.sessionManager = sessionManager;
        this.networkInfo = networkInfo;
        this.settingsProvider = settingsProvider;
        this.appConfig = appConfig;
        this.errorHandler = errorHandler;
        this.activityInjectorHelper = activityInjectorHelper;
    }


    /**
     * Delegates to injectActivity, which is also public so callers can inject an instance
     * directly.
     */
    @Override
    public void injectMembers(final PaymentsChooseCounterpartyActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(final PaymentsChooseCounterpartyActivity instance) {
        dagger.android.support.c_2.a(instance, fragmentInjector.get());
        dagger.android.support.c_2.b(instance, frameworkFragmentInjector.get());
        // The provider field names do not match the setters they feed; the link is only the order
        // here. For example, userPreferences (StatusRepository) goes to setSettings,
        // sessionManager to setRepository, networkInfo to setSession, and errorHandler to
        // setDatabase.
        BaseActivityMembersInjector.setApplication(instance, application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        BaseActivityMembersInjector.setPrefs(instance, activityInjectorHelper.get());
        BaseActivityMembersInjector.setSecurityManager(instance, securityClient.get());
        BaseActivityMembersInjector.setSettings(instance, userPreferences.get());
        BaseActivityMembersInjector.setRepository(instance, sessionManager.get());
        BaseActivityMembersInjector.setSession(instance, networkInfo.get());
        BaseActivityMembersInjector.setModel(instance, settingsProvider.get());
        BaseActivityMembersInjector.setAppId(instance, appConfig.get());
        BaseActivityMembersInjector.setDatabase(instance, errorHandler.get());
        // This activity's own fields are filled after all base-class members, each with a fresh
        // get() from its provider.
        setDataManager(instance, dataManagerProvider.get());
        setPaymentsRequestParams(instance, paymentsParamsProvider.get());
        setSomeoneNewDataProvider(instance, someoneNewProvider.get());
        setAccountNumberFormatter(instance, formatterProvider.get());
        setToolbarProvider(instance, toolbarProviderField.get());

    }

    /**
     * Public and static so one field can be set without running the whole injector; it overwrites
     * any earlier value and does not check for null.
     */
    public static void setDataManager(final PaymentsChooseCounterpartyActivity instance, final PaymentsRepository dataManager) {
        instance.dataManager = dataManager;
    }

    public static void setPaymentsRequestParams(final PaymentsChooseCounterpartyActivity instance, final CounterpartyRequestParams paymentsRequestParams) {
        instance.paymentsRequestParams = paymentsRequestParams;
    }

    public static void setSomeoneNewDataProvider(final PaymentsChooseCounterpartyActivity instance, final ProfileStore someoneNewDataProvider) {
        instance.someoneNewDataProvider = someoneNewDataProvider;
    }

    public static void setAccountNumberFormatter(final PaymentsChooseCounterpartyActivity instance, final StringConverter accountNumberFormatter) {
        instance.accountNumberFormatter = accountNumberFormatter;
    }

    /**
     * toolbarProvider has no access modifier in the activity, so only code in this package, such
     * as this setter, can assign it.
     */
    public static void setToolbarProvider(final PaymentsChooseCounterpartyActivity instance, final Navigator toolbarProvider) {
        instance.toolbarProvider = toolbarProvider;
    }
}
