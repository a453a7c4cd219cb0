/*
 * Runs the account part of a payment as a chain of LiveData steps. select() in the base class sets
 * typeTrigger, which loads account names for the type code and company id. filterAccounts then
 * either pushes the default source account into configTrigger or turns the result into an
 * AccountAccessException error. The account value starts a working-days request for the selected
 * type and the account currency. When that request succeeds, a (type, details, account id) triple
 * is published on requestTrigger. The steps share selectedType, selectedDetails and
 * selectedAccountId from the base class, and they run only while observers are attached.
 */
package com.mobile.banking.core.ui.home.fragments.payments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.AccountNamesResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.schedule.WorkingDays;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.data.repository.PaymentsRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.payments.PaymentUtils;

import javax.inject.Inject;

import kotlin.Triple;

public class AccountPaymentViewModel extends BasePaymentViewModel {

    /**
     * Holds the default source account picked from the latest account list; each new value starts
     * a working-days request.
     */
    private MutableLiveData<StartupData.Account> configTrigger;

    /**
     * Receives the final payment request once working days load successfully; exposed through
     * getRequests().
     */
    private MutableLiveData<Triple<PaymentsTypesResponse.PaymentType, CounterpartyResponse.Counterparty, String>> requestTrigger;

    private LiveData<Resource<AccountNamesResponse>> accountsLiveData;

    private LiveData<Resource<WorkingDays>> summaryLiveData;

    private PaymentsRepository repository;

    private ProfileStore paymentsRepository;

    @Inject
    public AccountPaymentViewModel(PaymentsRepository repository, ProfileStore paymentsRepository) {
        super(repository);
        this.repository = repository;
        this.repository = repository;
        this.paymentsRepository = paymentsRepository;
        configTrigger = new MutableLiveData<>();
        requestTrigger = new MutableLiveData<>();
        // Both chains are built once here; the repository is called only after a trigger receives
        // a value while the resulting LiveData is observed.
        accountsLiveData = createAccountsLiveData();
        // The summary chain is fed by configTrigger, which filterAccounts fills, so working days
        // are requested only after accounts have loaded.
        summaryLiveData = createSummaryLiveData();
    }

    private LiveData<Resource<AccountNamesResponse>> createAccountsLiveData() {
        // switchMap drops the account request for an earlier type when a new type arrives, so a
        // late response for an old type is not delivered.
        return Transformations.switchMap(typeTrigger, this::fetchAccounts);
    }

    private LiveData fetchAccounts(PaymentsTypesResponse.PaymentType type) {
        // The filter runs on every emission of the repository LiveData; states other than success
        // pass through unchanged.
        return Transformations.map(repository.getAccountNames(type.getCode(), getUserId()), this::filterAccounts);
    }

    // A successful response without a usable source account is turned into an error.
    private Resource filterAccounts(Resource accountsResource) {
        if (accountsResource.isSuccess()) {
            // buildConfig is evaluated here and again in selectAccount, so it has to pick the same
            // account for the same response.
            boolean hasAccount = buildConfig((AccountNamesResponse) accountsResource.getData()) != null;
            if (hasAccount) {
                selectAccount((AccountNamesResponse) accountsResource.getData());
            } else {
                // In this branch hasAccount is false, so the flag is always true, and
                // PaymentTypeNavigator reacts by showing its no-access snackbar.
                boolean isSingleAccount = !hasAccount;
                accountsResource = Resource.error(new AccountAccessException(
                        "Only one account accessible or no access to payment at all.", isSingleAccount));
            }
        }
        return accountsResource;
    }

    protected String getUserId() {
        return paymentsRepository.getProfileData().getPersonalData().getCompanyId();
    }

    private void selectAccount(AccountNamesResponse response) {
        // setValue must run on the main thread; this is called from the map callback in
        // filterAccounts.
        configTrigger.setValue(buildConfig(response));
    }

    protected StartupData.Account buildConfig(AccountNamesResponse response) {
        // Delegates the choice of default account to PaymentUtils; a null result means no usable
        // source account and turns the accounts result into an error.
        return PaymentUtils.findDefaultSourceAccountFromSelection(paymentsRepository, response);
    }

    private LiveData fetchConfig(StartupData.Account selectedAccount) {
        // Reads selectedType set by select(); the working-days request is keyed by the type code
        // and the chosen account's currency.
        return Transformations.map(repository.getWorkingDays(selectedType.getCode(), selectedAccount.getCurrency()), this::emitPaymentRequest);
    }

    private LiveData<Resource<WorkingDays>> createSummaryLiveData() {
        return Transformations.switchMap(configTrigger, this::fetchConfig);
    }

    private Resource emitPaymentRequest(Resource workingDaysResource) {
        if (workingDaysResource.isSuccess()) {
            // The account id comes from select() when one was given, otherwise from the default
            // account in the current accounts value.
            requestTrigger.setValue(new Triple<>(selectedType, selectedDetails, resolveAccountId(getSelectedAccount())));
        }
        return workingDaysResource;
    }

    protected String resolveAccountId(AccountNamesResponse accountsResponse) {
        // Example: select(type, details, "A1") yields "A1"; select(type, details, null) falls back
        // to the default account's id, or null if there is none.
        if (selectedAccountId != null) {
            return selectedAccountId;
        }
        StartupData.Account account = buildConfig(accountsResponse);
        return account != null ? account.getId() : null;
    }

    public LiveData<Resource<AccountNamesResponse>> getAccounts() {
        return accountsLiveData;
    }

    private AccountNamesResponse getSelectedAccount() {
        // Null before the first accounts emission, and also when the current Resource carries no
        // data.
        return accountsLiveData.getValue() != null ? accountsLiveData.getValue().getData() : null;
    }

    public LiveData<Resource<WorkingDays>> getSummary() {
        return summaryLiveData;
    }

    public MutableLiveData<Triple<PaymentsTypesResponse.PaymentType,
            CounterpartyResponse.Counterparty, String>> getRequests() {
        // Values arrive only after a successful working-days response; PaymentTypeNavigator
        // observes this to hand the request to the listener.
        return requestTrigger;
    }
}
