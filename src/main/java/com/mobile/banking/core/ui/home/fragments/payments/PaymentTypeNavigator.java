/*
 * Navigator for the payment types that PaymentUtils.isOatType accepts; it drives an
 * AccountPaymentViewModel. When bound to an activity it observes three outputs. The account list
 * turns AccountAccessException errors into a snackbar or a silent stop. The working-days summary
 * is rendered by a plain StateViewController. The final request is handed to the listener, and
 * then the loading indicator is hidden.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.payments.PaymentUtils;
import com.mobile.banking.core.util.views.StateViewController;

import javax.inject.Singleton;

import kotlin.Triple;

@Singleton
public class PaymentTypeNavigator extends PaymentNavigator<AccountPaymentViewModel> {

    public PaymentTypeNavigator(ViewModelProvider.Factory viewModelFactory) {
        super(viewModelFactory, AccountPaymentViewModel.class);
    }

    @Override
    protected boolean isSupported(PaymentsTypesResponse.PaymentType type) {
        // Only the type code is checked; any other type is forwarded to the next navigator.
        return PaymentUtils.isOatType(type.getCode());
    }

    @Override
    public void bindActivity(BaseActivity activity) {
        // The activity is the lifecycle owner for each observer, and these observers are what keep
        // the view model's lazy LiveData chains running.
        viewModel.getAccounts().observe(activity, createAccountsObserver()::render);
        // No overrides, so the summary gets only the default state handling; its success value is
        // not used here.
        viewModel.getSummary().observe(activity, new StateViewController<WorkingDays>(getActivity())::render);
        viewModel.getRequests().observe(activity, this::submitPayment);
    }

    private StateViewController<AccountNamesResponse> createAccountsObserver() {
        return new StateViewController<AccountNamesResponse>(getActivity()) {
            @Override
            protected void showErrorOrFallback(Throwable error) {
                if (error instanceof AccountAccessException) {
                    // When the flag is false, loading stops without any message.
                    if (((AccountAccessException) error).isNoAccess()) {
                        PaymentTypeNavigator.this.getActivity()
                                .showErrorSnackbar(PaymentTypeNavigator.this.getActivity()
                                        .getString(R.string.payment_no_access_to_account_error));
                    }
                    PaymentTypeNavigator.this.getActivity().hideLoading();
                } else {
                    super.showErrorOrFallback(error);
                }
            }
        };
    }

    private void submitPayment(Triple<PaymentsTypesResponse.PaymentType,
            CounterpartyResponse.Counterparty, String> request) {
        // The listener is read at delivery time, so the result goes to whichever listener
        // dispatched the latest request.
        getListener().onPaymentRequested(request.getFirst(), request.getSecond(), request.getThird());
        getActivity().hideLoading();
    }
}
