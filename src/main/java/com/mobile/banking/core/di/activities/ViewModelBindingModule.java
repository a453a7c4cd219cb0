package com.mobile.banking.core.di.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.ui.accounts.operations.AccountOperationsViewModel;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsExportViewModel;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsViewModel;
import com.mobile.banking.core.ui.activation.devicecheck.ImeiViewModel;
import com.mobile.banking.core.ui.authorization.list.AuthorizationViewModel;
import com.mobile.banking.core.ui.authorization.list.items.AuthorizationItemsViewModel;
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
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentItemViewModel;
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentViewModel;
import com.mobile.banking.core.util.safetynet.SafetyNetViewModel;
import com.mobile.banking.core.util.f.ViewModelFactory;
import com.mobile.banking.core.util.wear.WearViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelBindingModule {

    /**
     * Anything that injects ViewModelProvider.Factory receives the ViewModelFactory binding.
     * ViewModelFactory needs its own binding in the graph.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory viewModelFactory);

    /**
     * Dagger ignores method names. This method binds AccountOperationsViewModel, whatever its name
     * says, because only the parameter and return types define a binding.
     */
    @Binds
    abstract ViewModel bindAccountDetailsViewModel(AccountOperationsViewModel viewModel);

    @Binds
    abstract ViewModel bindOperationDetailsExportViewModel(OperationDetailsExportViewModel viewModel);

    /**
     * The bound type here is OperationDetailsViewModel, and renaming the method would leave the
     * graph unchanged.
     */
    @Binds
    abstract ViewModel bindAccountDetailsEditViewModel(OperationDetailsViewModel viewModel);

    @Binds
    abstract ViewModel bindActivationViewModel(ImeiViewModel viewModel);

    @Binds
    abstract ViewModel bindAuthorizationItemsViewModel(AuthorizationItemsViewModel viewModel);

    @Binds
    abstract ViewModel bindAuthorizationListItemViewModel(AuthorizationViewModel viewModel);

    @Binds
    abstract ViewModel bindPackageOrdersViewModel(PackageOrdersViewModel viewModel);

    @Binds
    abstract ViewModel bindAuthorizationSummaryViewModel(AuthorizationSummaryViewModel viewModel);

    @Binds
    abstract ViewModel bindContextMessageViewModel(ContextMessageViewModel viewModel);

    @Binds
    abstract ViewModel bindCounterpartiesViewModel(CounterpartiesViewModel viewModel);

    @Binds
    abstract ViewModel bindAccountPaymentViewModel(AccountPaymentViewModel viewModel);

    @Binds
    abstract ViewModel bindHomeFragmentItemViewModel(PaymentTypesViewModel viewModel);

    @Binds
    abstract ViewModel bindEventsViewModel(EventsViewModel viewModel);

    @Binds
    abstract ViewModel bindNotificationsViewModel(NotificationsViewModel viewModel);

    @Binds
    abstract ViewModel bindBasePaymentsDetailsViewModel(BasePaymentsDetailsViewModel viewModel);

    @Binds
    abstract ViewModel bindPaymentsMoreViewModel(PaymentsMoreViewModel viewModel);

    @Binds
    abstract ViewModel bindPaymentSummaryViewModel(PaymentSummaryViewModel viewModel);

    @Binds
    abstract ViewModel bindOwnPaymentViewModel(OwnPaymentViewModel viewModel);

    @Binds
    abstract ViewModel bindOwnPaymentItemViewModel(OwnPaymentItemViewModel viewModel);

    @Binds
    abstract ViewModel bindSafetyNetViewModel(SafetyNetViewModel viewModel);

    @Binds
    abstract ViewModel bindWearViewModel(WearViewModel viewModel);
}
