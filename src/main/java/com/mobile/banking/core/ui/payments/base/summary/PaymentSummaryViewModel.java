package com.mobile.banking.core.ui.payments.base.summary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.group.OrderChallengeResponse;
import com.mobile.banking.core.data.repository.OrdersRepository;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.ui.components.payments.model.BeneficiaryDetails;
import com.mobile.banking.core.ui.components.payments.model.ContactDetails;
import com.mobile.banking.core.ui.components.payments.model.ExtendedPaymentDetails;
import com.mobile.banking.core.ui.components.payments.model.ListDetails;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;
import com.mobile.banking.core.ui.components.payments.model.ReferenceData;
import com.mobile.banking.core.ui.components.payments.model.TransferDetails;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import javax.inject.Inject;

/**
 * Splits a PaymentSummary into separate display holders for the summary screen. Each holder is
 * created once and kept, so the getters return the same instance across every updateSummary call.
 */
public class PaymentSummaryViewModel extends ErrorAggregatingViewModel {
    private final OrdersRepository ordersRepository;

    private final ValueFormatter valueFormatter;

    private p<PaymentParams> titleData;

    private p<PaymentParams> subtitleData;

    private p<PaymentParams> amountData;

    private p<ContactDetails> feeData;

    private p<TransferDetails> detailsData;

    private p<BeneficiaryDetails> statusData;

    private p<ReferenceData> accountData;

    private p<ListDetails> recipientData;

    private p<ExtendedPaymentDetails> actionData;

    private ExtendedPaymentDetails.Builder actionBuilder;

    private com.mobile.banking.core.ui.components.payments.model.TransferDetails.Builder detailsBuilder;

    @Inject
    public PaymentSummaryViewModel(OrdersRepository ordersRepository, ValueFormatter valueFormatter) {
        this.ordersRepository = ordersRepository;
        this.valueFormatter = valueFormatter;
        // The holders are created in the constructor, so no getter ever returns null.
        initLiveData();
    }

    private void initLiveData() {
        titleData = new p<>();
        subtitleData = new p<>();
        amountData = new p<>();
        feeData = new p<>();
        detailsData = new p<>();
        statusData = new p<>();
        accountData = new p<>();
        recipientData = new p<>();
        actionData = new p<>();
    }

    /**
     * Precondition: summary is not null. This method also stores the two builders that
     * refreshAmount reuses, so it must run before refreshAmount.
     */
    public void updateSummary(PaymentSummary summary) {
        titleData.a(new PaymentParams(summary.getTitle(), summary.getAmount(), summary.getSourceNumber(), null, summary.archived));
        subtitleData.a(new PaymentParams(summary.getSenderAccount(), null, summary.getRecipientAccount()));
        amountData.a(new PaymentParams(summary.getSenderAccount(), null, summary.getRecipientName()));
        feeData.a(ContactDetails.builder()
                .setAddress(summary.getOwnerAddress())
                .setName(summary.getOwnerName())
                .setCity(summary.getOwnerCity())
                .setPostalCode(summary.getOwnerPostalCode())
                .setCountry(summary.getPayer())
                .build());
        // The builder is kept in a field so that refreshAmount can replace only the reference and
        // keep every other value set here.
        detailsBuilder = TransferDetails.builder();
        // The rate is passed as a Number along with the bank name, and a null rate reaches
        // formatCurrency unchecked.
        detailsData.a(detailsBuilder
                .setAmount(valueFormatter.formatCurrency((Number) summary.getRate(), summary.getBankName()))
                .setTargetAccount(summary.getTransferType())
                .setCurrency(summary.getDeliveryMode())
                .setSourceAccount(summary.getPayee())
                .setDescription(summary.getBankName())
                .setDate(summary.getPriority())
                .setReference(valueFormatter.normalizeDate(summary.getMessage()))
                .build());
        statusData.a(BeneficiaryDetails.builder()
                .setName(summary.getReference())
                .setId(summary.getDescription())
                .setType(summary.getChannel())
                .build());
        accountData.a(ReferenceData.builder()
                .setValue(summary.getOwnerCountry())
                .build());
        recipientData.a(ListDetails.builder()
                .setItems(summary.getOptions())
                .setTags(summary.getTags())
                .setOptions(summary.getItems())
                .build());
        // Kept for refreshAmount, for the same reason as detailsBuilder.
        actionBuilder = ExtendedPaymentDetails.builder();
        actionData.a(actionBuilder
                .setNote(summary.getDate())
                .setAmount(valueFormatter.normalizeDate(summary.getMessage()))
                .setCurrency(summary.getOrigin())
                .setName(summary.getNote())
                .setReference(summary.getFee())
                .setCode(valueFormatter.formatCurrency((Number) summary.getRate(), summary.getBankName()))
                .setDate(summary.getBankName())
                .setMetadata(summary.getDetails())
                .setAccount(summary.getFee())
                .setBranch(summary.getDate())
                .setUrgent(summary.isConfirmationRequired())
                .build());
    }

    /**
     * Passes straight through to the repository and returns its LiveData. The arguments are handed
     * on in the other order, source first.
     */
    public LiveData<Resource<OrderChallengeResponse>> requestChallenge(OrderChallengeRequest request, String source) {
        return ordersRepository.postOrders(source, request);
    }

    /**
     * Throws NullPointerException if updateSummary has not run, because both builders are still
     * null. The same normalized amount goes into the action amount and the details reference, the
     * two places updateSummary filled from the message.
     */
    public void refreshAmount(String amount) {
        actionData.a(actionBuilder.setAmount(valueFormatter.normalizeDate(amount)).build());
        detailsData.a(detailsBuilder.setReference(valueFormatter.normalizeDate(amount)).build());
    }

    /**
     * Every getter returns the same holder instance on each call.
     */
    public p<PaymentParams> getTitleData() {
        return titleData;
    }

    public p<PaymentParams> getSubtitleData() {
        return subtitleData;
    }

    public p<PaymentParams> getAmountData() {
        return amountData;
    }

    public p<ContactDetails> getFeeData() {
        return feeData;
    }

    public p<TransferDetails> getDetailsData() {
        return detailsData;
    }

    public p<BeneficiaryDetails> getStatusData() {
        return statusData;
    }

    public p<ReferenceData> getAccountData() {
        return accountData;
    }

    public p<ListDetails> getRecipientData() {
        return recipientData;
    }

    public p<ExtendedPaymentDetails> getActionData() {
        return actionData;
    }
}
