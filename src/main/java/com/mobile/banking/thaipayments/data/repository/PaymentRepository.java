/*
 * Gives screens access to the payment back end in two styles: LiveData methods that set a loading
 * Resource at once and later a success or error Resource, and Single methods that the caller
 * subscribes to itself. Most lookups (charges, bank account, counterparty, biller catalog) hand
 * ResultOrFallback a value read from a holder object, a flag and the remote request, then write
 * the resulting value back into that holder. Payment-submission methods pass their request
 * straight to the API with no holder involved. Details lookups are routed to one of six endpoints
 * by a payment-type prefix checked through PaymentTypeRouter.
 */
package com.mobile.banking.thaipayments.data.repository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.repository.BaseRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.data.subscription.ResultOrFallback;
import com.mobile.banking.thaipayments.data.api.PaymentApi;
import com.mobile.banking.thaipayments.data.api.PaymentService;
import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetRequest;
import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetResponse;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccountHolder;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillRequest;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillResponse;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerStore;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditRequest;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditResponse;
import com.mobile.banking.thaipayments.data.dto.order.Counterparty;
import com.mobile.banking.thaipayments.data.dto.order.CounterpartyStore;
import com.mobile.banking.thaipayments.data.dto.order.PaymentOrder;
import com.mobile.banking.thaipayments.data.dto.order.PaymentRequest;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftRequest;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftResponse;
import com.mobile.banking.thaipayments.data.dto.smartCredit.PaymentsSmartCreditResponse;
import com.mobile.banking.thaipayments.data.dto.smartCredit.SmartCreditRequest;
import com.mobile.banking.thaipayments.routing.PaymentTypeRouter;

import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope makes the injector hand out one instance per scoped component, so the two
 * holders injected here are shared by every caller of this repository.
 */
@Singleton
public class PaymentRepository extends BaseRepository<PaymentApi> {

    /**
     * Supplies the held account that getTransfer offers to ResultOrFallback and receives each
     * freshly fetched account through saveTransfer; requestTransfer uses the caller's holder
     * instead.
     */
    private BankAccountHolder transferStore;
    /**
     * Supplies the held Charges for requestStatus and is overwritten by saveStatus with whatever
     * value that chain produces.
     */
    private ChargesHolder statusStore;
    /**
     * Consulted only by selectDetailsSource to map a type prefix to a details endpoint.
     */
    private PaymentTypeRouter paymentTypeResolver;

    @Inject
    public PaymentRepository(PaymentService api,
                      PaymentTypeRouter paymentTypeResolver,
                      BankAccountHolder transferRequestHolder,
                      ChargesHolder statusRequestHolder) {
        // The data API and compositeDisposable used by every method below are not declared here
        // and come from the base class, which receives the service.
        super(api);

        this.paymentTypeResolver = paymentTypeResolver;
        this.transferStore = transferRequestHolder;
        this.statusStore = statusRequestHolder;
    }


    /**
     * The loading value is set synchronously before subscribing, so observers see loading first;
     * because LiveData.setValue must run on the main thread, this method must be called from it.
     */
    public LiveData<Resource<Charges>> getStatus(String externalId) {
        MutableLiveData<Resource<Charges>> resultLiveData = new MutableLiveData<>();
        resultLiveData.setValue(Resource.loading());
        compositeDisposable.subscribe(requestStatus(externalId),
                charges -> postStatus(resultLiveData, charges),
                t -> forwardError(resultLiveData, t));
        return resultLiveData;
    }

    private static void postStatus(MutableLiveData<Resource<Charges>> resultLiveData, Charges charges) {
        resultLiveData.setValue(Resource.success(charges));
    }

    /**
     * Hands the error and the LiveData to the inherited postIfConnected, error first.
     */
    private void forwardError(MutableLiveData<Resource<Charges>> resultLiveData, HttpException t) {
        postIfConnected(t, resultLiveData);
    }

    /**
     * The map sits after valueOrFallback, so whichever Charges it yields, held or fetched from
     * getDictionaries, is stored back into statusStore; the cast picks the RxJava Function type so
     * the method reference may throw Exception.
     */
    public Single<Charges> requestStatus(String externalId) {
        return ResultOrFallback
                .valueOrFallback(statusStore.getCharges(), true,
                        data.getDictionaries(externalId))
                .map((Function<Charges, Charges>) this::saveStatus);
    }

    /**
     * Returns its input unchanged so the store write can run as a step inside map.
     */
    private Charges saveStatus(Charges charges) throws Exception {
        statusStore.setCharges(charges);
        return charges;
    }

    /**
     * The pair is positional: extras.first becomes the id sent to the API and extras.second the
     * type prefix, so swapping them routes on the id.
     */
    public LiveData<Resource<PaymentDetailsResponse>> getDetails(Pair<String, String> extras) {
        MutableLiveData<Resource<PaymentDetailsResponse>> particular = new MutableLiveData<>();
        particular.setValue(Resource.loading());
        compositeDisposable.subscribe(selectDetailsSource(extras.first, extras.second),
                response -> postDetails(particular, response),
                throwable -> handleDetailsError(particular, throwable));
        return particular;
    }

    private static void postDetails(MutableLiveData<Resource<PaymentDetailsResponse>> particular, PaymentDetailsResponse response) {
        particular.setValue(Resource.success(response));
    }

    // Checks connectivity to decide between a plain error and a no-connection result
    private static void handleDetailsError(MutableLiveData<Resource<PaymentDetailsResponse>> particular, HttpException throwable) {
        // The check runs on the io scheduler because it does network work, and results are
        // observed on the main thread because the consumer calls setValue, which LiveData allows
        // only there.
        ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Boolean>)
                isNetworkEnabled -> postErrorOrFallback(particular, throwable, isNetworkEnabled));
    }

    /**
     * A true flag posts a plain error; false (no connection) posts noInternetConnection, both
     * carrying the original exception.
     */
    private static void postErrorOrFallback(MutableLiveData<Resource<PaymentDetailsResponse>> particular, HttpException throwable, Boolean isNetworkEnabled) throws Exception {
        particular.setValue(isNetworkEnabled
                ? Resource.error(throwable)
                : Resource.noInternetConnection(throwable));
    }

    // Returns a failing Single when the payment type is not recognised
    private Single<PaymentDetailsResponse> selectDetailsSource(String extras, String paymentTypePrefix) {
        // Checks run in this fixed order and the first match wins; a prefix accepted by both
        // isSmartCredit and isBahtnet fetches smart credit details. The parameter named extras is
        // the id passed to each endpoint.
        if (paymentTypeResolver.isSmartCredit(paymentTypePrefix)) {
            return data.getSmartCreditDetails(extras);
        }
        if (paymentTypeResolver.isDirectCredit(paymentTypePrefix)) {
            return data.getDirectCreditDetails(extras);
        }
        if (paymentTypeResolver.isBahtnet(paymentTypePrefix)) {
            return data.getBahtnetDetails(extras);
        }
        if (paymentTypeResolver.isOrft(paymentTypePrefix)) {
            return data.getOrftDetails(extras);
        }
        if (paymentTypeResolver.isPromptPay(paymentTypePrefix)) {
            return data.getPromptPayDetails(extras);
        }
        if (paymentTypeResolver.isBillPayment(paymentTypePrefix)) {
            return data.getBillPaymentDetails(extras);
        }
        // Failing through Single.error instead of throwing keeps getDetails from throwing and
        // delivers the failure to the subscriber's error consumer.
        return Single.error(new IllegalArgumentException("Unknown payment type: " + paymentTypePrefix));
    }

    /**
     * Unlike requestBill, this always calls getBillers and neither reads nor updates any biller
     * holder.
     */
    public LiveData<Resource<BillerCatalog>> getBill(String fetchArgumentSource) {
        MutableLiveData<Resource<BillerCatalog>> bills = new MutableLiveData<>();
        bills.setValue(Resource.loading());
        compositeDisposable.subscribe(this.data.getBillers(fetchArgumentSource),
                catalog -> postBill(bills, catalog),
                throwable -> handleBillError(bills, throwable));
        return bills;
    }

    private static void postBill(MutableLiveData<Resource<BillerCatalog>> bills, BillerCatalog catalog) {
        bills.setValue(Resource.success(catalog));
    }

    // Checks connectivity to decide between a plain error and a no-connection result
    private static void handleBillError(MutableLiveData<Resource<BillerCatalog>> bills, HttpException throwable) {
        // Same threading as in handleDetailsError: check on io, deliver on main so setValue is
        // allowed.
        ReactiveNetwork.checkInternetConnectivity().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Boolean>)
                isNetworkEnabled -> postConnectionResult(bills, throwable, isNetworkEnabled));
    }

    private static void postConnectionResult(MutableLiveData<Resource<BillerCatalog>> bills, HttpException throwable, Boolean isNetworkEnabled) throws Exception {
        bills.setValue(isNetworkEnabled
                ? Resource.error(throwable)
                : Resource.noInternetConnection(throwable));
    }

    /**
     * Parameter order here differs from getAccountInfo, which takes amount before reference; keep
     * that in mind when adding arguments.
     */
    public LiveData<Resource<BankAccount>> getTransfer(String externalId,
                                                       String iban,
                                                       String payeeBankCode,
                                                       String payeeBankBrnCode,
                                                       String reference,
                                                       BigDecimal amount) {
        MutableLiveData<Resource<BankAccount>> bankAccount = new MutableLiveData<>();
        bankAccount.setValue(Resource.loading());
        // Here the map is attached to the remote request inside valueOrFallback, so only a freshly
        // fetched account is written to transferStore; a held value passes through untouched,
        // unlike in requestStatus.
        compositeDisposable.subscribe(ResultOrFallback.valueOrFallback(transferStore.getBankAccount(), true,
                data.getAccountInfo(externalId, iban, payeeBankCode, payeeBankBrnCode, amount, reference).map((Function<BankAccount, BankAccount>) this::saveTransfer)),
                account -> postTransfer(bankAccount, account),
                throwable -> forwardTransferError(bankAccount, throwable));
        return bankAccount;
    }

    private BankAccount saveTransfer(BankAccount value) throws Exception {
        transferStore.setBankAccount(value);
        return value;
    }

    private static void postTransfer(MutableLiveData<Resource<BankAccount>> bankAccount, BankAccount account) {
        bankAccount.setValue(Resource.success(account));
    }

    private void forwardTransferError(MutableLiveData<Resource<BankAccount>> bankAccount, HttpException throwable) {
        postIfConnected(throwable, bankAccount);
    }

    /**
     * Works like getTransfer but on the caller's holder instead of transferStore, and returns the
     * Single unsubscribed, so nothing is fetched or stored until the caller subscribes.
     */
    public Single<BankAccount> requestTransfer(BankAccountHolder accountHolder, String externalId, String iban, String payeeBankCode, String payeeBankBrnCode, String reference, BigDecimal amount) {
        return
                ResultOrFallback.valueOrFallback(accountHolder.getBankAccount(), true, this.data
                                .getAccountInfo(externalId, iban, payeeBankCode, payeeBankBrnCode, amount, reference)
                                .map((Function<BankAccount, BankAccount>) value -> applyBankAccount(accountHolder, value))
                );
    }

    private static BankAccount applyBankAccount(BankAccountHolder accountHolder, BankAccount value) throws Exception {
        accountHolder.setBankAccount(value);
        return value;
    }

    /**
     * Submission methods return the API Single unsubscribed; no request is sent until the caller
     * subscribes, and no holder is touched.
     */
    public Single<PaymentsSmartCreditResponse> requestSmartCredit(SmartCreditRequest paymentsSmartCreditRequest) {
        return data.paySmartCredit(paymentsSmartCreditRequest);
    }

    public Single<PaymentOrftResponse> requestOrft(PaymentOrftRequest paymentsOrftRequest) {
        return data.payOrft(paymentsOrftRequest);
    }

    public Single<PaymentsDirectCreditResponse> requestDirectCredit(PaymentsDirectCreditRequest paymentsDirectCreditRequest) {
        return data.payDirectCredit(paymentsDirectCreditRequest);
    }

    public Single<BahtnetResponse> requestBahtnet(BahtnetRequest paymentsBahtnetRequest) {
        return data.payBahtnet(paymentsBahtnetRequest);
    }

    /**
     * Unlike the other lookups, the ResultOrFallback flag comes from the caller as
     * isLastInquiryState rather than being fixed to true; the fetched counterparty is saved only
     * on the remote branch, as in requestTransfer.
     */
    public Single<Counterparty> requestPayment
            (
                    CounterpartyStore counterpartyHolder,
                    boolean isLastInquiryState,
                    String externalId,
                    String iban,
                    String payeeBankCode,
                    String payeeBankBrnCode,
                    String currencyCode,
                    String transactionReference,
                    BigDecimal amount
            ) {
        return ResultOrFallback
                .valueOrFallback(counterpartyHolder.getCounterparty(), isLastInquiryState,
                        data.getPromptPayCounterpartyInfo(
                                externalId,
                                iban,
                                payeeBankCode,
                                payeeBankBrnCode,
                                currencyCode,
                                amount,
                                transactionReference).map((Function<Counterparty, Counterparty>) value ->
                                savePayment(counterpartyHolder, value))
                );
    }

    private static Counterparty savePayment(CounterpartyStore counterpartyHolder,
                                            Counterparty value) throws Exception {
        counterpartyHolder.setCounterparty(value);
        return value;
    }

    /**
     * Passes the bill request straight to payBill with no caching.
     */
    public Single<PaymentBillResponse> requestBillPayment(PaymentBillRequest billPaymentRequest) {
        return data.payBill(billPaymentRequest);
    }

    /**
     * As in requestStatus, the map follows valueOrFallback, so the held or fetched catalog is
     * written back into billerHolder either way.
     */
    public Single<BillerCatalog> requestBill(BillerStore billerHolder, String fetchArgumentSource) {
        return ResultOrFallback
                .valueOrFallback(billerHolder.getCatalog(), true,
                        this.data.getBillers(fetchArgumentSource))
                .map((Function<BillerCatalog, BillerCatalog>) value -> saveBill(billerHolder, value));
    }

    private static BillerCatalog saveBill(BillerStore billerHolder, BillerCatalog value) throws Exception {
        billerHolder.setCatalog(value);
        return value;
    }

    /**
     * The payment order is submitted through the PromptPay endpoint.
     */
    public Single<PaymentOrder> requestPaymentOrder(PaymentRequest paymentRequest) {
        return data.payPromptPay(paymentRequest);
    }
}
