/*
 * Supplies an AccountHistoryFiltersActivity with its dependencies through Dagger's MembersInjector
 * contract. The constructor only stores one Provider per dependency. injectMembers resolves each
 * provider with get() and assigns the value in a fixed sequence: first the fragment injectors,
 * then the BaseActivity members through BaseActivityMembersInjector's static setters, then the
 * four @Inject fields declared on the activity itself. Those fields are package-private, which is
 * what lets the static setters in this class, in the same package, write them directly.
 */
package com.mobile.banking.core.ui.accounts.operations.filters;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.security.AppConfig;
import com.mobile.banking.core.util.DateSelection;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;

import dagger.MembersInjector;
import dagger.android.f_2;

import javax.inject.Provider;

/**
 * Its only state is the providers. Each injection pulls values from them, so how the providers are
 * scoped decides whether instances are shared.
 */
public final class AccountHistoryFiltersActivityMembersInjector implements MembersInjector<AccountHistoryFiltersActivity> {
    /**
     * Field names and target setters do not pair up by name, e.g. sessionManagerProvider feeds
     * setSettings and dataCacheProvider feeds setDatabase. The pairing in injectActivityMembers is
     * what counts.
     */
    private Provider<BaseApplication> applicationProvider;
    private Provider<x.b_2> viewModelFactoryProvider;
    private Provider<f_2<Fragment>> supportFragmentInjectorProvider;
    private Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private Provider<FlagStore> componentsProvider;
    private Provider<com.talronor.security.ecsl.a_2> securityManagerProvider;
    private Provider<StatusRepository> sessionManagerProvider;
    private Provider<SessionStorage> preferencesProvider;
    private Provider<ServiceRequestRepository> settingsProvider;
    private Provider<BalanceStore> dataModelProvider;
    private Provider<AppConfig> clientProvider;
    private Provider<SessionCookieManager> dataCacheProvider;
    private Provider<ProfileStore> accountsServiceProvider;
    private Provider<DateSelection> dateProviderProvider;
    private Provider<StringConverter> currencyHelperProvider;
    private Provider<ValueFormatter> dateFormatterProvider;

    /**
     * Stores the providers without calling them. Nothing is resolved until injectMembers.
     */
    public AccountHistoryFiltersActivityMembersInjector(Provider<BaseApplication> applicationProvider,
                                                        Provider<x.b_2> viewModelFactoryProvider,
                                                        Provider<f_2<Fragment>> supportFragmentInjectorProvider,
                                                        Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider,
                                                        Provider<FlagStore> componentsProvider,
                                                        Provider<com.talronor.security.ecsl.a_2> securityManagerProvider,
                                                        Provider<StatusRepository> sessionManagerProvider,
                                                        Provider<SessionStorage> preferencesProvider,
                                                        Provider<ServiceRequestRepository> settingsProvider,
                                                        Provider<BalanceStore> dataModelProvider,
                                                        Provider<AppConfig> clientProvider,
                                                        Provider<SessionCookieManager> dataCacheProvider,
                                                        Provider<ProfileStore> accountsServiceProvider,
                                                        Provider<DateSelection> dateProviderProvider,
                                                        Provider<StringConverter> currencyHelperProvider,
                                                        Provider<ValueFormatter> dateFormatterProvider) {
        this.applicationProvider = applicationProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.componentsProvider = componentsProvider;
        this.securityManagerProvider = securityManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.dataModelProvider = dataModelProvider;
        this.clientProvider = clientProvider;
        this.dataCacheProvider = dataCacheProvider;
        this.accountsServiceProvider = accountsServiceProvider;
        this.dateProviderProvider = dateProviderProvider;
        this.currencyHelperProvider = currencyHelperProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Delegates to injectActivityMembers, which does the work.
     */
    @Override
    public void injectMembers(AccountHistoryFiltersActivity instance) {
        injectActivityMembers(instance);
    }

    /**
     * Every get() happens here, on each call. The activity's own four fields are assigned last.
     */
    public void injectActivityMembers(AccountHistoryFiltersActivity instance) {
        // The two fragment-injector providers are resolved and handed over first.
        dagger.android.support.c_2.a(instance, supportFragmentInjectorProvider.get());
        dagger.android.support.c_2.b(instance, frameworkFragmentInjectorProvider.get());
        // Members that belong to BaseActivity are assigned through BaseActivityMembersInjector's
        // static setters.
        BaseActivityMembersInjector.setApplication(instance, applicationProvider.get());
        BaseActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        BaseActivityMembersInjector.setFlagStore(instance, componentsProvider.get());
        BaseActivityMembersInjector.setSecurityClient(instance, securityManagerProvider.get());
        BaseActivityMembersInjector.setSettings(instance, sessionManagerProvider.get());
        BaseActivityMembersInjector.setRepository(instance, preferencesProvider.get());
        BaseActivityMembersInjector.setSession(instance, settingsProvider.get());
        BaseActivityMembersInjector.setBalanceStore(instance, dataModelProvider.get());
        BaseActivityMembersInjector.setAppId(instance, clientProvider.get());
        BaseActivityMembersInjector.setDatabase(instance, dataCacheProvider.get());
        // The activity's own fields. initViews dereferences accountsService, dateHelper and
        // dateFormatter, so these must be set before it runs.
        setAccountsService(instance, accountsServiceProvider.get());
        setDateHelper(instance, dateProviderProvider.get());
        setCurrencyHelper(instance, currencyHelperProvider.get());
        setDateFormatter(instance, dateFormatterProvider.get());
    }

    public static void setAccountsService(AccountHistoryFiltersActivity instance, ProfileStore accountsService) {
        instance.accountsService = accountsService;
    }

    /**
     * dateHelper provides the preset ranges and calendars used by readDateExtras, isTodayPeriod,
     * isLastPeriod and storePeriodFilter.
     */
    public static void setDateHelper(AccountHistoryFiltersActivity instance, DateSelection dateHelper) {
        instance.dateHelper = dateHelper;
    }

    /**
     * currencyHelper converts the account number shown in the single-account summary.
     */
    public static void setCurrencyHelper(AccountHistoryFiltersActivity instance, StringConverter currencyHelper) {
        instance.currencyHelper = currencyHelper;
    }

    /**
     * dateFormatter labels the month radio, formats the filter dates and parses custom dates back.
     */
    public static void setDateFormatter(AccountHistoryFiltersActivity instance, ValueFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
