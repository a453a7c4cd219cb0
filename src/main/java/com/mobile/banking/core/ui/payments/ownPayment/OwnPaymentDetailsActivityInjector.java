/*
 * Fills the dependency fields of an OwnPaymentDetailsActivity from twenty-eight provider fields.
 * injectMembers casts the instance and delegates to injectOwnPaymentDetailsActivity, which reads
 * each provider once. The values go to static setters in four groups: two through
 * DaggerAppCompatActivity_MembersInjector, ten through BaseActivityMembersInjector, fifteen
 * through BasePaymentsDetailsActivity_MembersInjector, and one AppSettings through
 * setPaymentDetailsRouter into userSettings. The two providers declared first, paymentsUtils and
 * paymentsRouter, are the ones used last. Every provider field has to hold a value before
 * injection runs.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.app.AppSettings;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.ScheduleHolder;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesCache;
import com.mobile.banking.core.data.repository.CounterpartiesRepository;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity_MembersInjector;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.talronor.security.ecsl.SecurityClient;

import com.mobile.banking.core.app.AppConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector, so the entry point takes Object and narrows it itself.
 */
public final class OwnPaymentDetailsActivityInjector implements MembersInjector {
    /**
     * Declared first but consumed near the end, by setPaymentsUtils.
     */
    private Provider<PaymentHandler> paymentsUtils;
    /**
     * Its AppSettings is the last value written, into userSettings.
     */
    private Provider<AppSettings> paymentsRouter;
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjector;
    private Provider<BaseApplication> baseApplication;
    private Provider<x.b_2> viewModelFactory;
    private Provider<FlagStore> componentManager;
    private Provider<SecurityClient> securityManager;
    private Provider<StatusRepository> accountsRepository;
    private Provider<SessionStorage> sessionManager;
    private Provider<ServiceRequestRepository> settingsRepository;
    private Provider<BalanceStore> serviceCatalog;
    private Provider<AppConfig> networkEnvironment;
    private Provider<SessionCookieManager> dataCache;
    /**
     * Its ProfileStore feeds setPaymentDetailsModel, the first of the details-base setters.
     */
    private Provider<ProfileStore> paymentDetailsModel;
    private Provider<ValueFormatter> formatterUtils;
    /**
     * Its OrderDataRepository goes to setOperationsRepository.
     */
    private Provider<OrderDataRepository> orderModel;
    private Provider<OrderStateHolder> orderStateHolder;
    /**
     * Its PaymentsRepository goes to setAccountsRepository, not to a setter named after payments.
     */
    private Provider<PaymentsRepository> paymentsRepository;
    /**
     * Its DateRangeHelper goes to setPreferences.
     */
    private Provider<DateRangeHelper> yearlyStats;
    /**
     * Its PaymentAccountsResponse goes to setPaymentAccounts.
     */
    private Provider<PaymentAccountsResponse> paymentTypeModel;
    /**
     * Its Counterparty goes to setCounterparty.
     */
    private Provider<Counterparty> paymentModel;
    /**
     * Its StringConverter goes to setStringConverter.
     */
    private Provider<StringConverter> dataProvider;
    private Provider<AddressFormatter> utilsHelper;
    /**
     * Its CounterpartiesRepository goes to setCounterpartiesRepository.
     */
    private Provider<CounterpartiesRepository> dataRepository;
    /**
     * Its CounterpartyDetailsCache goes to setCounterpartyDetailsCache.
     */
    private Provider<CounterpartyDetailsCache> counterpartiesModel;
    /**
     * Its ScheduleHolder goes to setScheduleHolder.
     */
    private Provider<ScheduleHolder> paymentCounterparty;
    /**
     * Its PaymentsTypesCache goes to setPaymentsTypesCache.
     */
    private Provider<PaymentsTypesCache> paymentTypes;

    @Override
    public void injectMembers(Object instance) {
        // Any other class throws ClassCastException here before a single field is written; null
        // passes the cast.
        this.injectOwnPaymentDetailsActivity((OwnPaymentDetailsActivity) instance);
    }

    /**
     * One get() per provider per call, so whether activities share objects follows each provider's
     * scoping. The order runs from framework fields, through base-activity and details-base
     * fields, to the activity's own field.
     */
    public void injectOwnPaymentDetailsActivity(OwnPaymentDetailsActivity ownPaymentDetailsActivity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(ownPaymentDetailsActivity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(ownPaymentDetailsActivity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(ownPaymentDetailsActivity, this.baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(ownPaymentDetailsActivity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setComponentManager(ownPaymentDetailsActivity, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityManager(ownPaymentDetailsActivity, this.securityManager.get());
        // From here the field names and setter names differ: accountsRepository feeds setSettings,
        // sessionManager feeds setRepository, settingsRepository feeds setSession.
        BaseActivityMembersInjector.setSettings(ownPaymentDetailsActivity, this.accountsRepository.get());
        BaseActivityMembersInjector.setRepository(ownPaymentDetailsActivity, this.sessionManager.get());
        BaseActivityMembersInjector.setSession(ownPaymentDetailsActivity, this.settingsRepository.get());
        BaseActivityMembersInjector.setBalanceStore(ownPaymentDetailsActivity, this.serviceCatalog.get());
        BaseActivityMembersInjector.setAppConfig(ownPaymentDetailsActivity, this.networkEnvironment.get());
        BaseActivityMembersInjector.setCookieManager(ownPaymentDetailsActivity, this.dataCache.get());
        // Start of the fifteen setters owned by the payments-details base layer, all applied after
        // the base-activity fields.
        BasePaymentsDetailsActivity_MembersInjector.setPaymentDetailsModel(ownPaymentDetailsActivity, this.paymentDetailsModel.get());
        BasePaymentsDetailsActivity_MembersInjector.setCurrencyFormatter(ownPaymentDetailsActivity, this.formatterUtils.get());
        BasePaymentsDetailsActivity_MembersInjector.setOperationsRepository(ownPaymentDetailsActivity, this.orderModel.get());
        BasePaymentsDetailsActivity_MembersInjector.setOrderStateHolder(ownPaymentDetailsActivity, this.orderStateHolder.get());
        BasePaymentsDetailsActivity_MembersInjector.setAccountsRepository(ownPaymentDetailsActivity, this.paymentsRepository.get());
        // The DateRangeHelper from yearlyStats is stored through setPreferences.
        BasePaymentsDetailsActivity_MembersInjector.setPreferences(ownPaymentDetailsActivity, this.yearlyStats.get());
        BasePaymentsDetailsActivity_MembersInjector.setPaymentAccounts(ownPaymentDetailsActivity, this.paymentTypeModel.get());
        BasePaymentsDetailsActivity_MembersInjector.setCounterparty(ownPaymentDetailsActivity, this.paymentModel.get());
        BasePaymentsDetailsActivity_MembersInjector.setStringConverter(ownPaymentDetailsActivity, this.dataProvider.get());
        BasePaymentsDetailsActivity_MembersInjector.setAddressFormatter(ownPaymentDetailsActivity, this.utilsHelper.get());
        BasePaymentsDetailsActivity_MembersInjector.setCounterpartiesRepository(ownPaymentDetailsActivity, this.dataRepository.get());
        BasePaymentsDetailsActivity_MembersInjector.setCounterpartyDetailsCache(ownPaymentDetailsActivity, this.counterpartiesModel.get());
        // The ScheduleHolder comes from the paymentCounterparty provider.
        BasePaymentsDetailsActivity_MembersInjector.setScheduleHolder(ownPaymentDetailsActivity, this.paymentCounterparty.get());
        BasePaymentsDetailsActivity_MembersInjector.setPaymentsTypesCache(ownPaymentDetailsActivity, this.paymentTypes.get());
        // Last details-base field, taken from the first-declared provider.
        BasePaymentsDetailsActivity_MembersInjector.setPaymentsUtils(ownPaymentDetailsActivity, this.paymentsUtils.get());
        // The only field set by this class's own helper, written after every inherited field.
        setPaymentDetailsRouter(ownPaymentDetailsActivity, this.paymentsRouter.get());
    }

    /**
     * Direct field write into userSettings: a null activity throws NullPointerException, a null
     * AppSettings is stored unchanged.
     */
    public static void setPaymentDetailsRouter(OwnPaymentDetailsActivity ownPaymentDetailsActivity, AppSettings appSettings) {
        ownPaymentDetailsActivity.userSettings = appSettings;
    }
}
