/*
 * Chains handlers that each open a details screen for one kind of order. process asks isValid
 * whether this flow takes the order, and otherwise passes it to the flow set with setNextFlow. A
 * flow that takes the order binds to the activity and gets its view model from the activity-scoped
 * ViewModelProvider. It then lets the subclass reset its observers and start, and finally hands
 * over the order.
 */
package com.mobile.banking.core.ui.authorization.list.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.util.base.BaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseAuthorizationFlow<V extends OrderDetailsViewModel> {
    private BaseAuthorizationFlow nextFlow;
    private Class<V> viewModelClass;
    protected WeakReference<BaseActivity> activityRef;
    protected ViewModelProvider.Factory viewModelFactory;
    protected V viewModel;

    public BaseAuthorizationFlow(final ViewModelProvider.Factory viewModelFactory, final Class<V> viewModelClass) {
        this.viewModelFactory = viewModelFactory;
        this.viewModelClass = viewModelClass;
    }


    /**
     * initViewModel must run first because observeDetails and start use viewModel and activityRef;
     * setOrderDetails comes last so it follows start's reload.
     */
    public void process(final BaseActivity activity, final OrderDetailsResponse orderDetails) {
        if (!isValid(orderDetails)) {
            forwardToNext(activity, orderDetails);
            return;
        }
        initViewModel(activity);
        observeDetails();
        start(activity);
        viewModel.setOrderDetails(orderDetails);
    }

    // Hands the order to the next flow in the chain; if none is left, just hides the loading state.
    private void forwardToNext(final BaseActivity activity, final OrderDetailsResponse orderDetails) {
        if (nextFlow != null) {
            nextFlow.process(activity, orderDetails);
            return;
        }

        activity.hideLoading();
    }

    private void initViewModel(final BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        // Reuses the activity's existing view model of this class, if there is one.
        viewModel = (V) ViewModelProviders.of(activity, viewModelFactory).get(viewModelClass);
    }

    protected abstract boolean isValid(final OrderDetailsResponse details);

    protected abstract void observeDetails();

    public abstract void start(final BaseActivity activity);

    /**
     * Valid only after process has handled an order; returns null once the activity has been
     * garbage-collected.
     */
    protected BaseActivity getActivity() {
        return activityRef.get();
    }

    public void setNextFlow(final BaseAuthorizationFlow nextFlow) {
        this.nextFlow = nextFlow;
    }
}
