/*
 * Loads the payment types for an activity and decides whether to show the list or offer one type
 * directly. It wraps a PaymentTypesFetcher and replaces the fetcher's types observer with its own,
 * so results go to the PaymentTypesView instead of being opened automatically. When exactly one
 * type comes back and the primary feature is enabled, that type is remembered. continuePayment()
 * later sends the remembered type through the navigator chain. In every other case the stored
 * selection is cleared.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.StateViewController;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentTypeController {

    private PaymentNavigator navigator;

    private PaymentTypesFetcher fetcher;

    private PaymentsTypesResponse.PaymentType selectedType;

    @Inject
    public PaymentTypeController(ViewModelProvider.Factory viewModelFactory,
                                 PaymentNavigator<?> navigator) {
        this.navigator = navigator;
        initFetcher(viewModelFactory, navigator);
    }

    private void initFetcher(ViewModelProvider.Factory viewModelFactory, PaymentNavigator navigator) {
        // The anonymous subclass makes the fetcher register this controller's observer whenever it
        // binds to a new activity.
        fetcher = new PaymentTypesFetcher(viewModelFactory, navigator) {
            @Override
            StateViewController<PaymentsTypesResponse> createTypesObserver() {
                return PaymentTypeController.this.createTypesObserver();
            }
        };
    }

    private StateViewController<PaymentsTypesResponse> createTypesObserver() {
        // getActivity() is read when the observer is created, which happens right after the
        // fetcher stores the new activity reference.
        return new StateViewController<PaymentsTypesResponse>(getActivity()) {
            @Override
            protected void showContent(PaymentsTypesResponse paymentsTypesResponse) {
                PaymentTypesView view = PaymentTypeController.this.getView();
                ArrayList<PaymentsTypesResponse.PaymentType> types = paymentsTypesResponse.getPaymentTypes();
                // A single available type is kept so continuePayment() can open it directly.
                if (ValueUtils.hasSingleElement(types) && PaymentTypeController.this.fetcher.isPaymentEnabled()) {
                    PaymentTypeController.this.selectedType = types.get(0);
                    view.onSingleTypeAvailable();
                } else {
                    view.onTypesLoaded(types);
                    // Clearing here keeps continuePayment() from reusing a type that was picked
                    // for an earlier result.
                    PaymentTypeController.this.clearSelection();
                }
            }
        };
    }

    private void clearSelection() {
        selectedType = null;
    }

    private PaymentTypesView getView() {
        // The cast holds because loadPaymentTypes accepts only activities that implement
        // PaymentTypesView.
        return (PaymentTypesView) getActivity();
    }

    private BaseActivity getActivity() {
        // Throws NullPointerException if called before loadPaymentTypes, since only a fetch sets
        // the fetcher's activityRef.
        return fetcher.activityRef.get();
    }

    public <T extends BaseActivity & PaymentTypesView
            & PaymentNavigator.PaymentRequestListener> void loadPaymentTypes(T activity) {
        // Passes true as withoutControlCheck, which the fetcher stores as the request's approved
        // flag.
        fetcher.fetch(activity, true);
    }

    public void continuePayment() {
        if (hasSelectedType()) {
            BaseActivity activity = getActivity();
            // The loading indicator is hidden later by PaymentTypeNavigator, after the request is
            // submitted or rejected for lack of account access.
            activity.showLoading();
            // No details or account id are supplied, so AccountPaymentViewModel falls back to the
            // default source account.
            navigator.requestPayment(activity, selectedType, null, null);
        }
    }

    private boolean hasSelectedType() {
        return selectedType != null;
    }

    public interface PaymentTypesView extends PaymentTypesFetcher.PaymentTypesListener {

        void onSingleTypeAvailable();
    }
}
