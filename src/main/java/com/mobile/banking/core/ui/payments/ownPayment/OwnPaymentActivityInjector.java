/*
 * Fills the dependency fields of an OwnPaymentActivity from sixteen provider fields. injectMembers
 * casts the instance and delegates to injectOwnPaymentActivity, which reads each provider once. It
 * passes the values through four sets of static setters in turn: two framework fragment injectors,
 * ten base-activity fields, one ValueFormatter for the new-payment base class, and three values
 * set by this class's own helpers. Every provider field has to be non-null before injection, since
 * each is dereferenced.
 */
package com.mobile.banking.core.ui.payments.ownPayment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.app.Navigator;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreValidator;
import com.mobile.banking.core.ui.payments.base.newPayment.BaseNewPaymentActivity_MembersInjector;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.talronor.security.ecsl.SecurityClient;

import com.mobile.banking.core.app.AppConfig;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector implementation, so injectMembers accepts any Object and narrows it itself.
 */
public final class OwnPaymentActivityInjector implements MembersInjector {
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
     * Its ValueFormatter goes to setDateFormatter in BaseNewPaymentActivity_MembersInjector.
     */
    private Provider<ValueFormatter> formatterUtils;
    /**
     * Its PaymentsMoreValidator ends up in the activity's dateValidator field.
     */
    private Provider<PaymentsMoreValidator> moreMenu;
    /**
     * Its Navigator ends up in the activity's appConfig2 field.
     */
    private Provider<Navigator> paymentsNavigator;
    /**
     * Its ProfileStore ends up in the activity's paymentFormatter field.
     */
    private Provider<ProfileStore> paymentDetailsModel;

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than an OwnPaymentActivity throws ClassCastException here, before
        // any field is set.
        this.injectOwnPaymentActivity((OwnPaymentActivity) instance);
    }

    /**
     * Each provider's get() runs once per call, so sharing between activities follows the
     * providers' scoping. The sequence runs from the framework fields to the activity's own
     * fields.
     */
    public void injectOwnPaymentActivity(OwnPaymentActivity ownPaymentActivity) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(ownPaymentActivity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(ownPaymentActivity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(ownPaymentActivity, this.baseApplication.get());
        BaseActivityMembersInjector.setViewModelFactory(ownPaymentActivity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setComponentManager(ownPaymentActivity, this.componentManager.get());
        BaseActivityMembersInjector.setSecurityManager(ownPaymentActivity, this.securityManager.get());
        BaseActivityMembersInjector.setSettings(ownPaymentActivity, this.accountsRepository.get());
        BaseActivityMembersInjector.setRepository(ownPaymentActivity, this.sessionManager.get());
        BaseActivityMembersInjector.setSession(ownPaymentActivity, this.settingsRepository.get());
        BaseActivityMembersInjector.setBalanceStore(ownPaymentActivity, this.serviceCatalog.get());
        BaseActivityMembersInjector.setAppConfig(ownPaymentActivity, this.networkEnvironment.get());
        BaseActivityMembersInjector.setCookieManager(ownPaymentActivity, this.dataCache.get());
        // Fills the one field declared by the new-payment base layer, between the base-activity
        // fields and the three activity-specific ones.
        BaseNewPaymentActivity_MembersInjector.setDateFormatter(ownPaymentActivity, this.formatterUtils.get());
        // The last three assignments use this class's static helpers rather than a base-class
        // injector.
        setMoreMenu(ownPaymentActivity, this.moreMenu.get());
        setPaymentsNavigator(ownPaymentActivity, this.paymentsNavigator.get());
        setPaymentDetailsModel(ownPaymentActivity, this.paymentDetailsModel.get());
    }

    /**
     * Direct field write: a null activity throws NullPointerException, a null validator is stored
     * as is.
     */
    public static void setMoreMenu(OwnPaymentActivity ownPaymentActivity, PaymentsMoreValidator paymentsMoreValidator) {
        ownPaymentActivity.dateValidator = paymentsMoreValidator;
    }

    /**
     * Stores the Navigator under appConfig2 without any check.
     */
    public static void setPaymentsNavigator(OwnPaymentActivity ownPaymentActivity, Navigator navigator) {
        ownPaymentActivity.appConfig2 = navigator;
    }

    /**
     * Stores the ProfileStore under paymentFormatter without any check.
     */
    public static void setPaymentDetailsModel(OwnPaymentActivity ownPaymentActivity, ProfileStore profileStore) {
        ownPaymentActivity.paymentFormatter = profileStore;
    }
}
