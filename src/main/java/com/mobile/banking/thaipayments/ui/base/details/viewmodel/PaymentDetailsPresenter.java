/*
 * Drives the payment-details flow for an activity. It accepts an order only if the router knows
 * the order's type, observes the three LiveData outputs of PaymentDetailsViewModel, and opens the
 * details screen that matches the payment type once the combined bundle arrives. The view model
 * does all fetching, while this class only renders load state and navigates. start rebuilds the
 * view model's outputs and attaches the observers, and observeDetails detaches them again.
 */
package com.mobile.banking.thaipayments.ui.base.details.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.authorization.list.viewmodel.BaseAuthorizationFlow;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.routing.OptionLookup;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.base.details.CounterpartyPaymentDetailsActivity;
import com.mobile.banking.thaipayments.ui.base.details.PaymentDetailsBundle;
import com.mobile.banking.thaipayments.ui.billPayment.BillPaymentDetailsActivity;
import com.mobile.banking.thaipayments.ui.promptPay.PromptPayDetailsActivity;

public class PaymentDetailsPresenter extends BaseAuthorizationFlow<PaymentDetailsViewModel> {

    /**
     * The router is used both to accept an order in isValid and to choose which screen to open.
     */
    private PaymentTypeRouter paymentTypeRouter;
    private OptionLookup optionLookup;

    public PaymentDetailsPresenter(ViewModelProvider.Factory viewModelFactory, PaymentTypeRouter paymentTypeRouter,
                                   OptionLookup optionLookup) {
        super(viewModelFactory, PaymentDetailsViewModel.class);
        this.paymentTypeRouter = paymentTypeRouter;
        this.optionLookup = optionLookup;
    }

    /**
     * An order is accepted only when the router recognises its internal type.
     */
    @Override
    protected boolean isValid(OrderDetailsResponse details) {
        return paymentTypeRouter.isKnownType(details.getInternalType());
    }

    /**
     * reload must come first, because it replaces every LiveData in the view model; observers
     * attached before it would sit on discarded objects and never fire. Observing the charges and
     * biller outputs keeps their switchMap chains active, so their current values exist when the
     * view model reads them to build the bundle.
     */
    @Override
    public void start(BaseActivity activity) {
        viewModel.reload();

        viewModel.getDetailsSource().observe(activity, response -> renderDetails(activity, response));
        viewModel.getBillSource().observe(activity, response -> renderBill(activity, response));
        viewModel.getErrorSource().observe(activity, createBundleView()::render);
    }

    /**
     * Hands each charges emission to a new StateViewController; this output is only rendered and
     * never triggers navigation.
     */
    private static void renderDetails(BaseActivity activity, Resource response) {
        new StateViewController<>(activity).render(response);
    }

    /**
     * Biller emissions are handled the same way, through a new controller on each emission.
     */
    private static void renderBill(BaseActivity activity, Resource response) {
        new StateViewController<>(activity).render(response);
    }

    /**
     * Removes all three observers, but only while the weak activity reference still holds an
     * activity; if it has been cleared, there is no owner to remove them from.
     */
    @Override
    protected void observeDetails() {
        if (activityRef != null && activityRef.get() != null) {
            viewModel.getDetailsSource().removeObservers(getActivity());
            viewModel.getBillSource().removeObservers(getActivity());
            viewModel.getErrorSource().removeObservers(getActivity());
        }
    }

    /**
     * The controller for the bundle output. On content it launches the next screen and then hides
     * the loading indicator on the current activity.
     */
    private StateViewController<PaymentDetailsBundle> createBundleView() {
        return new StateViewController<PaymentDetailsBundle>(getActivity()) {
            @Override
            protected void showContent(PaymentDetailsBundle data) {
                super.showContent(data);

                PaymentDetailsResponse details = data.getPaymentDetails();

                BaseActivity activity = PaymentDetailsPresenter.this.getActivity();
                // Bill payments also need the biller catalog, so they use their own intent
                // factory. Every other type uses the shared intent with a class chosen by
                // resolveActivityClass.
                if (paymentTypeRouter.isBillPayment(data.getOrderDetails().getInternalType())) {
                    activity.startActivity(BillPaymentDetailsActivity.createIntent(activity,
                            data.getOrderDetails(), data.getPaymentDetails(), data.getBillDetails()));
                } else {
                    Class<? extends BasePaymentsDetailsActivity> activityClass = resolveActivityClass(data.getOrderDetails().getInternalType());

                    activity.startActivity(BasePaymentsDetailsActivity.newIntent(activity,
                            data.getOrderDetails(), details, activityClass
                    ));
                }
                activity.hideLoading();
            }
        };
    }

    /**
     * Checks for bill payment first and then for PromptPay. Any other type, including one the
     * router does not recognise, falls back to the counterparty screen.
     */
    private Class<? extends BasePaymentsDetailsActivity> resolveActivityClass(String internalType) {
        if (paymentTypeRouter.isBillPayment(internalType)) {
            return BillPaymentDetailsActivity.class;
        } else if (paymentTypeRouter.isPromptPay(internalType)) {
            return PromptPayDetailsActivity.class;
        } else {
            return CounterpartyPaymentDetailsActivity.class;
        }
    }
}
