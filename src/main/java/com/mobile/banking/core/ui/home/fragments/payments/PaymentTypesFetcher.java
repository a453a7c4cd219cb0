/*
 * Requests the available payment types for an activity and reacts to the result. On each fetch it
 * binds to the activity's PaymentTypesViewModel, moves its observer off any previously bound
 * activity, and pushes a PaymentRequest built from the caller's options. If only one type comes
 * back, it goes straight to the navigator chain along with the details and reference from the last
 * request. If several come back, they go to the activity's onTypesLoaded. createTypesObserver is
 * package-private, so a wrapper such as PaymentTypeController can replace this behaviour.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.core.data.payments.request.PaymentRequest;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.StateViewController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentTypesFetcher {

    /**
     * Weak reference to the bound activity; protected so the wrapper in PaymentTypeController can
     * read it.
     */
    protected WeakReference<BaseActivity> activityRef;

    private PaymentTypesViewModel viewModel;

    private PaymentNavigator navigator;

    private ViewModelProvider.Factory viewModelFactory;

    @Inject
    public PaymentTypesFetcher(ViewModelProvider.Factory viewModelFactory,
                               PaymentNavigator<?> navigator) {
        this.navigator = navigator;
        this.viewModelFactory = viewModelFactory;
    }

    public <T extends BaseActivity & PaymentTypesListener & PaymentNavigator.PaymentRequestListener> void
    fetch(T activity, boolean withoutControlCheck) {
        fetchWithOptions(activity, withoutControlCheck, null, null);
    }

    public <T extends BaseActivity & PaymentTypesListener & PaymentNavigator.PaymentRequestListener> void
    fetchWithMessage(T activity, boolean withoutControlCheck, String message) {
        // The message is passed in the accountId position and ends up as the request's reference.
        fetchWithOptions(activity, withoutControlCheck, null, message);
    }

    public <T extends BaseActivity & PaymentTypesListener & PaymentNavigator.PaymentRequestListener> void
    fetchWithDetails(T activity, boolean withoutControlCheck, CounterpartyResponse.Counterparty details) {
        // The details are stored as the request's status and read back when a single type is
        // opened directly.
        fetchWithOptions(activity, withoutControlCheck, details, null);
    }

    private <T extends BaseActivity & PaymentTypesListener & PaymentNavigator.PaymentRequestListener> void
    fetchWithOptions(T activity, boolean withoutControlCheck, CounterpartyResponse.Counterparty details, String accountId) {
        // Fails before any state changes if the activity is null.
        Objects.requireNonNull(activity);
        BaseActivity currentActivity = activityRef != null ? activityRef.get() : null;
        // Rebinding happens only for a new or collected activity; repeated fetches from the same
        // activity reuse the existing observer.
        if (currentActivity == null || currentActivity != activity) {
            // Observers must be removed before viewModel is replaced, because after that the old
            // view model can no longer be reached.
            detachActivity(currentActivity);
            activityRef = new WeakReference<>(activity);
            // Each activity has its own ViewModelStore, so each activity gets its own view model
            // and request history.
            viewModel = ViewModelProviders.of(activity, viewModelFactory).get(PaymentTypesViewModel.class);

            viewModel.getTypes().observe(activity, createTypesObserver()::render);
        }
        // Setting the request fires the view model's switchMap, so every fetch makes a new types
        // request, even for the same activity.
        viewModel.requestTypes(buildRequest(withoutControlCheck, details, accountId));
    }

    private void detachActivity(BaseActivity currentActivity) {
        if (currentActivity != null) {
            viewModel.getTypes().removeObservers(currentActivity);
        }
    }

    private PaymentRequest buildRequest(boolean approved,
                                        CounterpartyResponse.Counterparty details,
                                        String message) {
        // Reference takes the message or account id, comment takes the company id, status takes
        // the counterparty details, and approved takes withoutControlCheck.
        return PaymentRequest.builder()
                .setReference(message)
                .setComment(viewModel.getUserId())
                .setStatus(details)
                .setApproved(approved)
                .build();
    }

    StateViewController<PaymentsTypesResponse> createTypesObserver() {
        return new StateViewController<PaymentsTypesResponse>(getActivity()) {
            @Override
            protected void showContent(PaymentsTypesResponse paymentsTypesResponse) {
                BaseActivity activity = PaymentTypesFetcher.this.getActivity();
                ArrayList<PaymentsTypesResponse.PaymentType> types = paymentsTypesResponse.getPaymentTypes();
                // With only one type available the payment is opened right away.
                if (ValueUtils.hasSingleElement(types)) {
                    PaymentsTypesResponse.PaymentType type = types.get(0);
                    // This is the latest request set through requestTypes, so its status and
                    // reference belong to the fetch that produced this result.
                    PaymentRequest request = viewModel.getRequest();
                    // The stored reference is passed as the account id argument.
                    navigator.requestPayment(activity, type, request.getStatus(), request.getReference());
                } else {
                    ((PaymentTypesListener) activity).onTypesLoaded(types);
                    // Loading is hidden only in this branch; in the single-type branch the
                    // navigator hides it after handling the payment.
                    activity.hideLoading();
                }
            }
        };
    }

    protected BaseActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    protected boolean isPaymentEnabled() {
        // Reads the flag from the bound view model, so it throws NullPointerException before the
        // first fetch.
        return viewModel.isPaymentEnabled();
    }

    public interface PaymentTypesListener {

        void onTypesLoaded(ArrayList<PaymentsTypesResponse.PaymentType> paymentTypes);
    }
}
