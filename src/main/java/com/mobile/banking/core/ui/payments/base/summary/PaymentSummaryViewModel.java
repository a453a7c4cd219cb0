/*
 * Turns one PaymentSummary into nine LiveData streams for a summary screen to observe, and
 * forwards challenge requests to the orders repository. updateSummary must run first: it fills
 * every stream and keeps the TransferDetails and ExtendedPaymentDetails builders. refreshAmount
 * later reuses those two builders to republish two streams with a new amount. Money is formatted
 * and message or amount text is normalized through ValueFormatter along the way. The streams are
 * created in the constructor, so observers can subscribe before a summary arrives.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

public class PaymentSummaryViewModel extends ErrorAggregatingViewModel {
    private final OrdersRepository ordersRepository;

    private final ValueFormatter valueFormatter;

    private MutableLiveData<PaymentParams> titleData;

    private MutableLiveData<PaymentParams> subtitleData;

    private MutableLiveData<PaymentParams> amountData;

    private MutableLiveData<ContactDetails> feeData;

    private MutableLiveData<TransferDetails> detailsData;

    private MutableLiveData<BeneficiaryDetails> statusData;

    private MutableLiveData<ReferenceData> accountData;

    private MutableLiveData<ListDetails> recipientData;

    private MutableLiveData<ExtendedPaymentDetails> actionData;

    /**
     * Null until updateSummary runs; refreshAmount dereferences it, so calling refreshAmount first
     * throws NullPointerException.
     */
    private ExtendedPaymentDetails.Builder actionBuilder;

    /**
     * Same lifecycle as actionBuilder: updateSummary assigns it and refreshAmount reuses it.
     */
    private com.mobile.banking.core.ui.components.payments.model.TransferDetails.Builder detailsBuilder;

    @Inject
    public PaymentSummaryViewModel(OrdersRepository ordersRepository, ValueFormatter valueFormatter) {
        this.ordersRepository = ordersRepository;
        this.valueFormatter = valueFormatter;
        // Runs in the constructor, so the getters never return null LiveData objects, only streams
        // that hold no value yet.
        initLiveData();
    }

    private void initLiveData() {
        titleData = new MutableLiveData<>();
        subtitleData = new MutableLiveData<>();
        amountData = new MutableLiveData<>();
        feeData = new MutableLiveData<>();
        detailsData = new MutableLiveData<>();
        statusData = new MutableLiveData<>();
        accountData = new MutableLiveData<>();
        recipientData = new MutableLiveData<>();
        actionData = new MutableLiveData<>();
    }

    public void updateSummary(PaymentSummary summary) {
        // Reads archived as a field because no getter exposes it; for a summary made only through
        // the builder it is false.
        titleData.setValue(new PaymentParams(summary.getTitle(), summary.getAmount(), summary.getSourceNumber(), null, summary.archived));
        subtitleData.setValue(new PaymentParams(summary.getSenderAccount(), null, summary.getRecipientAccount()));
        amountData.setValue(new PaymentParams(summary.getSenderAccount(), null, summary.getRecipientName()));
        // Builds the contact block from the owner fields, except country, which is filled from the
        // payer value; ownerCountry goes to accountData instead.
        feeData.setValue(ContactDetails.builder()
                .setAddress(summary.getOwnerAddress())
                .setName(summary.getOwnerName())
                .setCity(summary.getOwnerCity())
                .setPostalCode(summary.getOwnerPostalCode())
                .setCountry(summary.getPayer())
                .build());
        // A new builder is made on every update and kept in a field, so refreshAmount rebuilds
        // from this update's values.
        detailsBuilder = TransferDetails.builder();
        // The rate is passed as a Number along with the currency, and a null rate reaches
        // formatCurrency unchecked.
        detailsData.setValue(detailsBuilder
                .setAmount(valueFormatter.formatCurrency((Number) summary.getRate(), summary.getCurrency()))
                .setTargetAccount(summary.getTransferType())
                .setCurrency(summary.getDeliveryMode())
                .setSourceAccount(summary.getPayee())
                .setDescription(summary.getCurrency())
                .setDate(summary.getPriority())
                .setReference(valueFormatter.normalizeDate(summary.getMessage()))
                .build());
        // Reference, description and channel are the three builder-guarded fields, so each one is
        // null here unless it was given non-empty text.
        statusData.setValue(BeneficiaryDetails.builder()
                .setName(summary.getReference())
                .setId(summary.getDescription())
                .setType(summary.getChannel())
                .build());
        accountData.setValue(ReferenceData.builder()
                .setValue(summary.getOwnerCountry())
                .build());
        // Summary options become the ListDetails items, and summary items, which the builder never
        // fills, become the ListDetails options.
        recipientData.setValue(ListDetails.builder()
                .setItems(summary.getOptions())
                .setTags(summary.getTags())
                .setOptions(summary.getItems())
                .build());
        actionBuilder = ExtendedPaymentDetails.builder();
        // Fee and date each fill two slots, and the rate is formatted a second time exactly as for
        // detailsData.
        actionData.setValue(actionBuilder
                .setNote(summary.getDate())
                .setAmount(valueFormatter.normalizeDate(summary.getMessage()))
                .setCurrency(summary.getOrigin())
                .setName(summary.getNote())
                .setReference(summary.getFee())
                .setCode(valueFormatter.formatCurrency((Number) summary.getRate(), summary.getCurrency()))
                .setDate(summary.getCurrency())
                .setMetadata(summary.getDetails())
                .setAccount(summary.getFee())
                .setBranch(summary.getDate())
                .setUrgent(summary.isConfirmationRequired())
                .build());
    }

    public LiveData<Resource<OrderChallengeResponse>> requestChallenge(OrderChallengeRequest request, String source) {
        // The arguments reach getOrderChallenge with source first; the returned LiveData comes
        // from the repository, not from this view model's streams.
        return ordersRepository.getOrderChallenge(source, request);
    }

    public void refreshAmount(String amount) {
        // Republishes both streams with the new normalized amount, and every other value stays as
        // the kept builders hold it; like every setValue call here, it must run on the main
        // thread.
        actionData.setValue(actionBuilder.setAmount(valueFormatter.normalizeDate(amount)).build());
        detailsData.setValue(detailsBuilder.setReference(valueFormatter.normalizeDate(amount)).build());
    }

    public MutableLiveData<PaymentParams> getTitleData() {
        return titleData;
    }

    public MutableLiveData<PaymentParams> getSubtitleData() {
        return subtitleData;
    }

    public MutableLiveData<PaymentParams> getAmountData() {
        return amountData;
    }

    public MutableLiveData<ContactDetails> getFeeData() {
        return feeData;
    }

    public MutableLiveData<TransferDetails> getDetailsData() {
        return detailsData;
    }

    public MutableLiveData<BeneficiaryDetails> getStatusData() {
        return statusData;
    }

    public MutableLiveData<ReferenceData> getAccountData() {
        return accountData;
    }

    public MutableLiveData<ListDetails> getRecipientData() {
        return recipientData;
    }

    public MutableLiveData<ExtendedPaymentDetails> getActionData() {
        return actionData;
    }
}
