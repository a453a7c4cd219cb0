/*
 * Models the payment-type selection flow as a chain of LiveData, where each switchMap is keyed on
 * a trigger that the previous step sets on success. A chosen type loads account names, and its
 * code then loads charges. The controller's chosen account then loads working days. For direct
 * credit with details present, a transfer lookup follows. The last successful step emits the type,
 * the details and an account id on paymentRequest.
 */
package com.mobile.banking.thaipayments.ui.paymenttypes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import kotlin.Triple;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.Account;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse.Counterparty;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.home.fragments.payments.BasePaymentViewModel;
import com.mobile.banking.core.util.payments.PaymentUtils;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import javax.inject.Inject;

public class PaymentTypesViewModel extends BasePaymentViewModel {

    private PaymentRepository paymentsDataSource;
    private PaymentTypeRouter paymentsHelper;
    private PaymentsRepository dataManager;
    private ProfileStore userData;
    /**
     * Despite its name, this carries the payment type code, set once account names load
     * successfully.
     */
    private MutableLiveData<String> accountIdTrigger;
    /**
     * Its value is never read; each set restarts the transfer lookup.
     */
    private MutableLiveData<Boolean> reloadTrigger;
    private MutableLiveData<Account> selectedAccount;
    /**
     * Final output of the chain, observed by the controller to navigate.
     */
    private MutableLiveData<Triple<PaymentsTypesResponse.PaymentType, Counterparty, String>> paymentRequest;
    private LiveData<Resource<AccountNamesResponse>> paymentTypesResult;
    private LiveData<Resource<Charges>> accountResult;
    private LiveData<Resource<BankAccount>> directCreditResult;
    private LiveData<Resource<WorkingDays>> feesResult;

    @Inject
    public PaymentTypesViewModel(
            PaymentsRepository dataManager,
            ProfileStore userData,
            PaymentRepository paymentsDataSource,
            PaymentTypeRouter paymentsHelper
    ) {
        super(dataManager);
        this.dataManager = dataManager;
        this.userData = userData;
        this.paymentsDataSource = paymentsDataSource;
        this.paymentsHelper = paymentsHelper;
        // The results are built on the trigger LiveData, so the triggers must exist before
        // initResults runs.
        initSubjects();
        initResults();
    }

    private void initSubjects() {
        accountIdTrigger = new MutableLiveData<>();
        selectedAccount = new MutableLiveData<>();
        paymentRequest = new MutableLiveData<>();
        reloadTrigger = new MutableLiveData<>();
    }

    private void initResults() {
        paymentTypesResult = createPaymentTypesResult();
        accountResult = createAccountResult();
        feesResult = createFeesResult();
        directCreditResult = createDirectCreditResult();
    }

    private LiveData<Resource<BankAccount>> createDirectCreditResult() {
        // Each value posted to reloadTrigger replaces any earlier transfer request with a fresh
        // one.
        return Transformations.switchMap(reloadTrigger, this::loadAccountOnRetry);
    }

    /**
     * The trigger value is ignored; the inherited selectedType and selectedDetails are read at
     * call time, so both must already be set.
     */
    private LiveData loadAccountOnRetry(Boolean trigger) {
        return Transformations.map(paymentsDataSource.getTransfer(
                selectedType.getCode(), getCustomerId(), selectedDetails.getId(),
                null, null, null
        ), this::emitPaymentRequest);
    }

    /**
     * Only success emits the request; loading and error resources pass through unchanged for the
     * controller to render.
     */
    private Resource emitPaymentRequest(Resource result) {
        if (result.isSuccess()) {
            paymentRequest.setValue(new Triple(selectedType, selectedDetails, resolveRecipientName()));
        }
        return result;
    }

    /**
     * Working days are looked up by the type code and the selected account's currency.
     */
    private LiveData loadFeesForAccount(Account account) {
        return Transformations.map(dataManager.getWorkingDays(selectedType.getCode(),
                account.getCurrency()), this::retryOrEmitError);
    }

    private LiveData<Resource<WorkingDays>> createFeesResult() {
        return Transformations.switchMap(selectedAccount, this::loadFeesForAccount);
    }

    /**
     * Example: on success with a direct-credit type and details set, requestRetry starts the
     * transfer lookup, and emission waits for it. For any other type, the request is emitted at
     * once. Non-success results only pass through.
     */
    private Resource retryOrEmitError(Resource result) {
        if (result.isSuccess()) {
            // Direct credit needs the extra transfer lookup before the request is emitted
            if (isPaymentAllowed()) {
                requestRetry();
            } else {
                paymentRequest.setValue(new Triple(selectedType, selectedDetails, resolveRecipientName()));
            }
        }
        return result;
    }

    public MutableLiveData<Triple<PaymentsTypesResponse.PaymentType, Counterparty, String>> getPaymentRequest() {
        return paymentRequest;
    }

    private LiveData<Resource<AccountNamesResponse>> createPaymentTypesResult() {
        // typeTrigger is inherited; a new type drops the previous account-names load.
        return Transformations.switchMap(typeTrigger, this::loadPaymentTypeFees);
    }

    private LiveData loadPaymentTypeFees(PaymentsTypesResponse.PaymentType type) {
        return Transformations.map(dataManager.getAccountNames(type.getCode(), getCustomerId()), result -> recordPaymentType(type, result));
    }

    /**
     * On success the type code, not an account id, is pushed to accountIdTrigger, which starts the
     * charges load.
     */
    private Resource recordPaymentType(PaymentsTypesResponse.PaymentType type, Resource result) {
        if (result.isSuccess()) {
            accountIdTrigger.setValue(type.getCode());
        }
        return result;
    }

    public LiveData<Resource<AccountNamesResponse>> getPaymentTypesResult() {
        return paymentTypesResult;
    }

    private LiveData loadAccount(String accountId) {
        return paymentsDataSource.getStatus(accountId);
    }

    private LiveData<Resource<Charges>> createAccountResult() {
        return Transformations.switchMap(accountIdTrigger, this::loadAccount);
    }

    public LiveData<Resource<Charges>> getAccountResult() {
        return accountResult;
    }

    /**
     * May return null; the controller treats null as having no access to an account.
     */
    public Account resolveSelectedAccount() {
        return PaymentUtils.findDefaultSourceAccountFromSelection(userData, getSelectedPaymentType());
    }

    /**
     * Null until the first account-names result has been emitted.
     */
    private AccountNamesResponse getSelectedPaymentType() {
        return paymentTypesResult.getValue() != null ? paymentTypesResult.getValue().getData() : null;
    }


    public boolean isPaymentAllowed() {
        // Short-circuits: with no details it returns false without reading selectedType.
        return selectedDetails != null &&
                paymentsHelper.isDirectCredit(selectedType.getCode());
    }

    private String getCustomerId() {
        // The company id serves as the customer id in both the account-names and transfer calls.
        return userData.getProfileData().getPersonalData().getCompanyId();
    }

    public void selectAccount(Account account) {
        selectedAccount.setValue(account);
    }

    /**
     * Example: selectedAccountId "A1" gives "A1". If it is null and the default account's id is
     * "B2", the result is "B2". If both are missing, the result is null.
     */
    private String resolveRecipientName() {
        if (selectedAccountId != null) {
            return selectedAccountId;
        }
        final Account account = resolveSelectedAccount();
        if (account != null) {
            return account.getId();
        }
        return null;
    }

    public LiveData<Resource<WorkingDays>> getFeesResult() {
        return feesResult;
    }

    public LiveData<Resource<BankAccount>> getDirectCreditResult() {
        return directCreditResult;
    }

    public void requestRetry() {
        // LiveData dispatches every setValue even when the value is unchanged, so repeated calls
        // each reload.
        reloadTrigger.setValue(true);
    }
}
