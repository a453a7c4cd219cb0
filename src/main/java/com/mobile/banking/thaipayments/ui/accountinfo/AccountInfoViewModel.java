/*
 * Turns request params set from the UI into a live account info result. setParams packs its
 * arguments into an AccountInfoRequestParams and pushes it into the params LiveData. switchMap
 * reacts to each new value by asking the repository for a lookup, and map then passes every
 * emitted Resource through ResultMapper before it reaches getResult. The company id is not taken
 * as a parameter: it is read from the profile's personal data at the time of each lookup.
 */
package com.mobile.banking.thaipayments.ui.accountinfo;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;
import com.mobile.banking.thaipayments.data.repository.PaymentRepository;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;

import javax.inject.Inject;

public final class AccountInfoViewModel extends ErrorAggregatingViewModel {

    private final PaymentRepository repository;
    private final ProfileStore init;
    private final ValueFormatter formatterUtils;
    private final MutableLiveData<AccountInfoRequestParams> params;
    /**
     * Built once in the constructor. The LiveData transformation chain runs only while this result
     * is observed, so setting params has no effect until an observer is attached.
     */
    private final LiveData<Resource<BankAccount>> result;

    @Inject
    public AccountInfoViewModel(PaymentRepository repository, ProfileStore init, ValueFormatter formatterUtils) {
        super(repository);
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(init, "init");
        Intrinsics.checkParameterIsNotNull(formatterUtils, "formatterUtils");
        this.repository = repository;
        this.init = init;
        this.formatterUtils = formatterUtils;
        this.params = new MutableLiveData<>();
        // Loads the account info again each time new request params are set
        LiveData<Resource<BankAccount>> result = Transformations.map(Transformations.switchMap((LiveData<AccountInfoRequestParams>) this.params, new Function<AccountInfoRequestParams, LiveData<Resource<BankAccount>>>() {
            // switchMap stops listening to the previous repository LiveData when new params
            // arrive, so a slower earlier lookup can no longer emit into result.
            @Override
            public LiveData<Resource<BankAccount>> apply(AccountInfoRequestParams it) {
                PaymentRepository paymentRepository = AccountInfoViewModel.this.repository;
                String paymentType = it.getPaymentType();
                // Profile data and its personal data are read on every lookup. If either is null,
                // this throws here inside the transformation, not at the time setParams is called.
                StartupData profileData = AccountInfoViewModel.this.init.getProfileData();
                Intrinsics.checkExpressionValueIsNotNull(profileData, "init.initResponse");
                StartupData.PersonalData personalData = profileData.getPersonalData();
                Intrinsics.checkExpressionValueIsNotNull(personalData, "init.initResponse.personalData");
                // The argument order matters: payment type, company id, account number,
                // counterparty bank id, debitable bank id, then amount.
                return paymentRepository.getTransfer(paymentType, personalData.getCompanyId(), it.getAccountNumber(), it.getCounterpartyBankId(), it.getDebitableBankId(), it.getAmount());
            }
        }), ResultMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "Transformations.map(Tran\u2026, it.throwable)\n        }");
        this.result = result;
    }

    public final LiveData<Resource<BankAccount>> getResult() {
        return this.result;
    }

    /**
     * Must be called on the main thread, because it uses setValue. A null counterparty is allowed
     * and gives a null account number and bank id, while the other three arguments throw if null.
     * debitableAccount fills the debitableBankId slot, and amount is turned into a BigDecimal by
     * formatterUtils.parseDecimal.
     */
    public final void setParams(String paymentType, CounterpartyResponse.Counterparty counterparty, String debitableAccount, String amount) {
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        Intrinsics.checkParameterIsNotNull(debitableAccount, "debitableAccount");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        MutableLiveData<AccountInfoRequestParams> paramsData = this.params;
        AccountInfoRequestParams accountInfoRequestParams = new AccountInfoRequestParams(paymentType, counterparty != null ? counterparty.getAccountNumber() : null, counterparty != null ? counterparty.getBankId() : null, debitableAccount, this.formatterUtils.parseDecimal(amount));
        paramsData.setValue(accountInfoRequestParams);
    }
}
