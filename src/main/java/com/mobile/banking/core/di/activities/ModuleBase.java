/*
 * Collects the injection setup for the app's screens, services and offer view models. Each module
 * in includes adds its own bindings to this one. Each @ContributesAndroidInjector method makes
 * Dagger build a subcomponent for the class it returns, and the modules named in its annotation
 * are installed only in that subcomponent. The @Binds @IntoMap methods put view models into a map
 * keyed by the class named in @ViewModelKey. No abstract method here is ever called, because
 * Dagger only reads their signatures, and the order of includes or methods has no effect on the
 * graph.
 */
package com.mobile.banking.core.di.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The injectors of the app's screens and services: the modules written for them, and the others here.
 */
@Module(includes = {
        com.mobile.banking.core.di.activities.AccountDetailsActivityModule.class,
        com.mobile.banking.core.di.activities.AccountHistoryActivityModule.class,
        com.mobile.banking.core.di.activities.AccountHistoryFiltersActivityModule.class,
        com.mobile.banking.core.di.activities.AccountsFilterActivityModule.class,
        com.mobile.banking.core.di.activities.AccountsGroupSelectionActivityModule.class,
        com.mobile.banking.core.di.activities.ActivationQrManualActivityModule.class,
        com.mobile.banking.core.di.activities.ActivationQrScanActivityModule.class,
        com.mobile.banking.core.di.activities.ActivationSetupPinActivityModule.class,
        com.mobile.banking.core.di.activities.ActivationStepTwoActivityModule.class,
        com.mobile.banking.core.di.activities.ActivationUnsuccessfulActivityModule.class,
        com.mobile.banking.core.di.activities.AuthorizationCounterpartyDetailsActivityModule.class,
        com.mobile.banking.core.di.activities.AuthorizationFilterActivityModule.class,
        com.mobile.banking.core.di.activities.AuthorizationPinActivityModule.class,
        com.mobile.banking.core.di.activities.AuthorizationSummaryActivityModule.class,
        com.mobile.banking.core.di.activities.AutomaticNotificationListActivityModule.class,
        com.mobile.banking.core.di.activities.CacaActivityModule.class,
        com.mobile.banking.core.di.activities.ChangeLanguageActivityModule.class,
        com.mobile.banking.core.di.activities.ChangePinActivityModule.class,
        com.mobile.banking.core.di.activities.ChangePinConfirmationActivityModule.class,
        com.mobile.banking.core.di.activities.ChooseAccountActivityModule.class,
        com.mobile.banking.core.di.activities.ChooseBanksBranchActivityModule.class,
        com.mobile.banking.core.di.activities.ChooseCounterpartyBankActivityModule.class,
        com.mobile.banking.core.di.activities.ChooseNewPaymentTypeActivityModule.class,
        com.mobile.banking.core.di.activities.CustomDateActivityModule.class,
        com.mobile.banking.core.di.activities.LogoutServiceModule.class,
        com.mobile.banking.core.di.activities.SafetyNetServiceModule.class,
        com.mobile.banking.core.di.activities.WearServiceModule.class,
        com.mobile.banking.core.di.activities.WearSettingsActivityModule.class,
        com.mobile.banking.core.di.activities.WearSettingsBalanceActivityModule.class,
        com.mobile.banking.core.di.activities.WearSettingsCurrenciesActivityModule.class,
        com.mobile.banking.maps.di.MapActivityModule.class,
        com.mobile.banking.maps.di.MapViewModelModule.class,
        com.mobile.banking.maps.di.PoiFilterActivityModule.class,
        com.mobile.banking.offers.modules.BannerDetailsModule.class,
        com.mobile.banking.offers.modules.ContactRequestModule.class,
        com.mobile.banking.offers.modules.ContactRequestSuccessModule.class,
        com.mobile.banking.offers.modules.PreferredHoursModule.class
})
public abstract class ModuleBase {

    // dagger.android looks up the injector by the instance's exact runtime class. An activity
    // listed neither here nor in an included module therefore fails at injection with
    // IllegalArgumentException. Method names only need to be unique within this class.
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity authorizationConfirmationActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.contextMessage.ContextMessageActivity contextMessageActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.payments.ownPayment.ConversionAmountActivity conversionAmountActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.counterparty.details.CounterpartyDetailsActivity counterpartyDetailsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.login.CrashActivity crashActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.settings.deactivation.DeactivationActivity deactivationActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.login.DeviceBlockedActivity deviceBlockedActivity();
    // This is the screen DefaultActivitiesConfiguration returns for an automatic notification.
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.home.events.EventDetailsActivity eventDetailsActivity();
    // Keyed by ExchangeRatesActivity_ itself, so this binding injects only instances of exactly
    // that class; the same holds for the other underscored classes here.
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.exchangeRates.ExchangeRatesActivity_ exchangeRatesActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.login.ForgotPinActivity forgotPinActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.settings.LegalNoticeActivity legalNoticeActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.login.LoginSuccessfulActivity loginSuccessfulActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.accounts.operations.details.MassPaymentDetailsActivity massPaymentDetailsActivity();
    // This is the class DefaultActivitiesConfiguration.operationDetailsActivityClass returns, so
    // the screen it opens can be injected.
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsActivity operationDetailsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.authorization.filters.OrderChooseStatusActivity orderChooseStatusActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.prelogin.OutdatedVersionActivity outdatedVersionActivity();
    // Each of the four own payment screens gets its own subcomponent; they share nothing through
    // these bindings beyond what the parent graph provides.
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentActivity ownPaymentActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentMoreActivity ownPaymentMoreActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentSummaryActivity ownPaymentSummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentDetailsActivity ownPaymentDetailsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.authorization.packageDetails.PackageDetailsActivity packageDetailsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.login.PreLoginErrorActivity preLoginErrorActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.context.SearchContextActivity_ searchContextActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.login.SecurityViolationActivity securityViolationActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.settings.SettingsActivity settingsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.authorization.sorting.SortingOrdersActivity sortingOrdersActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.prelogin.SplashScreenActivity splashScreenActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.contacts.ContactActivity_ contactActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.core.ui.accounts.chooseAccounts.ChooseSelectableAccountActivity_ chooseSelectableAccountActivity();
    // The five fragment modules are installed only in HomeActivity's subcomponent, so those
    // fragment injectors exist inside it and not in the application's graph. The fragments can
    // also use whatever that subcomponent and its parents bind.
    @ContributesAndroidInjector(modules = {com.mobile.banking.core.injection.fragments.HomeSummaryFragmentModule.class, com.mobile.banking.core.injection.fragments.AuthorizationFragmentModule.class, com.mobile.banking.core.injection.fragments.AccountsListFragmentModule.class, com.mobile.banking.core.injection.fragments.HomeFragmentModule.class, com.mobile.banking.core.injection.fragments.CounterpartiesListFragmentModule.class})
    abstract com.mobile.banking.core.ui.home.HomeActivity homeActivity();
    // The login and activation fragments get their injectors from PreLoginActivity's subcomponent
    // in the same way.
    @ContributesAndroidInjector(modules = {com.mobile.banking.core.injection.fragments.LoginFragmentModule.class, com.mobile.banking.core.injection.fragments.ActivationFragmentModule.class})
    abstract com.mobile.banking.core.ui.prelogin.PreLoginActivity preLoginActivity();
    // Keyed by the underscored class, as with ExchangeRatesActivity_; the tutorial fragment's
    // injector lives only in this subcomponent.
    @ContributesAndroidInjector(modules = {com.mobile.banking.core.injection.fragments.TutorialFragmentModule.class})
    abstract com.mobile.banking.core.ui.tutorial.TutorialActivity_ tutorialActivity();

    // Dagger creates the parameter's type, through an @Inject constructor or another binding, and
    // adds it to the map under this key. Two methods with the same key in one map make Dagger
    // reject the graph.
    @Binds
    @IntoMap
    @ViewModelKey(com.mobile.banking.offers.ui.OffersViewModel.class)
    abstract ViewModel bindOffersViewModel(com.mobile.banking.offers.ui.OffersViewModel viewModel);
    @Binds
    @IntoMap
    @ViewModelKey(com.mobile.banking.offers.ui.ContactRequestViewModel.class)
    abstract ViewModel bindContactRequestViewModel(com.mobile.banking.offers.ui.ContactRequestViewModel viewModel);
    @Binds
    @IntoMap
    @ViewModelKey(com.mobile.banking.offers.ui.ContactHoursViewModel.class)
    abstract ViewModel bindContactHoursViewModel(com.mobile.banking.offers.ui.ContactHoursViewModel viewModel);
    // @Binds needs the parameter type to be assignable to ViewModel, so BannerDetailsMapper is a
    // ViewModel subtype bound under its own class.
    @Binds
    @IntoMap
    @ViewModelKey(com.mobile.banking.offers.ui.BannerDetailsMapper.class)
    abstract ViewModel bindBannerDetailsMapper(com.mobile.banking.offers.ui.BannerDetailsMapper viewModel);
}
