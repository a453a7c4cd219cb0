/*
 * Implements a chain of responsibility for opening payments. Each navigator checks whether it
 * supports a payment type and otherwise hands the request to nextNavigator; an
 * IllegalStateException is thrown at the end of the chain. A navigator that supports the type
 * keeps weak references to the current activity and listener. It gets its view model from that
 * activity's ViewModelStore and lets the subclass bind observers once per activity. The request is
 * then delivered by calling select() on the view model. Requests from fragments and from
 * activities both go through the same dispatch.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStores;

import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class PaymentNavigator<T extends BasePaymentViewModel> {

    /**
     * Weak so that a long-lived navigator does not keep a closed activity in memory; get() may
     * return null.
     */
    protected WeakReference<BaseActivity> activityRef;

    private WeakReference<PaymentRequestListener> listenerRef;

    protected ViewModelProvider.Factory viewModelFactory;

    private Class<T> viewModelClass;

    protected T viewModel;

    private PaymentNavigator nextNavigator;

    /**
     * Activities whose observers are already bound. Weak keys let entries drop out when an
     * activity is collected, and the set stops bindActivity from registering the same observers
     * twice.
     */
    private final Set<BaseActivity> boundActivities = Collections.newSetFromMap(new WeakHashMap<>());

    public PaymentNavigator(ViewModelProvider.Factory viewModelFactory, Class<T> viewModelClass) {
        this.viewModelFactory = viewModelFactory;
        this.viewModelClass = viewModelClass;
    }

    public <N extends BaseFragment & PaymentRequestListener> void requestPaymentFromProvider(
            N source, PaymentsTypesResponse.PaymentType paymentType,
            CounterpartyResponse.Counterparty details, String accountId) {
        // The host activity owns the view model, while the fragment itself is the listener that
        // receives the result.
        dispatchPayment((BaseActivity) source.getActivity(), source, paymentType, details, accountId);
    }

    public <M extends BaseActivity & PaymentRequestListener> void requestPayment(
            M source, PaymentsTypesResponse.PaymentType paymentType,
            CounterpartyResponse.Counterparty details, String accountId) {
        dispatchPayment(source, source, paymentType, details, accountId);
    }

    private void dispatchPayment(BaseActivity source, PaymentRequestListener listener,
                                 PaymentsTypesResponse.PaymentType paymentType,
                                 CounterpartyResponse.Counterparty details, String accountId) {
        // Types this navigator does not handle are passed on to the next one.
        if (!isSupported(paymentType)) {
            forwardPayment(source, listener, paymentType, details, accountId);
            return;
        }
        // Example: a second request from the same activity skips re-attachment and only calls
        // select() on the existing view model.
        if (isDifferentActivity(source)) {
            // Must run before attachActivity, which overwrites activityRef; after that the
            // previous activity can no longer be reached.
            clearViewModel();
            attachActivity(source, listener);
            // add returns false for an activity that was already bound, for example when returning
            // to an earlier screen, so its observers are not added again.
            if (boundActivities.add(source)) {
                bindActivity(source);
            }
        }
        // viewModel is set at this point because the first supported request always passes through
        // attachActivity.
        viewModel.select(paymentType, details, accountId);
    }

    // Drops the view models kept for the previously attached activity once it is finishing.
    private void clearViewModel() {
        // Skipped when no activity was attached, it has been collected, or it is still in use.
        if (activityRef != null && activityRef.get() != null && activityRef.get().isFinishing()) {
            // Clearing the store calls onCleared on every view model that activity holds, not only
            // this navigator's.
            ViewModelStores.of(activityRef.get()).clear();
        }
    }

    protected abstract boolean isSupported(PaymentsTypesResponse.PaymentType type);

    private void forwardPayment(BaseActivity source, PaymentRequestListener listener,
                                PaymentsTypesResponse.PaymentType paymentType,
                                CounterpartyResponse.Counterparty details, String accountId) {
        if (nextNavigator != null) {
            nextNavigator.dispatchPayment(source, listener, paymentType, details, accountId);
        } else {
            // Reached when no navigator in the chain supports the type.
            throw new IllegalStateException("There are no NewPaymentNavigator to handle this type of request.");
        }
    }

    private boolean isDifferentActivity(BaseActivity source) {
        // Also true when the previous activity has been garbage collected, because get() then
        // returns null.
        return activityRef == null || activityRef.get() != source;
    }

    private void attachActivity(BaseActivity activity, PaymentRequestListener listener) {
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(listener);

        // The provider returns the instance keyed by viewModelClass for this activity, creating it
        // through viewModelFactory only if none exists yet.
        viewModel = (T) ViewModelProviders.of(activity, viewModelFactory).get(viewModelClass);
    }

    /**
     * Called once per activity, right after attachActivity, so viewModel and getActivity() already
     * refer to that activity.
     */
    public abstract void bindActivity(BaseActivity activity);

    public void setNextNavigator(PaymentNavigator nextNavigator) {
        // Navigators are linked by hand; the last one in the chain leaves this null.
        this.nextNavigator = nextNavigator;
    }

    protected BaseActivity getActivity() {
        // Null both before any activity is attached and after the attached activity has been
        // collected.
        return activityRef != null ? activityRef.get() : null;
    }

    protected PaymentRequestListener getListener() {
        return listenerRef != null ? listenerRef.get() : null;
    }

    public interface PaymentRequestListener {

        void onPaymentRequested(PaymentsTypesResponse.PaymentType paymentType,
                                CounterpartyResponse.Counterparty details,
                                String accountId);
    }
}
