/*
 * Fills the injected fields of an OperationDetailsActivity from sixteen providers handed to the
 * constructor. injectMembers casts its argument and delegates to injectOperationDetailsActivity.
 * That method calls get on each provider once per injection and writes the results in a fixed
 * order: first the two fragment injectors of the support activity, then ten base-activity members,
 * and last four fields declared on the activity itself. Whether each injection gets a fresh or a
 * shared instance depends on how the providers were built, not on this class.
 */
package com.mobile.banking.core.ui.accounts.operations.details;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.security.AppSettings;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.talronor.security.ecsl.SecurityClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OperationDetailsActivityMembersInjector implements MembersInjector {
    /**
     * The fields mirror the constructor parameters one to one and are read only inside
     * injectOperationDetailsActivity.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
    private Provider<BaseApplication> application;
    private Provider<ViewModelProvider.Factory> viewModelFactory;
    private Provider<FlagStore> flagStore;
    private Provider<SecurityClient> securityClient;
    private Provider<StatusRepository> statusRepository;
    private Provider<SessionStorage> sessionStorage;
    private Provider<ServiceRequestRepository> serviceRequestRepository;
    private Provider<BalanceStore> balanceStore;
    private Provider<AppConfig> appConfig;
    private Provider<SessionCookieManager> sessionCookieManager;
    private Provider<ValueFormatter> valueFormatter;
    private Provider<AddressFormatter> addressFormatter;

    private Provider<StringConverter> stringConverter;
    private Provider<AppSettings> appSettings;

    public OperationDetailsActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> application,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<FlagStore> flagStore,
            Provider<SecurityClient> securityClient,
            Provider<StatusRepository> statusRepository,
            Provider<SessionStorage> sessionStorage,
            Provider<ServiceRequestRepository> serviceRequestRepository,
            Provider<BalanceStore> balanceStore,
            Provider<AppConfig> appConfig,
            Provider<SessionCookieManager> sessionCookieManager,
            Provider<ValueFormatter> valueFormatter,
            Provider<AddressFormatter> addressFormatter,
            Provider<StringConverter> stringConverter,
            Provider<AppSettings> appSettings) {
        this.fragmentInjector = fragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.viewModelFactory = viewModelFactory;
        this.flagStore = flagStore;
        this.securityClient = securityClient;
        this.statusRepository = statusRepository;
        this.sessionStorage = sessionStorage;
        this.serviceRequestRepository = serviceRequestRepository;
        this.balanceStore = balanceStore;
        this.appConfig = appConfig;
        this.sessionCookieManager = sessionCookieManager;
        this.valueFormatter = valueFormatter;
        this.addressFormatter = addressFormatter;
        this.stringConverter = stringConverter;
        this.appSettings = appSettings;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object other than an OperationDetailsActivity makes this cast throw
        // ClassCastException.
        injectOperationDetailsActivity((OperationDetailsActivity) instance);
    }

    /**
     * Pairings follow the setters' parameter types, not their names. For example, setAppId
     * receives the FlagStore, setDatabase the SecurityClient, setSettings the StatusRepository,
     * setRepository the SessionStorage and setSession the ServiceRequestRepository. Keep each
     * provider with the same setter when editing or reordering these calls.
     */
    public void injectOperationDetailsActivity(OperationDetailsActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(instance, application.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactory.get());
        BaseActivityMembersInjector.setAppId(instance, flagStore.get());
        BaseActivityMembersInjector.setDatabase(instance, securityClient.get());
        BaseActivityMembersInjector.setSettings(instance, statusRepository.get());
        BaseActivityMembersInjector.setRepository(instance, sessionStorage.get());
        BaseActivityMembersInjector.setSession(instance, serviceRequestRepository.get());
        BaseActivityMembersInjector.setBalanceStore(instance, balanceStore.get());
        BaseActivityMembersInjector.setAppConfig(instance, appConfig.get());
        BaseActivityMembersInjector.setSessionCookieManager(instance, sessionCookieManager.get());
        // The activity's own fields come after all base members, in an order different from the
        // constructor's. accountNoFormatterUtils gets the StringConverter, formatterUtils the
        // ValueFormatter, addressUtils the AddressFormatter and configurationConstants the
        // AppSettings.
        injectDataHelper(instance, stringConverter.get());
        injectPreferences(instance, valueFormatter.get());
        injectUtilities(instance, addressFormatter.get());
        injectCoreComponent(instance, appSettings.get());
    }

    /**
     * Static and writing the field directly, so a single member can be injected without an
     * injector instance; the target field must stay accessible from this package.
     */
    public static void injectDataHelper(OperationDetailsActivity instance, StringConverter dataHelper) {
        instance.accountNoFormatterUtils = dataHelper;
    }

    public static void injectPreferences(OperationDetailsActivity instance, ValueFormatter preferences) {
        instance.formatterUtils = preferences;
    }

    public static void injectUtilities(OperationDetailsActivity instance, AddressFormatter utilities) {
        instance.addressUtils = utilities;
    }

    public static void injectCoreComponent(OperationDetailsActivity instance, AppSettings coreComponent) {
        instance.configurationConstants = coreComponent;
    }
}
