/*
 * Fills the dependency fields of a CounterpartyDetailsActivity from twenty providers: the
 * seventeen used for CommonCounterpartyDetailsActivity plus three more. The constructor only
 * stores the providers, and injectMembers casts its argument and runs injectFields, which calls
 * get() on each provider at injection time. The first seventeen values take the same route as for
 * the parent activity: DaggerAppCompatActivity_MembersInjector, then BaseActivityMembersInjector,
 * then the public static methods of CommonCounterpartyDetailsActivity_MembersInjector. Those
 * methods accept this activity because it is a CommonCounterpartyDetailsActivity. The last three
 * values are written by this class's static methods into the activity's featureFlags,
 * paymentActionHandler and paymentTypeRouter fields.
 */
package com.mobile.banking.core.ui.counterparty.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.Navigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypesFetcher;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CounterpartyDetailsActivity_MembersInjector implements MembersInjector {

    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<BaseApplication> baseApplication;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<FlagStore> componentHelper;
    private Provider<SecurityClient> securityManager;
    private Provider<StatusRepository> dataManager;
    private Provider<SessionStorage> dataSource;
    private Provider<ServiceRequestRepository> preferencesManager;
    private Provider<BalanceStore> servicesProvider;
    private Provider<AppConfig> networkClient;
    private Provider<SessionCookieManager> sessionManager;
    private Provider<ProfileStore> counterpartyRepository;
    private Provider<CounterpartyDetailsCache> domesticCounterpartyModel;
    private Provider<PaymentsTypesCache> paymentTypeModel;
    private Provider<StringConverter> dataHelper;
    private Provider<AddressFormatter> utilHelper;
    /**
     * These are the three providers added for this activity: a Navigator from the security
     * package, a PaymentTypesFetcher and a PaymentHandler. Their field names do not match the
     * activity fields they end up in.
     */
    private Provider<Navigator> requestHelper;
    private Provider<PaymentTypesFetcher> fragmentHelper;
    private Provider<PaymentHandler> paymentsHelper;

    /**
     * The first seventeen parameters keep the order and types of the
     * CommonCounterpartyDetailsActivity_MembersInjector constructor, and the three new ones come
     * last. Callers pass them by position.
     */
    public CounterpartyDetailsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> baseApplication,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<FlagStore> componentHelper,
            Provider<SecurityClient> securityManager,
            Provider<StatusRepository> dataManager,
            Provider<SessionStorage> dataSource,
            Provider<ServiceRequestRepository> preferencesManager,
            Provider<BalanceStore> servicesProvider,
            Provider<AppConfig> networkClient,
            Provider<SessionCookieManager> sessionManager,
            Provider<ProfileStore> counterpartyRepository,
            Provider<CounterpartyDetailsCache> domesticCounterpartyModel,
            Provider<PaymentsTypesCache> paymentTypeModel,
            Provider<StringConverter> dataHelper,
            Provider<AddressFormatter> utilHelper,
            Provider<Navigator> requestHelper,
            Provider<PaymentTypesFetcher> fragmentHelper,
            Provider<PaymentHandler> paymentsHelper) {
        // Only the providers are stored here; no dependency is created until injectFields runs.
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.baseApplication = baseApplication;
        this.viewModelFactory = viewModelFactory;
        this.componentHelper = componentHelper;
        this.securityManager = securityManager;
        this.dataManager = dataManager;
        this.dataSource = dataSource;
        this.preferencesManager = preferencesManager;
        this.servicesProvider = servicesProvider;
        this.networkClient = networkClient;
        this.sessionManager = sessionManager;
        this.counterpartyRepository = counterpartyRepository;
        this.domesticCounterpartyModel = domesticCounterpartyModel;
        this.paymentTypeModel = paymentTypeModel;
        this.dataHelper = dataHelper;
        this.utilHelper = utilHelper;
        this.requestHelper = requestHelper;
        this.fragmentHelper = fragmentHelper;
        this.paymentsHelper = paymentsHelper;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for anything that is not a
        // CounterpartyDetailsActivity, including a plain CommonCounterpartyDetailsActivity.
        injectFields((CounterpartyDetailsActivity) instance);
    }

    /**
     * Each provider's get() runs once per call. Whether two injected activities share an object
     * depends on how each provider is bound, not on this method.
     */
    public void injectFields(CounterpartyDetailsActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        // The ten base-activity setters receive the same provider types, in the same order, as in
        // the parent activity's injector.
        BaseActivityMembersInjector.setApplication(instance, this.baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setAppId(instance, this.componentHelper.get());
        BaseActivityMembersInjector.setSecurityManager(instance, this.securityManager.get());
        BaseActivityMembersInjector.setSettings(instance, this.dataManager.get());
        BaseActivityMembersInjector.setRepository(instance, this.dataSource.get());
        BaseActivityMembersInjector.setSession(instance, this.preferencesManager.get());
        BaseActivityMembersInjector.setServicesProvider(instance, this.servicesProvider.get());
        BaseActivityMembersInjector.setNetworkClient(instance, this.networkClient.get());
        BaseActivityMembersInjector.setDatabase(instance, this.sessionManager.get());
        // These five fields are written through the parent injector's static methods, so any
        // change to how those fields are written there applies to both activities.
        CommonCounterpartyDetailsActivity_MembersInjector.injectCompanyLookup(instance, this.counterpartyRepository.get());
        CommonCounterpartyDetailsActivity_MembersInjector.injectCounterpartyRepository(instance, this.domesticCounterpartyModel.get());
        CommonCounterpartyDetailsActivity_MembersInjector.injectPaymentTypesRepository(instance, this.paymentTypeModel.get());
        CommonCounterpartyDetailsActivity_MembersInjector.injectAccountNumberFormatter(instance, this.dataHelper.get());
        CommonCounterpartyDetailsActivity_MembersInjector.injectUtilHelper(instance, this.utilHelper.get());
        // The fields specific to this activity are set last, after every inherited field already
        // has a value.
        injectRequestHelper(instance, this.requestHelper.get());
        injectFragmentHelper(instance, this.fragmentHelper.get());
        injectPaymentsHelper(instance, this.paymentsHelper.get());
    }

    /**
     * Stores the Navigator in the activity's featureFlags field.
     */
    public static void injectRequestHelper(CounterpartyDetailsActivity instance, Navigator requestHelper) {
        instance.featureFlags = requestHelper;
    }

    /**
     * Stores the PaymentTypesFetcher in the activity's paymentActionHandler field.
     */
    public static void injectFragmentHelper(CounterpartyDetailsActivity instance, PaymentTypesFetcher fragmentHelper) {
        instance.paymentActionHandler = fragmentHelper;
    }

    /**
     * Stores the PaymentHandler in the activity's paymentTypeRouter field.
     */
    public static void injectPaymentsHelper(CounterpartyDetailsActivity instance, PaymentHandler paymentsHelper) {
        instance.paymentTypeRouter = paymentsHelper;
    }
}
