package com.mobile.banking.core.ui.payments.base.more;

import androidx.lifecycle.p;

import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentInfo;
import com.mobile.banking.core.ui.components.paymentsMore.builders.PaymentOptions;
import com.mobile.banking.core.util.payments.CorePaymentsMoreData;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds one data holder per input group; populate fills all of them from a single
 * CorePaymentsMoreData.
 */
public class PaymentsMoreViewModel extends ErrorAggregatingViewModel {

    private p<PaymentInfo> additionalInfoLiveData;
    private p<PaymentOptions> addressLiveData;
    private p<String> commentLiveData;
    private p<List<String>> debitAdviceLiveData;
    private p<List<String>> creditAdviceLiveData;
    private p<List<String>> emailsLiveData;

    @Inject
    public PaymentsMoreViewModel() {
        super();
        initLiveData();
    }

    /**
     * Every holder is created in the constructor, so the getters never return null.
     */
    private void initLiveData() {
        this.additionalInfoLiveData = new p<>();
        this.addressLiveData = new p<>();
        this.commentLiveData = new p<>();
        this.debitAdviceLiveData = new p<>();
        this.creditAdviceLiveData = new p<>();
        this.emailsLiveData = new p<>();
    }

    public p<PaymentInfo> getAdditionalInfoLiveData() { return additionalInfoLiveData; }

    public p<PaymentOptions> getAddressLiveData() { return addressLiveData; }

    public p<String> getCommentLiveData(){
        return commentLiveData;
    }

    public p<List<String>> getDebitAdviceLiveData(){ return debitAdviceLiveData; }

    public p<List<String>> getCreditAdviceLiveData() { return creditAdviceLiveData; }

    public p<List<String>> getEmailsLiveData() { return emailsLiveData; }

    /**
     * data must not be null. The mapping goes by position, not by name: type, code, amount and
     * currency feed customer reference, description and the two references. The labels feed the
     * address lines, the date feeds the comment, and the required, optional and hidden fields feed
     * debit advice, credit advice and emails.
     */
    public void populate(final CorePaymentsMoreData data){
        additionalInfoLiveData.a(PaymentInfo.newBuilder()
                .customerReference(data.getType())
                .paymentDescription(data.getCode())
                .referenceFirst(data.getAmount())
                .referenceSecond(data.getCurrency())
                .build());
        addressLiveData.a(PaymentOptions.newBuilder()
                .addressFirstLine(data.getPrimaryLabel())
                .addressSecondLine(data.getSecondaryLabel())
                .addressThirdLine(data.getTertiaryLabel())
                .enabled(data.isEditable())
                .build());
        commentLiveData.a(data.getDate());
        debitAdviceLiveData.a(data.getRequiredFields());
        creditAdviceLiveData.a(data.getOptionalFields());
        creditAdviceLiveData.a(data.getOptionalFields());
        emailsLiveData.a(data.getHiddenFields());
    }
}
