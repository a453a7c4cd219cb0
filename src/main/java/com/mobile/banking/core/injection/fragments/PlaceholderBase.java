/*
 * Registers a set of Thai payment activities, plus one operation details screen, with
 * dagger.android, and adds four view models to the multibound view model map. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent whose injector fills
 * that activity's @Inject fields when AndroidInjection is called for it. Each @Binds @IntoMap
 * method puts a provider of the concrete view model under its class in the Map<Class<? extends
 * ViewModel>, Provider<ViewModel>> keyed by ViewModelKey. The methods are abstract and never
 * called: Dagger reads only their declarations at compile time, and none of this takes effect
 * until a component includes the module.
 */
package com.mobile.banking.core.injection.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The injectors and view models of the Thai payments' screens.
 */
@Module
public abstract class PlaceholderBase {

    /**
     * The injector is bound to the exact returned class, so the activity that is launched and
     * injected must be this class; injecting a superclass or subclass instead finds no factory,
     * and dagger.android throws. No modules are listed, so the generated subcomponent adds no
     * bindings of its own, and the activity sees only those of the enclosing component.
     */
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.bahtnet.BahtnetActivity_ bahtnetActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.bahtnet.BahtnetMoreActivity bahtnetMoreActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.bahtnet.BahtnetSummaryActivity bahtnetSummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.billPayment.BillPaymentActivity_ billPaymentActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.billPayment.BillPaymentInformationActivity_ billPaymentInformationActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.billPayment.BillPaymentMoreActivity billPaymentMoreActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.billPayment.BillPaymentSummaryActivity billPaymentSummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.billPayment.BillPaymentDetailsActivity billPaymentDetailsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.billPayment.chooseBiller.ChooseBillerActivity_ chooseBillerActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.chooseServiceType.ChooseServiceTypeActivity_ chooseServiceTypeActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.directCredit.DirectCreditActivity directCreditActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.directCredit.DirectCreditMoreActivity directCreditMoreActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.directCredit.DirectCreditPaySomeoneNewActivity_ directCreditPaySomeoneNewActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.directCredit.DirectCreditSummaryActivity directCreditSummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.orft.OrftActivity_ orftActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.orft.OrftMoreActivity orftMoreActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.orft.OrftPaySomeoneNewActivity_ orftPaySomeoneNewActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.orft.OrftPaymentSummaryActivity orftPaymentSummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.smartCredit.PaySomeoneNewActivity_ paySomeoneNewActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.promptPay.PromptPayActivity_ promptPayActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.promptPay.PromptPayChooseToActivity_ promptPayChooseToActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.promptPay.PromptPaySummaryActivity promptPaySummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.promptPay.PromptPayDetailsActivity promptPayDetailsActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditActivity_ smartCreditActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditMoreActivity smartCreditMoreActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditSummaryActivity smartCreditSummaryActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.chooseCounterparty.ThaiPaymentsChooseCounterpartyActivity_ thaiPaymentsChooseCounterpartyActivity();
    @ContributesAndroidInjector
    abstract com.mobile.banking.thaipayments.ui.base.details.CounterpartyPaymentDetailsActivity counterpartyPaymentDetailsActivity();
    /**
     * The one entry from outside the Thai payments packages. It gets its injector the same way, so
     * it is injectable only where this module is installed.
     */
    @ContributesAndroidInjector
    abstract com.mobile.banking.scb.ui.accounts.operations.details.ScbOperationDetailsActivity scbOperationDetailsActivity();

    @Binds
    @IntoMap
    @com.mobile.banking.core.di.activities.ViewModelKey(com.mobile.banking.thaipayments.ui.accountinfo.AccountInfoViewModel.class)
    abstract ViewModel bindAccountInfoViewModel(com.mobile.banking.thaipayments.ui.accountinfo.AccountInfoViewModel viewModel);
    /**
     * The key and the parameter type name the same class, since the map is looked up by the class
     * a screen asks for.
     */
    @Binds
    @IntoMap
    @com.mobile.banking.core.di.activities.ViewModelKey(com.mobile.banking.thaipayments.ui.billPayment.chooseBiller.ChooseBillerViewModel.class)
    abstract ViewModel bindChooseBillerViewModel(com.mobile.banking.thaipayments.ui.billPayment.chooseBiller.ChooseBillerViewModel viewModel);
    @Binds
    @IntoMap
    @com.mobile.banking.core.di.activities.ViewModelKey(com.mobile.banking.thaipayments.ui.base.details.viewmodel.PaymentDetailsViewModel.class)
    abstract ViewModel bindPaymentDetailsViewModel(com.mobile.banking.thaipayments.ui.base.details.viewmodel.PaymentDetailsViewModel viewModel);
    @Binds
    @IntoMap
    @com.mobile.banking.core.di.activities.ViewModelKey(com.mobile.banking.thaipayments.ui.paymenttypes.PaymentTypesViewModel.class)
    abstract ViewModel bindPaymentTypesViewModel(com.mobile.banking.thaipayments.ui.paymenttypes.PaymentTypesViewModel viewModel);
}
