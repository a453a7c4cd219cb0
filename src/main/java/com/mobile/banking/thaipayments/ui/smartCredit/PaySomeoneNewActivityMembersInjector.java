/*
 * Dagger members injector that fills the injectable fields of PaySomeoneNewActivity from twenty
 * stored providers. The constructor only keeps the providers, and nothing is resolved until
 * injectMembers or injectActivity runs. At that point each provider's get() is called exactly once
 * per injection, in the listed order. The values go to static setters on the dagger.android
 * support injector, then on three base injectors, and last to this class's own three setters,
 * which write the activity's fields directly. Several setters are named differently from the
 * provider feeding them, so each pair is matched by parameter type, not by name.
 */
package com.mobile.banking.thaipayments.ui.smartCredit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x;

import com.mobile.banking.core.config.AppConfig;
import com.mobile.banking.core.data.cookies.SessionCookieManager;
import com.mobile.banking.core.data.model.servicesModel.balance.BalanceStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.repository.ServiceRequestRepository;
import com.mobile.banking.core.data.repository.StatusRepository;
import com.mobile.banking.core.data.session.SessionStorage;
import com.mobile.banking.core.ui.payments.base.BasePaySomeoneNewActivityMembersInjector;
import com.mobile.banking.core.util.AddressFormatter;
import com.mobile.banking.core.util.base.BaseActivityMembersInjector;
import com.mobile.banking.core.util.base.BaseApplication;
import com.mobile.banking.core.util.components.FlagStore;
import com.mobile.banking.core.util.text.BasicCharFilter;
import com.mobile.banking.core.util.text.ExtendedCharFilter;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.newPayment.ThaiPaySomeoneNewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PaySomeoneNewActivityMembersInjector implements MembersInjector {

    /**
     * Every dependency is held as a javax.inject Provider, so lookup is deferred to injection
     * time. The provider's binding, not this class, decides whether repeated injections get the
     * same object or a new one.
     */
    private Provider<x.b_2> viewModelFactory;

    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;

    private Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;

    private Provider<BaseApplication> application;

    private Provider<FlagStore> flagStore;

    private Provider<com.talronor.security.ecsl.a_2> ecslClient;

    private Provider<StatusRepository> statusRepository;

    private Provider<SessionStorage> sessionStorage;

    private Provider<ServiceRequestRepository> serviceRequestRepository;

    private Provider<BalanceStore> balanceStore;

    private Provider<AppConfig> appConfig;

    private Provider<SessionCookieManager> cookieManager;

    private Provider<ProfileStore> profileStore;

    private Provider<PaymentsRepository> paymentsRepository;

    private Provider<PaymentRepository> paymentRepository;

    private Provider<PaymentTypeRouter> paymentTypeRouter;

    private Provider<BankAccountHolder> bankAccountHolder;

    private Provider<ExtendedCharFilter> nameValidator;

    private Provider<BasicCharFilter> addressValidator;

    private Provider<AddressFormatter> formatter;

    public PaySomeoneNewActivityMembersInjector(
            Provider<x.b_2> viewModelFactory,
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
            Provider<BaseApplication> application,
            Provider<FlagStore> flagStore,
            Provider<com.talronor.security.ecsl.a_2> ecslClient,
            Provider<StatusRepository> statusRepository,
            Provider<SessionStorage> sessionStorage,
            Provider<ServiceRequestRepository> serviceRequestRepository,
            Provider<BalanceStore> balanceStore,
            Provider<AppConfig> appConfig,
            Provider<SessionCookieManager> cookieManager,
            Provider<ProfileStore> profileStore,
            Provider<PaymentsRepository> paymentsRepository,
            Provider<PaymentRepository> paymentRepository,
            Provider<PaymentTypeRouter> paymentTypeRouter,
            Provider<BankAccountHolder> bankAccountHolder,
            Provider<ExtendedCharFilter> nameValidator,
            Provider<BasicCharFilter> addressValidator,
            Provider<AddressFormatter> formatter) {
        // Providers are stored without null checks. A null provider only shows up as a
        // NullPointerException when injectActivity calls get() on it.
        this.viewModelFactory = viewModelFactory;
        this.supportFragmentInjector = supportFragmentInjector;
        this.frameworkFragmentInjector = frameworkFragmentInjector;
        this.application = application;
        this.flagStore = flagStore;
        this.ecslClient = ecslClient;
        this.statusRepository = statusRepository;
        this.sessionStorage = sessionStorage;
        this.serviceRequestRepository = serviceRequestRepository;
        this.balanceStore = balanceStore;
        this.appConfig = appConfig;
        this.cookieManager = cookieManager;
        this.profileStore = profileStore;
        this.paymentsRepository = paymentsRepository;
        this.paymentRepository = paymentRepository;
        this.paymentTypeRouter = paymentTypeRouter;
        this.bankAccountHolder = bankAccountHolder;
        this.nameValidator = nameValidator;
        this.addressValidator = addressValidator;
        this.formatter = formatter;
    }

    /**
     * Entry point reached through the raw MembersInjector interface. The cast throws
     * ClassCastException for any object that is not a PaySomeoneNewActivity or a subclass of it.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActivity((PaySomeoneNewActivity) instance);
    }

    /**
     * Resolves each provider once and assigns the result. Callers that already hold a typed
     * activity can call this directly and skip the cast in injectMembers.
     */
    public void injectActivity(PaySomeoneNewActivity activity) {
        // The two fragment injectors go in first, through the dagger.android support injector,
        // before any of the app's own base setters run.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, this.supportFragmentInjector.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, this.frameworkFragmentInjector.get());
        BaseActivityMembersInjector.setApplication(activity, this.application.get());
        BaseActivityMembersInjector.setViewModelFactory(activity, this.viewModelFactory.get());
        BaseActivityMembersInjector.setFlagStore(activity, this.flagStore.get());
        BaseActivityMembersInjector.setSecurityClient(activity, this.ecslClient.get());
        // From here the setter names differ from the providers passed to them: setSettings gets
        // the StatusRepository, setRepository the SessionStorage, setSession the
        // ServiceRequestRepository, and setAppId below gets the AppConfig. Keep the pairings by
        // type when reordering or adding lines.
        BaseActivityMembersInjector.setSettings(activity, this.statusRepository.get());
        BaseActivityMembersInjector.setRepository(activity, this.sessionStorage.get());
        BaseActivityMembersInjector.setSession(activity, this.serviceRequestRepository.get());
        BaseActivityMembersInjector.setBalanceStore(activity, this.balanceStore.get());
        BaseActivityMembersInjector.setAppId(activity, this.appConfig.get());
        BaseActivityMembersInjector.setCookieManager(activity, this.cookieManager.get());
        // Payment-screen base fields: setContactRepository receives the ProfileStore and
        // setRecipientStore the PaymentsRepository.
        BasePaySomeoneNewActivityMembersInjector.setContactRepository(activity, this.profileStore.get());
        BasePaySomeoneNewActivityMembersInjector.setRecipientStore(activity, this.paymentsRepository.get());
        // Thai-payment base fields, again paired by type: the PaymentRepository, PaymentTypeRouter
        // and BankAccountHolder go to setThaiPayRepository, setThaiPayConfig and
        // setThaiPayRequestMapper in that order.
        ThaiPaySomeoneNewActivityMembersInjector.setThaiPayRepository(activity, this.paymentRepository.get());
        ThaiPaySomeoneNewActivityMembersInjector.setThaiPayConfig(activity, this.paymentTypeRouter.get());
        ThaiPaySomeoneNewActivityMembersInjector.setThaiPayRequestMapper(activity, this.bankAccountHolder.get());
        // Fields declared on PaySomeoneNewActivity itself are set last, through this class's own
        // setters.
        setNameValidator(activity, this.nameValidator.get());
        setAddressValidator(activity, this.addressValidator.get());
        setFormatter(activity, this.formatter.get());
    }

    /**
     * Public static, so a field can be set without an instance of this injector. The plain field
     * write compiles only because the activity field is not private and this class shares its
     * package. A null activity throws NullPointerException here.
     */
    public static void setNameValidator(PaySomeoneNewActivity activity, ExtendedCharFilter nameValidator) {
        activity.nameValidator = nameValidator;
    }

    public static void setAddressValidator(PaySomeoneNewActivity activity, BasicCharFilter addressValidator) {
        activity.addressValidator = addressValidator;
    }

    public static void setFormatter(PaySomeoneNewActivity activity, AddressFormatter formatter) {
        activity.formatter = formatter;
    }
}
