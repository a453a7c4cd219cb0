/*
 * Connects the payment-type screen's view model to the hosting activity. It observes each result
 * stream and renders loading and error states through StateViewController. When the chain ends in
 * a finished selection, it calls the navigation listener. The fee observer's content step passes
 * the chosen source account back into the view model, so one stream's success starts the next
 * request. The triple that the view model emits last is handed to the listener.
 */
package com.mobile.banking.thaipayments.ui.paymenttypes;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Triple;

import com.mobile.banking.resources.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.core.util.views.StateViewController;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditErrorHandlerKt;

public class PaymentTypesController extends PaymentNavigator<PaymentTypesViewModel> {

    /**
     * The only use of the router is to decide which payment types are supported.
     */
    private final PaymentTypeRouter paymentTypeRouter;

    public PaymentTypesController(ViewModelProvider.Factory VMFactory, PaymentTypeRouter paymentTypeRouter) {
        super(VMFactory, PaymentTypesViewModel.class);
        this.paymentTypeRouter = paymentTypeRouter;
    }

    /**
     * Support depends on the type code alone: a type is supported exactly when the router knows
     * its code.
     */
    @Override
    protected boolean isSupported(PaymentsTypesResponse.PaymentType type) {
        return paymentTypeRouter.isKnownType(type.getCode());
    }

    /**
     * Every result here is a switchMap-derived LiveData, which only loads while it has an active
     * observer. Leaving out any of these observe calls therefore stalls every step after it in the
     * chain.
     */
    @Override
    public void bindActivity(BaseActivity activity) {
        viewModel.getPaymentTypesResult()
                .observe(activity, new StateViewController<AccountNamesResponse>(getActivity())::render);

        // Charges go to the custom observer, whose success path picks the source account and so
        // starts the working-days load.
        viewModel.getAccountResult()
                .observe(activity, createFeesObserver()::render);

        viewModel.getFeesResult()
                .observe(activity, new StateViewController<WorkingDays>(getActivity())::render);

        // Direct-credit failures are also passed to the shared direct-credit error handler.
        viewModel.getDirectCreditResult()
                .observe(activity, createDirectCreditObserver()::render);

        viewModel.getPaymentRequest()
                .observe(activity, dispatchPaymentRequest());
    }

    /**
     * Last step of the flow: forwards the type, the counterparty and the account id string from
     * the triple, then clears the loading indicator that earlier steps left showing.
     */
    private Observer<Triple<PaymentsTypesResponse.PaymentType, Counterparty, String>> dispatchPaymentRequest() {
        return paymentRequest -> {
            getListener().onPaymentRequested(paymentRequest.getFirst(), paymentRequest.getSecond(), paymentRequest.getThird());
            getActivity().hideLoading();
        };
    }

    private StateViewController<Charges> createFeesObserver() {
        return new StateViewController<Charges>(getActivity()) {
            @Override
            protected void showContent(Charges charges) {
                final BaseActivity activity = PaymentTypesController.this.getActivity();
                final Account account = PaymentTypesController.this.viewModel.resolveSelectedAccount();
                // With no usable account no later step will run, so the loading indicator is
                // hidden here along with the error.
                if (account == null) {
                    activity.showErrorSnackbar(activity.getString(R.string.payment_no_access_to_account_error));
                    activity.hideLoading();
                } else {
                    // Setting the account triggers the working-days request in the view model.
                    PaymentTypesController.this.viewModel.selectAccount(account);
                }
            }

        };
    }

    private StateViewController<BankAccount> createDirectCreditObserver() {
        return new StateViewController<BankAccount>(getActivity()) {
            @Override
            protected void showErrorOrFallback(Throwable e) {
                // Base rendering of the error runs first, then the error goes to the direct-credit
                // handler as an HttpException.
                super.showErrorOrFallback(e);
                DirectCreditErrorHandlerKt.handleAccountError(PaymentTypesController.this.getActivity(), (HttpException) e);
            }
        };
    }


}
