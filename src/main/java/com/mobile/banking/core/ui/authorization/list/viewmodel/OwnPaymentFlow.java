/*
 * Handles orders whose internal type PaymentUtils.isOat accepts: it loads their own-payment
 * details and opens OwnPaymentDetailsActivity once they arrive. start rebuilds the view model's
 * LiveData and observes it through a new StateViewController. That controller's showContent
 * launches the details screen and hides the loading state.
 */
package com.mobile.banking.core.ui.authorization.list.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.details.own.OwnPaymentDetailsResponse;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.ui.payments.ownPayment.OwnPaymentDetailsActivity;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.payments.PaymentUtils;
import com.mobile.banking.core.util.views.StateViewController;

import javax.inject.Inject;

public class OwnPaymentFlow extends BaseAuthorizationFlow<OwnPaymentViewModel> {

    @Inject
    public OwnPaymentFlow(final ViewModelProvider.Factory viewModelFactory) {
        super(viewModelFactory, OwnPaymentViewModel.class);
    }

    @Override
    protected boolean isValid(final OrderDetailsResponse details) {
        return PaymentUtils.isOat(details.getInternalType());
    }

    @Override
    public void start(final BaseActivity activity) {
        // reload must come before observe, because it replaces the LiveData that getPaymentDetails
        // returns.
        viewModel.reload();
        // createDetailsObserver() runs once here, when the method reference is made, so each start
        // attaches one new controller.
        viewModel.getPaymentDetails().observe(activity, createDetailsObserver()::render);
    }

    @Override
    protected void observeDetails() {
        // Removes the bound activity's observers from the current LiveData, so a second order
        // handled in the same activity does not keep the previous observer.
        if (activityRef != null && activityRef.get() != null) {
            viewModel.getPaymentDetails().removeObservers(getActivity());
        }
    }

    private StateViewController<OwnPaymentDetailsResponse> createDetailsObserver() {
        return new StateViewController<OwnPaymentDetailsResponse>(getActivity()) {
            @Override
            protected void showContent(final OwnPaymentDetailsResponse details) {
                final BaseActivity activity = OwnPaymentFlow.this.getActivity();
                activity.startActivity(
                        BasePaymentsDetailsActivity.newIntent(
                                activity, viewModel.getOrderDetails(), details, OwnPaymentDetailsActivity.class));
                activity.hideLoading();
            }
        };
    }
}
