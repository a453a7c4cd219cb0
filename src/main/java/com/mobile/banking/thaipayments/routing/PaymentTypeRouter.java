/*
 * Sorts payment type codes into Thailand's payment families and opens the matching form for an
 * existing payment. The is* predicates compare a code against fixed code sets. isKnownType is the
 * union of the six family checks, and narrower predicates pick out subsets, such as the single
 * PromptPay request code, the PDC direct credit codes and part of the smart credit codes, which
 * the hide rules build on. startDetailsActivity turns stored payment details into a source account
 * id and a counterparty, then startActivityForType routes by code to the same six forms
 * PaymentRouter uses for new payments.
 */
package com.mobile.banking.thaipayments.routing;

import java.util.Optional;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.accounts.names.PaymentAccountsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.payments.base.details.BasePaymentsDetailsActivity;
import com.mobile.banking.core.util.payments.PaymentUtils;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;
import com.mobile.banking.thaipayments.data.dto.details.PaymentDetailsResponse;
import com.mobile.banking.thaipayments.ui.bahtnet.BahtnetActivity;
import com.mobile.banking.thaipayments.ui.billPayment.BillPaymentActivity;
import com.mobile.banking.thaipayments.ui.directCredit.DirectCreditActivity;
import com.mobile.banking.thaipayments.ui.orft.OrftActivity;
import com.mobile.banking.thaipayments.ui.promptPay.PromptPayActivity;
import com.mobile.banking.thaipayments.ui.smartCredit.SmartCreditActivity;

public class PaymentTypeRouter {

    /**
     * Example: "PPRT" matches isPromptPay and returns true; "XYZ" fails all six checks and returns
     * false. A null id throws NullPointerException, because each check calls equals on the id
     * itself.
     */
    public boolean isKnownType(String paymentTypeId) {
        return isDirectCredit(paymentTypeId)
                || isBahtnet(paymentTypeId)
                || isSmartCredit(paymentTypeId)
                || isOrft(paymentTypeId)
                || isPromptPay(paymentTypeId)
                || isBillPayment(paymentTypeId);
    }

    /**
     * Includes the three PDC codes that isDirectCreditPdc singles out, plus DC and THRDP.
     */
    public boolean isDirectCredit(String paymentTypeId) {
        return paymentTypeId.equals("DC")
                || paymentTypeId.equals("THRDP")
                || paymentTypeId.equals("PDCS")
                || paymentTypeId.equals("PDCM")
                || paymentTypeId.equals("PDCO");

    }

    public boolean isBahtnet(String paymentTypeId) {
        return paymentTypeId.equals("BNET");
    }

    /**
     * Covers SCND and SCSD plus the six codes of isSmartCreditPending.
     */
    public boolean isSmartCredit(String paymentTypeId) {
        return paymentTypeId.equals("SCND")
                || paymentTypeId.equals("SCSD")
                || paymentTypeId.equals("PSNDO")
                || paymentTypeId.equals("PSNDM")
                || paymentTypeId.equals("PSNDS")
                || paymentTypeId.equals("PRSSDS")
                || paymentTypeId.equals("PSSDM")
                || paymentTypeId.equals("PSSDO");
    }

    public boolean isOrft(String paymentTypeId) {
        return paymentTypeId.equals("ORFT");
    }

    public boolean isPromptPay(String paymentTypeId) {
        return paymentTypeId.equals("PPND")
                || paymentTypeId.equals("PPRT")
                || paymentTypeId.equals("PPSD");
    }

    public boolean isBillPayment(String paymentTypeId) {
        return paymentTypeId.equals("BPOFF") || paymentTypeId.equals("BPON");
    }

    /**
     * Only PPRT; hidesServiceType and shouldHideFee both derive from this single code.
     */
    public boolean isPromptPayRequest(String paymentTypeId) {
        return paymentTypeId.equals("PPRT");
    }

    /**
     * Subset of isDirectCredit: every direct credit code except DC and THRDP.
     */
    public boolean isDirectCreditPdc(String paymentTypeId) {
        return paymentTypeId.equals("PDCS")
                || paymentTypeId.equals("PDCM")
                || paymentTypeId.equals("PDCO");
    }

    /**
     * Subset of isSmartCredit: every smart credit code except SCND and SCSD.
     */
    public boolean isSmartCreditPending(String paymentTypeId) {
        return paymentTypeId.equals("PSNDO")
                || paymentTypeId.equals("PRSSDS")
                || paymentTypeId.equals("PSNDM")
                || paymentTypeId.equals("PSSDM")
                || paymentTypeId.equals("PSNDS")
                || paymentTypeId.equals("PSSDO");
    }

    /**
     * PromptPay real-time transfers ("PPRT") have no service type to choose, so the forms hide the
     * service type row and send an empty service type for them.
     */
    public boolean hidesServiceType(String paymentTypeId) {
        return isPromptPayRequest(paymentTypeId);
    }

    /**
     * Same check as hidesServiceType: the service type row, which also carries the fee, is hidden.
     */
    public boolean shouldHideFee(String paymentTypeId) {
        return hidesServiceType(paymentTypeId);
    }

    /**
     * The smart credit codes of isSmartCreditPending have no service type to choose, so the form
     * hides its selector and sends an empty service type for them.
     */
    public boolean hasNoServiceType(String paymentTypeId) {
        return isSmartCreditPending(paymentTypeId);
    }

    /**
     * Types whose new payee needs an address, entered on the pay-someone-new screen: BAHTNET
     * requires the counterparty's address.
     */
    public boolean isExtendedType(String paymentTypeId) {
        return isBahtnet(paymentTypeId);
    }

    /**
     * The counterparty is rebuilt field by field from the payment details, so a form opened this
     * way sees exactly the id, account, bank, branch, name and address stored on the payment.
     */
    public void startDetailsActivity(BasePaymentsDetailsActivity source,
                                     ProfileStore data,
                                     PaymentAccountsResponse paymentAccountsResponse,
                                     PaymentsTypesResponse.PaymentType paymentTypeResponse,
                                     PaymentDetailsResponse response,
                                     OrderDetailsResponse orderDetails) {

        // Resolving the source account is left to PaymentUtils, which receives the profile, the
        // details and the account list.
        String sourceAccountId = resolveSource(data, response, paymentAccountsResponse);

        CounterpartyResponse.Counterparty counterparty = CounterpartyResponse.Counterparty.builder()
                .withId(response.getCounterpartyId())
                .withAccountNumber(response.getCounterpartyAccountNumber())
                .withBankId(response.getCounterpartyBankId())
                .withBankName(response.getCounterpartyBankName())
                .withBankBranchId(response.getCounterpartyBankBranchId())
                .withBankBranchName(response.getCounterpartyBankBranchName())
                .withName(response.getCounterpartyName())
                .withAddress(response.getCounterpartyAddress())
                .build();
        startActivityForType(source, paymentTypeResponse, counterparty, sourceAccountId, response, orderDetails);
    }

    private String resolveSource(ProfileStore profileStore, PaymentDetailsResponse response,
                                 PaymentAccountsResponse accountsList) {
        return PaymentUtils.resolveSourceAccountId(profileStore, response, accountsList);
    }

    /**
     * Opens the form matching the payment type, prefilled from the existing payment details.
     */
    private static void startActivityForType(BasePaymentsDetailsActivity source,
                                             PaymentsTypesResponse.PaymentType paymentType,
                                             CounterpartyResponse.Counterparty counterparty,
                                             String sourceAccountNumber,
                                             PaymentDetailsResponse response,
                                             OrderDetailsResponse orderDetails) {

        // Unlike PaymentRouter.launchLocal, nothing is returned, so an unknown code is not
        // reported to the caller; it only ends the loading state.
        switch (paymentType.getCode()) {
            case "SCSD":
            case "SCND":
            case "PSNDM":
            case "PSNDO":
            case "PSNDS":
            case "PSSDM":
            case "PSSDO":
            case "PRSSDS":
                source.startActivity(SmartCreditActivity.createIntent(source, paymentType, counterparty,
                        sourceAccountNumber, response, orderDetails));
                break;
            case "BNET":
                source.startActivity(BahtnetActivity.createIntentWithDetails(source, paymentType, counterparty,
                        sourceAccountNumber, response, orderDetails));
                break;
            case "BPON":
            case "BPOFF":
                source.startActivity(BillPaymentActivity.createDetailsIntent(source, paymentType, counterparty,
                        sourceAccountNumber, response, orderDetails));
                break;
            case "DC":
            case "THRDP":
            case "PDCS":
            case "PDCM":
            case "PDCO":
                source.startActivity(DirectCreditActivity.newIntentFromDetails(source, paymentType, counterparty,
                        sourceAccountNumber, response, orderDetails));
                break;
            case "ORFT":
                source.startActivity(OrftActivity.newIntentWithDetails(source, paymentType, counterparty, sourceAccountNumber, response, orderDetails));
                break;
            case "PPND":
            case "PPRT":
            case "PPSD":
                // PromptPay again gets no counterparty, only the type, the source account and the
                // details.
                source.startActivity(PromptPayActivity.createIntentFromDetails(source, paymentType, sourceAccountNumber, response, orderDetails));
                break;
            default:
                source.hideLoading();
                break;
        }
        // Runs after every branch, so the source's loading indicator is hidden whether or not a
        // form was started.
        source.hideLoading();
    }

    /**
     * Returns the code of the details' charges-on value, or an empty string when that value is
     * null; paymentDetails itself must be non-null.
     */
    public static String lookupBankName(PaymentDetailsResponse paymentDetails) {
        return Optional.ofNullable(paymentDetails.getChargesOn())
                .map(Charges.ChargeOn::getCode)
                .orElse("");
    }

}
