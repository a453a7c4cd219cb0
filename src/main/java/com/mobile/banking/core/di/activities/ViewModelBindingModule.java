/*
 * Collects ViewModel bindings for Dagger. One method aliases ViewModelFactory as the
 * ViewModelProvider.Factory, and every other method adds one ViewModel implementation to a
 * multibound map keyed by the class given in ViewModelKey. Dagger assembles those entries into a
 * single map in whichever component installs this module, so anything requesting that map there
 * receives all of them. Adding a ViewModel means adding one more abstract method with the same
 * three annotations.
 */
package com.mobile.banking.core.di.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.ui.accounts.operations.AccountOperationsViewModel;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsExportViewModel;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsViewModel;
import com.mobile.banking.core.ui.activation.devicecheck.ImeiViewModel;
import com.mobile.banking.core.ui.authorization.list.AuthorizationViewModel;
import com.mobile.banking.core.ui.authorization.packageDetails.PackageOrdersViewModel;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryViewModel;
import com.mobile.banking.core.ui.contextMessage.ContextMessageViewModel;
import com.mobile.banking.core.ui.counterparty.fragment.CounterpartiesViewModel;
import com.mobile.banking.core.ui.home.fragments.EventsViewModel;
import com.mobile.banking.core.ui.home.fragments.payments.AccountPaymentViewModel;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypesViewModel;
import com.mobile.banking.core.ui.home.notifications.NotificationsViewModel;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsViewModel;
import com.mobile.banking.core.ui.payments.base.more.PaymentsMoreViewModel;
import com.mobile.banking.core.ui.payments.base.summary.PaymentSummaryViewModel;
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentViewModel2;
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentViewModel;
import com.mobile.banking.core.util.safetynet.SafetyNetViewModel;
import com.mobile.banking.core.util.f.ViewModelFactory;
import com.mobile.banking.core.util.wear.WearViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelBindingModule {

    /**
     * Any request for ViewModelProvider.Factory is answered with ViewModelFactory, so
     * ViewModelFactory itself must be obtainable from the graph, for example through an injectable
     * constructor.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);

    /**
     * The map entry is defined by the ViewModelKey value and the return type. The method name
     * plays no part, so it need not match the bound class.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @ViewModelKey(AccountOperationsViewModel.class)
    abstract ViewModel bindAccountDetailsViewModel(AccountOperationsViewModel viewModel);

    /**
     * As with every entry here, the parameter type must be a subtype of ViewModel and have a
     * binding in the graph, or the Dagger build fails.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(OperationDetailsExportViewModel.class)
    abstract ViewModel bindOperationDetailsExportViewModel(OperationDetailsExportViewModel viewModel);

    @Binds
    @dagger.multibindings.IntoMap
    @ViewModelKey(OperationDetailsViewModel.class)
    abstract ViewModel bindAccountDetailsEditViewModel(OperationDetailsViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(ImeiViewModel.class)
    abstract ViewModel bindActivationViewModel(ImeiViewModel viewModel);

    /**
     * This class is fully qualified because it shares its simple name with the imported
     * OwnPaymentViewModel. The two classes are different keys, so both entries coexist in the map.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(com.mobile.banking.core.ui.authorization.list.viewmodel.OwnPaymentViewModel.class)
    abstract ViewModel bindAuthorizationItemsViewModel(com.mobile.banking.core.ui.authorization.list.viewmodel.OwnPaymentViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(AuthorizationViewModel.class)
    abstract ViewModel bindAuthorizationListItemViewModel(AuthorizationViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(PackageOrdersViewModel.class)
    abstract ViewModel bindPackageOrdersViewModel(PackageOrdersViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(AuthorizationSummaryViewModel.class)
    abstract ViewModel bindAuthorizationSummaryViewModel(AuthorizationSummaryViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(ContextMessageViewModel.class)
    abstract ViewModel bindContextMessageViewModel(ContextMessageViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(CounterpartiesViewModel.class)
    abstract ViewModel bindCounterpartiesViewModel(CounterpartiesViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(AccountPaymentViewModel.class)
    abstract ViewModel bindAccountPaymentViewModel(AccountPaymentViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(PaymentTypesViewModel.class)
    abstract ViewModel bindHomeFragmentItemViewModel(PaymentTypesViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(EventsViewModel.class)
    abstract ViewModel bindEventsViewModel(EventsViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(NotificationsViewModel.class)
    abstract ViewModel bindNotificationsViewModel(NotificationsViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(BasePaymentsDetailsViewModel.class)
    abstract ViewModel bindBasePaymentsDetailsViewModel(BasePaymentsDetailsViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(PaymentsMoreViewModel.class)
    abstract ViewModel bindPaymentsMoreViewModel(PaymentsMoreViewModel viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(PaymentSummaryViewModel.class)
    abstract ViewModel bindPaymentSummaryViewModel(PaymentSummaryViewModel viewModel);

    /**
     * This entry keys the imported payments.ownPayment OwnPaymentViewModel, which is distinct from
     * the authorization-list class of the same simple name bound earlier.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(OwnPaymentViewModel.class)
    abstract ViewModel bindOwnPaymentViewModel(OwnPaymentViewModel viewModel);

    /**
     * OwnPaymentViewModel2 is a separate class and therefore a separate key, independent of both
     * OwnPaymentViewModel entries.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(OwnPaymentViewModel2.class)
    abstract ViewModel bindOwnPaymentItemViewModel(OwnPaymentViewModel2 viewModel);

    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(SafetyNetViewModel.class)
    abstract ViewModel bindSafetyNetViewModel(SafetyNetViewModel viewModel);

    /**
     * Keys must be unique across the whole map. Binding a second ViewModel under
     * WearViewModel.class, here or in another module contributing to the same map, breaks the
     * Dagger build.
     */
    @Binds

    @dagger.multibindings.IntoMap

    @ViewModelKey(WearViewModel.class)
    abstract ViewModel bindWearViewModel(WearViewModel viewModel);
}
