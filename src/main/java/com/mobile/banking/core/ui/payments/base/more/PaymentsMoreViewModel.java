/*
 * Holds the values shown on the payments-more screen as six LiveData streams, one per input item.
 * populate turns a CorePaymentsMoreData into a PaymentInfo, a PaymentOptions, a comment string and
 * three email lists and sets each stream; the activity observes them and copies the values into
 * its views.
 */
package com.mobile.banking.core.ui.payments.base.more;

import androidx.lifecycle.MutableLiveData;

import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentInfo;
import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentOptions;
import com.mobile.banking.core.util.payments.CorePaymentsMoreData;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.List;

import javax.inject.Inject;

public class PaymentsMoreViewModel extends ErrorAggregatingViewModel {

    private MutableLiveData<PaymentInfo> additionalInfoLiveData;
    private MutableLiveData<PaymentOptions> addressLiveData;
    private MutableLiveData<String> commentLiveData;
    private MutableLiveData<List<String>> debitAdviceLiveData;
    private MutableLiveData<List<String>> creditAdviceLiveData;
    private MutableLiveData<List<String>> emailsLiveData;

    @Inject
    public PaymentsMoreViewModel() {
        super();
        initLiveData();
    }

    private void initLiveData() {
        this.additionalInfoLiveData = new MutableLiveData<>();
        this.addressLiveData = new MutableLiveData<>();
        this.commentLiveData = new MutableLiveData<>();
        this.debitAdviceLiveData = new MutableLiveData<>();
        this.creditAdviceLiveData = new MutableLiveData<>();
        this.emailsLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<PaymentInfo> getAdditionalInfoLiveData() { return additionalInfoLiveData; }

    public MutableLiveData<PaymentOptions> getAddressLiveData() { return addressLiveData; }

    public MutableLiveData<String> getCommentLiveData(){
        return commentLiveData;
    }

    public MutableLiveData<List<String>> getDebitAdviceLiveData(){ return debitAdviceLiveData; }

    public MutableLiveData<List<String>> getCreditAdviceLiveData() { return creditAdviceLiveData; }

    public MutableLiveData<List<String>> getEmailsLiveData() { return emailsLiveData; }

    /**
     * Uses setValue, which must be called on the main thread; each call replaces a stream's value
     * and notifies active observers, so calling populate again refreshes every item.
     */
    public void populate(final CorePaymentsMoreData data){
        // The builders read fields from data straight away, so a null data throws before any
        // stream is set.
        additionalInfoLiveData.setValue(PaymentInfo.newBuilder()
                .setTitle(data.getType())
                .setCode(data.getCode())
                .setDescription(data.getAmount())
                .setReference(data.getCurrency())
                .build());
        addressLiveData.setValue(PaymentOptions.newBuilder()
                .setName(data.getPrimaryLabel())
                .setTitle(data.getSecondaryLabel())
                .setHint(data.getTertiaryLabel())
                .setEnabled(data.isEditable())
                .build());
        commentLiveData.setValue(data.getDate());
        debitAdviceLiveData.setValue(data.getRequiredFields());
        creditAdviceLiveData.setValue(data.getOptionalFields());
        creditAdviceLiveData.setValue(data.getOptionalFields());
        emailsLiveData.setValue(data.getHiddenFields());
    }
}
