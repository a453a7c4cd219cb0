/*
 * Fills the dependency fields of a CommonCounterpartyDetailsActivity from seventeen javax.inject
 * providers passed to the constructor. The constructor only stores the providers, and nothing is
 * fetched until injectMembers casts its argument and runs injectFields. injectFields calls get()
 * on each provider at that moment and passes the values on in a fixed order. The two fragment
 * injectors go through DaggerAppCompatActivity_MembersInjector, ten values go through
 * BaseActivityMembersInjector, and the last five are written by this class's own static methods.
 * Those static methods are public so the injector for a subclass can reuse them for the same
 * fields.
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
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CommonCounterpartyDetailsActivity_MembersInjector implements MembersInjector {
    /**
     * Each provider is matched to its setter by type, not by name. For example, componentHelper
     * holds a FlagStore that reaches setAppId, and counterpartyRepository holds a ProfileStore
     * that ends up in the activity's companyLookup field.
     */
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
     * Arguments are matched by position, so a caller must pass the providers in exactly this
     * order. Each parameter has its own type argument, so the compiler rejects most swaps.
     */
    public CommonCounterpartyDetailsActivity_MembersInjector(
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
            Provider<AddressFormatter> utilHelper) {
        // The providers are stored without calling get(), so building this injector creates none
        // of the dependencies.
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
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any object that is not a
        // CommonCounterpartyDetailsActivity or a subclass of it.
        injectFields((CommonCounterpartyDetailsActivity) instance);
    }

    /**
     * Each provider's get() runs once per call. Whether two injected activities share an object
     * therefore depends on how each provider is bound, not on this method.
     */
    public void injectFields(CommonCounterpartyDetailsActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, this.baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, this.viewModelFactory.get());
        BaseActivityMembersInjector.setAppId(instance, this.componentHelper.get());
        BaseActivityMembersInjector.setSecurityManager(instance, this.securityManager.get());
        // These base-activity setters do not line up with the provider names: a StatusRepository
        // goes to setSettings, a SessionStorage to setRepository, a ServiceRequestRepository to
        // setSession and a SessionCookieManager to setDatabase.
        BaseActivityMembersInjector.setSettings(instance, this.dataManager.get());
        BaseActivityMembersInjector.setRepository(instance, this.dataSource.get());
        BaseActivityMembersInjector.setSession(instance, this.preferencesManager.get());
        BaseActivityMembersInjector.setServicesProvider(instance, this.servicesProvider.get());
        BaseActivityMembersInjector.setNetworkClient(instance, this.networkClient.get());
        BaseActivityMembersInjector.setDatabase(instance, this.sessionManager.get());
        // From here the activity's own fields are set: the ProfileStore fills companyLookup, the
        // CounterpartyDetailsCache fills counterpartyRepository, the PaymentsTypesCache fills
        // paymentTypesRepository, the StringConverter fills accountNumberFormatter and the
        // AddressFormatter fills addressFormatter.
        injectCompanyLookup(instance, this.counterpartyRepository.get());
        injectCounterpartyRepository(instance, this.domesticCounterpartyModel.get());
        injectPaymentTypesRepository(instance, this.paymentTypeModel.get());
        injectAccountNumberFormatter(instance, this.dataHelper.get());
        injectUtilHelper(instance, this.utilHelper.get());
    }

    /**
     * The field is written directly, so it must be visible from this package. The value is stored
     * as given, null included.
     */
    public static void injectCompanyLookup(CommonCounterpartyDetailsActivity instance, ProfileStore companyLookup) {
        instance.companyLookup = companyLookup;
    }

    public static void injectCounterpartyRepository(CommonCounterpartyDetailsActivity instance, CounterpartyDetailsCache counterpartyRepository) {
        instance.counterpartyRepository = counterpartyRepository;
    }

    public static void injectPaymentTypesRepository(CommonCounterpartyDetailsActivity instance, PaymentsTypesCache paymentTypesRepository) {
        instance.paymentTypesRepository = paymentTypesRepository;
    }

    public static void injectAccountNumberFormatter(CommonCounterpartyDetailsActivity instance, StringConverter accountNumberFormatter) {
        instance.accountNumberFormatter = accountNumberFormatter;
    }

    /**
     * Despite the method name, this writes the activity's addressFormatter field.
     */
    public static void injectUtilHelper(CommonCounterpartyDetailsActivity instance, AddressFormatter utilHelper) {
        instance.addressFormatter = utilHelper;
    }
}
