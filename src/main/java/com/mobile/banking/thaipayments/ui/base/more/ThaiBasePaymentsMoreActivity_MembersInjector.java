/*
 * Fills the dependency fields of a ThaiBasePaymentsMoreActivity from sixteen providers handed in
 * at construction. The constructor only stores the providers, and nothing is fetched until
 * injectMembers or injectActivity runs. Each injection call then takes one get() from every
 * provider, so whether the activity receives a shared or a fresh object depends on how each
 * provider is scoped. The first twelve values go through the helpers c_2 and the shared
 * BaseActivityMembersInjector setters. The last four go through this class's own static setters,
 * which write fields of the activity directly.
 */
package com.mobile.banking.thaipayments.ui.base.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.talronor.security.ecsl.SecurityClient;
import com.mobile.banking.core.app.NetworkService;
import com.mobile.banking.core.app.PreferenceHelper;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.ServiceHelper;
import com.mobile.banking.core.data.model.servicesModel.payment.config.EcslPaymentService;
import com.mobile.banking.core.data.repository.SessionHelper;
import com.mobile.banking.core.data.repository.SettingsDataStore;
import com.mobile.banking.core.data.session.DataSource;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.AppUtils;
import com.mobile.banking.core.util.text.BasicCharFilter;
import com.mobile.banking.core.util.text.LocalCharFilter;

import dagger.MembersInjector;
import dagger.android.f_2;
import dagger.android.support.c_2;

import javax.inject.Provider;

public final class ThaiBasePaymentsMoreActivity_MembersInjector implements MembersInjector {
    /**
     * One provider per injected member; none of these fields is reassigned after the constructor,
     * so every injection call draws from the same sixteen providers.
     */
    private Provider<f_2<Fragment>> supportFragmentInjectorProvider;

    private Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private Provider<BaseApplication> applicationProvider;

    private Provider<x.b_2> viewModelFactoryProvider;

    private Provider<AppUtils> appUtilsProvider;

    private Provider<SecurityClient> ecslSecurityManagerProvider;

    private Provider<SettingsDataStore> userDataStoreProvider;

    private Provider<DataSource> dataSourceProvider;

    private Provider<SessionHelper> sessionProvider;

    private Provider<ServiceHelper> serviceHelperProvider;

    private Provider<PreferenceHelper> preferenceHelperProvider;

    private Provider<SessionCookieManager> cacheManagerProvider;

    private Provider<NetworkService> networkServiceProvider;

    private Provider<EcslPaymentService> paymentServiceProvider;

    private Provider<LocalCharFilter> textNormalValidatorProvider;

    private Provider<BasicCharFilter> validatorProvider;

    /**
     * Argument order must match the field each provider is stored in; the two fragment injector
     * providers differ only in their Fragment type parameter, so swapping them would still
     * compile.
     */
    public ThaiBasePaymentsMoreActivity_MembersInjector(
            Provider<f_2<Fragment>> supportFragmentInjectorProvider,
            Provider<f_2<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<BaseApplication> applicationProvider,
            Provider<x.b_2> viewModelFactoryProvider,
            Provider<AppUtils> appUtilsProvider,
            Provider<SecurityClient> ecslSecurityManagerProvider,
            Provider<SettingsDataStore> userDataStoreProvider,
            Provider<DataSource> dataSourceProvider,
            Provider<SessionHelper> sessionProvider,
            Provider<ServiceHelper> serviceHelperProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SessionCookieManager> cacheManagerProvider,
            Provider<NetworkService> networkServiceProvider,
            Provider<EcslPaymentService> paymentServiceProvider,
            Provider<LocalCharFilter> textNormalValidatorProvider,
            Provider<BasicCharFilter> validatorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.applicationProvider = applicationProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.ecslSecurityManagerProvider = ecslSecurityManagerProvider;
        this.userDataStoreProvider = userDataStoreProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.sessionProvider = sessionProvider;
        this.serviceHelperProvider = serviceHelperProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.paymentServiceProvider = paymentServiceProvider;
        this.textNormalValidatorProvider = textNormalValidatorProvider;
        this.validatorProvider = validatorProvider;
    }

    /**
     * Because the class implements the raw MembersInjector type, the argument arrives as Object;
     * the cast throws ClassCastException if anything other than a ThaiBasePaymentsMoreActivity is
     * passed.
     */
    @Override
    public void injectMembers(Object injectedActivity) {
        injectActivity((ThaiBasePaymentsMoreActivity) injectedActivity);
    }

    /**
     * Setters run strictly top to bottom: the two fragment injector values first, then the
     * base-activity members, then this activity's own fields. If any provider throws from get(),
     * injection stops there and every later field stays unset.
     */
    public void injectActivity( ThaiBasePaymentsMoreActivity injectedActivity) {
        c_2.a(injectedActivity, supportFragmentInjectorProvider.get());
        c_2.b(injectedActivity, this.frameworkFragmentInjectorProvider.get());
        BaseActivityMembersInjector.setApplication(injectedActivity, this.applicationProvider.get());
        BaseActivityMembersInjector.setViewModelFactory(injectedActivity, this.viewModelFactoryProvider.get());
        BaseActivityMembersInjector.setAppUtils(injectedActivity, this.appUtilsProvider.get());
        BaseActivityMembersInjector.setECslSecurityManager(injectedActivity, this.ecslSecurityManagerProvider.get());
        BaseActivityMembersInjector.setSettings(injectedActivity, this.userDataStoreProvider.get());
        BaseActivityMembersInjector.setRepository(injectedActivity, this.dataSourceProvider.get());
        BaseActivityMembersInjector.setSession(injectedActivity, this.sessionProvider.get());
        BaseActivityMembersInjector.setServiceHelper(injectedActivity, this.serviceHelperProvider.get());
        BaseActivityMembersInjector.setPreferenceHelper(injectedActivity, this.preferenceHelperProvider.get());
        BaseActivityMembersInjector.setCacheManager(injectedActivity, this.cacheManagerProvider.get());
        // The NetworkService is stored in the activity field sessionData, not in a field named
        // after the service, so activity code that needs the network service must read
        // sessionData.
        ThaiBasePaymentsMoreActivity_MembersInjector.setNetworkService(injectedActivity, networkServiceProvider.get());
        ThaiBasePaymentsMoreActivity_MembersInjector.setServiceConfig(injectedActivity, paymentServiceProvider.get());
        setTextNormalValidator(injectedActivity, this.textNormalValidatorProvider.get());
        setValidator(injectedActivity, this.validatorProvider.get());
    }

    /**
     * Public and static so the same field assignment can be reused without an instance of this
     * injector; each setter does one plain field write and performs no null check.
     */
    public static void setNetworkService(ThaiBasePaymentsMoreActivity instance, NetworkService networkService) {
        instance.sessionData = networkService;
    }

    public static void setServiceConfig(ThaiBasePaymentsMoreActivity instance, EcslPaymentService ecslPaymentService) {
        instance.serviceConfig = ecslPaymentService;
    }

    /**
     * The LocalCharFilter ends up in the activity's descriptionValidator field, so it is the
     * filter tied to the description input.
     */
    public static void setTextNormalValidator(ThaiBasePaymentsMoreActivity instance, LocalCharFilter textNormalValidator) {
        instance.descriptionValidator = textNormalValidator;
    }

    /**
     * The BasicCharFilter ends up in referenceValidator; a different filter type from the
     * description one, so the two fields cannot be swapped by mistake without a compile error.
     */
    public static void setValidator(ThaiBasePaymentsMoreActivity instance, BasicCharFilter basicCharFilter) {
        instance.referenceValidator = basicCharFilter;
    }
}
