/*
 * Lets the user pick a counterparty for a Thai payment, and for direct credit first checks the
 * account with the server. createIntent packs the launch arguments into extras that
 * ThaiPaymentsChooseCounterpartyActivity_ reads back into inherited fields. For direct credit,
 * navigateToPreLoginError goes through onCounterpartyClick to a requestTransfer call: success
 * hands the counterparty to onItemClick, and failure goes to checkConnectivity. The
 * pay-someone-new action in installCrashHandler either closes with result 1 or opens a
 * type-specific entry screen under request code 59999.
 */
package com.mobile.banking.thaipayments.ui.chooseCounterparty;

import android.content.Context;
import android.content.Intent;

import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.ui.payments.chooseCounterparty.PaymentsChooseCounterpartyActivity;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditPaySomeoneNewActivity;
import com.mobile.banking.thaipayments.ui.orft.OrftPaySomeoneNewActivity;
import com.mobile.banking.thaipayments.ui.smartCredit.PaySomeoneNewActivity_;

import javax.inject.Inject;

public class ThaiPaymentsChooseCounterpartyActivity extends PaymentsChooseCounterpartyActivity {

    /**
     * The three injected fields are package-private, so the static setters in
     * ThaiPaymentsChooseCounterpartyInjector, which is in the same package, can assign them
     * directly.
     */
    @Inject
    PaymentTypeRouter paymentRouter;
    @Inject
    PaymentRepository counterpartyRepository;
    @Inject
    BankAccountHolder counterpartyRequest;

    /**
     * Targets the ThaiPaymentsChooseCounterpartyActivity_ subclass, because that class reads the
     * extras. Each key here must match one in its readExtras, where for example
     * COUNTERPARTY_TYPE_KEY becomes currencyCode and SOMEONE_NEW_MODE_KEY becomes flagValue.
     */
    public static Intent createIntent(Context context, CounterpartyResponse.Counterparty someoneNewDataProvider, String sourceAccountNumber, String currencyCode, String counterpartyFilter, boolean showFooter, boolean footerVisible) {
        Intent intent = new Intent(context, ThaiPaymentsChooseCounterpartyActivity_.class);
        intent.putExtra("SOMEONE_NEW_DATA_KEY", someoneNewDataProvider);
        intent.putExtra("COMPANY_ID_KEY", sourceAccountNumber);
        intent.putExtra("COUNTERPARTY_TYPE_KEY", currencyCode);
        intent.putExtra("DEBITED_ACCOUNT_ID_KEY", counterpartyFilter);
        intent.putExtra("SOMEONE_NEW_MODE_KEY", showFooter);
        intent.putExtra("SHOW_PAY_SOMEONE_NEW", footerVisible);
        return intent;
    }

    @Override
    protected void navigateToPreLoginError(CounterpartyResponse.Counterparty counterparty, int position) {
        showLoading();
        // Only direct credit checks the account before selection; every other payment type selects
        // the counterparty straight away.
        if (paymentRouter.isDirectCredit(currencyCode)) {
            onCounterpartyClick(counterparty);
        } else {
            onItemClick(counterparty);
        }
    }

    @Override
    protected void installCrashHandler() {
        if (ClickGuard.isBlocked()) return;
        // When flagValue is set, no new-recipient screen opens: the activity ends with result code
        // 1 and an empty intent.
        if (flagValue) {
            setResult(1, new Intent());
            finish();
        } else if (paymentRouter.isSmartCredit(currencyCode) || paymentRouter.isBahtnet(currencyCode)) {
            startActivityForResult(PaySomeoneNewActivity_.newIntent(this, null, sourceAccountNumber,
                    currencyCode, recipientFilter, flagValue, footerVisible), 59999);
        } else if (paymentRouter.isDirectCredit(currencyCode)) {
            startActivityForResult(DirectCreditPaySomeoneNewActivity.createIntent(this, null, sourceAccountNumber,
                    currencyCode, recipientFilter, flagValue, footerVisible), 59999);
        } else if (paymentRouter.isOrft(currencyCode)) {
            startActivityForResult(OrftPaySomeoneNewActivity.createIntent(this, null, sourceAccountNumber,
                    currencyCode, recipientFilter, flagValue, footerVisible), 59999);
        }
    }

    // Checks the counterparty's account before the counterparty is selected.
    private void onCounterpartyClick(CounterpartyResponse.Counterparty counterparty) {
        // The only caller runs this after isDirectCredit returned true, so bankBIC is null on that
        // path; the counterparty name would be sent as the BIC only for other types.
        String bankBIC = paymentRouter.isDirectCredit(currencyCode) ? null : counterparty.getName();
        // The company ID comes from someoneNewDataProvider's profile data, while the account
        // number comes from the chosen counterparty.
        getDataComponent().subscribe(counterpartyRepository.requestTransfer(counterpartyRequest, currencyCode,
                someoneNewDataProvider.getProfileData().getPersonalData().getCompanyId(), counterparty.getAccountNumber(), bankBIC,
                null, null), bankAccount -> onFetchSucceeded(counterparty, bankAccount), error -> checkConnectivity(error));
    }

    /**
     * The returned account is not used; a successful response only confirms the account before the
     * counterparty is handed on.
     */
    private void onFetchSucceeded(CounterpartyResponse.Counterparty counterparty, BankAccount bankAccount) {
        onItemClick(counterparty);
    }

    private void checkConnectivity(HttpException error) {
        // A 422 whose message is payments.unknown-account-number gets the account-verification
        // snackbar. Any other code or message, for example a 500, goes to the generic onError, and
        // loading is hidden in both cases.
        if (error.getCode() == 422 && "payments.unknown-account-number".equals(error.getErrorMessage())) {
            showErrorSnackbar(getString(R.string.direct_credit_account_verification_error));
        } else {
            onError((Throwable) error);
        }
        hideLoading();
    }
}
