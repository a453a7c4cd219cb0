/*
 * Describes the Thai payments HTTP endpoints for Retrofit, which generates the calls from the
 * annotations; the interface itself keeps no state. Payments are made by posting a request object
 * as the JSON body to a path per payment type. Lookups pass their inputs as query parameters, and
 * detail reads put the order id into the path. Each method returns an RxJava Single, so a request
 * is made when it is subscribed and ends with one decoded response or one error.
 */
package com.mobile.banking.thaipayments.data.api;

import io.reactivex.Single;

import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetRequest;
import com.mobile.banking.thaipayments.data.dto.bahtnet.BahtnetResponse;
import com.mobile.banking.thaipayments.data.dto.bankaccount.BankAccount;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillRequest;
import com.mobile.banking.thaipayments.data.dto.bill.PaymentBillResponse;
import com.mobile.banking.thaipayments.data.dto.bill.biller.BillerCatalog;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.order.Counterparty;
import com.mobile.banking.thaipayments.data.dto.order.PaymentOrder;
import com.mobile.banking.thaipayments.data.dto.order.PaymentRequest;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditRequest;
import com.mobile.banking.thaipayments.data.dto.directCredit.PaymentsDirectCreditResponse;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftRequest;
import com.mobile.banking.thaipayments.data.dto.orft.PaymentOrftResponse;
import com.mobile.banking.thaipayments.data.dto.smartCredit.PaymentsSmartCreditResponse;
import com.mobile.banking.thaipayments.data.dto.smartCredit.SmartCreditRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.math.BigDecimal;

public interface PaymentApi {

    /**
     * Every pay method has the same shape: the request object is serialized into the body, and the
     * Single emits the matching response type decoded from the reply.
     */
    @POST("mobile/payments/th/bahtnet")
    Single<BahtnetResponse> payBahtnet(@Body BahtnetRequest request);

    @POST("mobile/payments/th/bill-payment")
    Single<PaymentBillResponse> payBill(@Body PaymentBillRequest request);

    /**
     * PromptPay differs in its types: it sends the shared PaymentRequest and receives a
     * PaymentOrder.
     */
    @POST("mobile/payments/th/prompt-pay")
    Single<PaymentOrder> payPromptPay(@Body PaymentRequest request);

    @POST("mobile/payments/th/direct-credit")
    Single<PaymentsDirectCreditResponse> payDirectCredit(@Body PaymentsDirectCreditRequest request);

    @POST("mobile/payments/th/orft")
    Single<PaymentOrftResponse> payOrft(@Body PaymentOrftRequest request);

    @POST("mobile/payments/th/smart-credit")
    Single<PaymentsSmartCreditResponse> paySmartCredit(@Body SmartCreditRequest request);

    /**
     * The paymentType value picks which dictionary comes back; Retrofit leaves a null query value
     * out of the URL entirely.
     */
    @GET("mobile/payments/th/dictionaries")
    Single<Charges> getDictionaries(@Query("paymentType") String paymentType);

    /**
     * Looks up the PromptPay receiver: the identifier type and value, counterparty type, amount
     * and debit account all go into the query string, so none of them travel in a body.
     */
    @GET("mobile/payments/th/prompt-pay/counterparty-info")
    Single<Counterparty> getPromptPayCounterpartyInfo(
            @Query("paymentType") String paymentType,
            @Query("companyId") String companyId,
            @Query("counterpartyIdType") String counterpartyIdType,
            @Query("counterpartyIdValue") String counterpartyIdValue,
            @Query("counterpartyType") String counterpartyType,
            @Query("amount") BigDecimal amount,
            @Query("debitableAccountId") String debitableAccountId);

    /**
     * Same pattern for a plain account: account number and bank id identify the receiver, and the
     * reply carries its account, branch and bank names.
     */
    @GET("mobile/payments/th/account-info")
    Single<BankAccount> getAccountInfo(
            @Query("paymentType") String paymentType,
            @Query("companyId") String companyId,
            @Query("accountNumber") String accountNumber,
            @Query("bankId") String bankId,
            @Query("amount") BigDecimal amount,
            @Query("debitableAccountId") String debitableAccountId);

    /**
     * The order id replaces {id} and is URL-encoded by Retrofit; all six detail reads decode into
     * the same PaymentDetailsResponse type.
     */
    @GET("mobile/payments/th/smart-credit/{id}")
    Single<PaymentDetailsResponse> getSmartCreditDetails(@Path("id") String orderId);

    @GET("mobile/payments/th/direct-credit/{id}")
    Single<PaymentDetailsResponse> getDirectCreditDetails(@Path("id") String orderId);

    @GET("mobile/payments/th/orft/{id}")
    Single<PaymentDetailsResponse> getOrftDetails(@Path("id") String orderId);

    @GET("mobile/payments/th/bahtnet/{id}")
    Single<PaymentDetailsResponse> getBahtnetDetails(@Path("id") String orderId);

    @GET("mobile/payments/th/prompt-pay/{id}")
    Single<PaymentDetailsResponse> getPromptPayDetails(@Path("id") String orderId);

    /**
     * Fetches the biller list for bill payment, filtered by paymentType.
     */
    @GET("mobile/payments/th/bill-payment/billers")
    Single<BillerCatalog> getBillers(@Query("paymentType") String paymentType);

    @GET("mobile/payments/th/bill-payment/{id}")
    Single<PaymentDetailsResponse> getBillPaymentDetails(@Path("id") String orderId);
}
