package com.mobile.banking.thaipayments.data.api;

import a.b.l;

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

import e.c.a_2;
import e.c.f_2;
import e.c.o;
import e.c.s;
import e.c.t;

import java.math.BigDecimal;

/**
 * Each payment type has its own path, and its details are read back from that same path followed
 * by /{id}.
 */
public interface PaymentApi {

    @o(a = "mobile/payments/th/bahtnet")
    l<BahtnetResponse> payBahtnet(@a_2 BahtnetRequest request);

    @o(a = "mobile/payments/th/bill-payment")
    l<PaymentBillResponse> payBill(@a_2 PaymentBillRequest request);

    /**
     * Unlike the other pay calls, prompt pay answers with a PaymentOrder rather than a response
     * type of its own.
     */
    @o(a = "mobile/payments/th/prompt-pay")
    l<PaymentOrder> payPromptPay(@a_2 PaymentRequest request);

    @o(a = "mobile/payments/th/direct-credit")
    l<PaymentsDirectCreditResponse> payDirectCredit(@a_2 PaymentsDirectCreditRequest request);

    @o(a = "mobile/payments/th/orft")
    l<PaymentOrftResponse> payOrft(@a_2 PaymentOrftRequest request);

    @o(a = "mobile/payments/th/smart-credit")
    l<PaymentsSmartCreditResponse> paySmartCredit(@a_2 SmartCreditRequest request);

    @f_2(a = "mobile/payments/th/dictionaries")
    l<Charges> getDictionaries(@t(a = "paymentType") String paymentType);

    /**
     * All arguments except amount are Strings, so swapping two of them still compiles; callers
     * must keep this exact order.
     */
    @f_2(a = "mobile/payments/th/prompt-pay/counterparty-info")
    l<Counterparty> getPromptPayCounterpartyInfo(
            @t(a = "paymentType") String paymentType,
            @t(a = "companyId") String companyId,
            @t(a = "counterpartyIdType") String counterpartyIdType,
            @t(a = "counterpartyIdValue") String counterpartyIdValue,
            @t(a = "counterpartyType") String counterpartyType,
            @t(a = "amount") BigDecimal amount,
            @t(a = "debitableAccountId") String debitableAccountId);

    /**
     * As with the counterparty lookup, the String arguments can be swapped without a compile
     * error, so argument order matters.
     */
    @f_2(a = "mobile/payments/th/account-info")
    l<BankAccount> getAccountInfo(
            @t(a = "paymentType") String paymentType,
            @t(a = "companyId") String companyId,
            @t(a = "accountNumber") String accountNumber,
            @t(a = "bankId") String bankId,
            @t(a = "amount") BigDecimal amount,
            @t(a = "debitableAccountId") String debitableAccountId);

    /**
     * The {id} in these paths and the "id" given with orderId use the same name; change both
     * together or neither.
     */
    @f_2(a = "mobile/payments/th/smart-credit/{id}")
    l<PaymentDetailsResponse> getSmartCreditDetails(@s(a = "id") String orderId);

    @f_2(a = "mobile/payments/th/direct-credit/{id}")
    l<PaymentDetailsResponse> getDirectCreditDetails(@s(a = "id") String orderId);

    @f_2(a = "mobile/payments/th/orft/{id}")
    l<PaymentDetailsResponse> getOrftDetails(@s(a = "id") String orderId);

    @f_2(a = "mobile/payments/th/bahtnet/{id}")
    l<PaymentDetailsResponse> getBahtnetDetails(@s(a = "id") String orderId);

    @f_2(a = "mobile/payments/th/prompt-pay/{id}")
    l<PaymentDetailsResponse> getPromptPayDetails(@s(a = "id") String orderId);

    /**
     * Billers share the bill-payment path prefix with the details call below, so a biller lookup
     * and an order lookup differ only in the last segment.
     */
    @f_2(a = "mobile/payments/th/bill-payment/billers")
    l<BillerCatalog> getBillers(@t(a = "paymentType") String paymentType);

    @f_2(a = "mobile/payments/th/bill-payment/{id}")
    l<PaymentDetailsResponse> getBillPaymentDetails(@s(a = "id") String orderId);
}
