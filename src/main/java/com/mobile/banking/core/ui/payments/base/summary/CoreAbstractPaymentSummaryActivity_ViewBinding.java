/*
 * Connects the fields of CoreAbstractPaymentSummaryActivity to views in its layout and routes two
 * click targets to its methods. The constructor looks up each view by id and stores it in the
 * activity's field. Most lookups go through ButterKnife's required checks, which fail when an id
 * is missing or the view has the wrong type. The toggle row and the approve button get debouncing
 * listeners that call fullDetails and onApproveClick. unbind undoes all of this once: it nulls
 * every field, detaches both listeners and clears its own target, so a second call throws.
 */
package com.mobile.banking.core.ui.payments.base.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.AccountFromSummaryItem;
import com.mobile.banking.core.ui.components.payments.AccountToSummaryDetailsItem;
import com.mobile.banking.core.ui.components.payments.AccountToSummaryItem;
import com.mobile.banking.core.ui.components.payments.AdditionalInfoItem;
import com.mobile.banking.core.ui.components.payments.BasicTransferDataItem;
import com.mobile.banking.core.ui.components.payments.BeneficiaryAddressItem;
import com.mobile.banking.core.ui.components.payments.CommentItem;
import com.mobile.banking.core.ui.components.payments.ConfirmationItem;
import com.mobile.banking.core.ui.components.payments.SummaryAdditionalDetailsItem;

/**
 * View bindings for the {@link CoreAbstractPaymentSummaryActivity} class.
 */
public class CoreAbstractPaymentSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose views are bound.
     */
    private CoreAbstractPaymentSummaryActivity target;

    /**
     * View bound to the fullDetails click handler of {@link CoreAbstractPaymentSummaryActivity} class.
     */
    private View viewfullDetails;

    /**
     * View bound to the onApproveClick click handler of {@link CoreAbstractPaymentSummaryActivity} class.
     */
    private View viewonApproveClick;

    /**
     * Binds the views and click handlers of the {@link CoreAbstractPaymentSummaryActivity} class.
     *
     * @param target
     *            Activity whose views are bound.
     * @param view
     *            Root view in which the bound views are looked up.
     */
    public CoreAbstractPaymentSummaryActivity_ViewBinding(final CoreAbstractPaymentSummaryActivity target, View view) {
        // Kept so that unbind can clear the fields of this same activity and detect a repeated
        // call.
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // cannot be cast to the given class; the quoted text names the field in that message only.
        target.summarySubtitle = Utils.findRequiredViewAsType(view, R.id.summarySubtitle, "field 'summarySubtitle'",
                TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView checks only that the view exists, so backIcon can be any View type.
        target.backIcon = Utils.findRequiredView(view, R.id.backIcon, "field 'backIcon'");
        target.fromAccountTitle = Utils.findRequiredViewAsType(view, R.id.fromAccountTitle, "field 'fromAccountTitle'",
                TextView.class);
        target.fromAccountFirstLine = Utils.findRequiredViewAsType(view, R.id.fromAccountFirstLine, "field 'fromAccountFirstLine'",
                TextView.class);
        target.paymentInformationText = Utils.findRequiredViewAsType(view, R.id.paymentInformationText, "field 'paymentInformationText'",
                TextView.class);
        target.paymentInformationStatic = Utils.findRequiredViewAsType(view, R.id.paymentInformationStatic, "field 'paymentInformationStatic'",
                TextView.class);
        target.summaryContentContainer = Utils.findRequiredView(view, R.id.summaryContentContainer,
                "field 'summaryContentContainer'");
        // One lookup serves both the toggleDetailsContainer field and the fullDetails click
        // source, and viewfullDetails keeps it so unbind can detach the listener.
        View toggleDetailsView = Utils.findRequiredView(view, R.id.toggleDetailsContainer,
                "field 'toggleDetailsContainer' and method 'fullDetails'");
        target.toggleDetailsContainer = toggleDetailsView;
        viewfullDetails = toggleDetailsView;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
        // reset runs, so a fast double tap produces one fullDetails call.
        toggleDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.fullDetails();
            }
        });
        target.toggleDetailsSeparator = Utils.findRequiredView(view, R.id.toggleDetailsSeparator,
                "field 'toggleDetailsSeparator'");
        target.toggleDetailsText = Utils.findRequiredViewAsType(view, R.id.toggleDetailsText, "field 'toggleDetailsText'",
                TextView.class);
        target.basicViewContainer = Utils.findRequiredView(view, R.id.basicViewContainer, "field 'basicViewContainer'");
        target.fullDetailsContainer = Utils.findRequiredViewAsType(view, R.id.fullDetailsContainer, "field 'fullDetailsContainer'",
                LinearLayout.class);
        target.scrollViewContent = Utils.findRequiredViewAsType(view, R.id.scrollViewContent, "field 'scrollViewContent'",
                RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.buttonContainer = Utils.findRequiredView(view, R.id.buttonContainer, "field 'buttonContainer'");
        target.accountFromBottom = Utils.findRequiredViewAsType(view, R.id.accountFromBottom, "field 'accountFromBottom'",
                AccountFromSummaryItem.class);
        target.accountToTop = Utils.findRequiredViewAsType(view, R.id.accountToTop, "field 'accountToTop'", AccountToSummaryItem.class);
        target.accountToBottom = Utils.findRequiredViewAsType(view, R.id.accountToBottom, "field 'accountToBottom'",
                AccountToSummaryDetailsItem.class);
        target.additionalInfoItem = Utils.findRequiredViewAsType(view, R.id.additionalInfoItem, "field 'additionalInfoItem'",
                AdditionalInfoItem.class);
        target.beneficiaryAddressItem = Utils.findRequiredViewAsType(view, R.id.beneficiaryAddressItem, "field 'beneficiaryAddressItem'",
                BeneficiaryAddressItem.class);
        target.commentItem = Utils.findRequiredViewAsType(view, R.id.commentItem, "field 'commentItem'", CommentItem.class);
        target.confirmationItem = Utils.findRequiredViewAsType(view, R.id.confirmationItem, "field 'confirmationItem'",
                ConfirmationItem.class);
        target.summaryAdditionalDetailsItem = Utils.findRequiredViewAsType(view, R.id.summaryAdditionalInfo, "field 'summaryAdditionalDetailsItem'",
                SummaryAdditionalDetailsItem.class);
        // These two use findViewById without a check, so the fields are just null when the layout
        // lacks the ids, and binding still succeeds.
        target.creditAdviceContainer = view.findViewById(R.id.creditAdviceContainer);
        target.creditAdviceSeparator = view.findViewById(R.id.creditAdviceSeparator);
        target.basicTransferDataItem = Utils.findRequiredViewAsType(view, R.id.basicTransferData, "field 'basicTransferDataItem'",
                BasicTransferDataItem.class);
        // The approve button is looked up only for its click; no activity field holds it, so
        // viewonApproveClick is the only reference kept for unbind.
        View approveButtonView = Utils.findRequiredView(view, R.id.approveButton, "method 'onApproveClick'");
        this.viewonApproveClick = approveButtonView;
        approveButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApproveClick();
            }
        });
    }

    @Override
    public void unbind() {
        CoreAbstractPaymentSummaryActivity target = this.target;
        // A null target means unbind already ran, and repeating it is reported as an error instead
        // of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so any later call trips the guard above.
        this.target = null;
        // Every field the constructor set, including the two optional ones, is reset, so the
        // activity no longer holds its views after unbinding.
        target.summarySubtitle = null;
        target.toolbar = null;
        target.backIcon = null;
        target.fromAccountTitle = null;
        target.fromAccountFirstLine = null;
        target.paymentInformationText = null;
        target.paymentInformationStatic = null;
        target.summaryContentContainer = null;
        target.toggleDetailsContainer = null;
        target.toggleDetailsSeparator = null;
        target.toggleDetailsText = null;
        target.basicViewContainer = null;
        target.fullDetailsContainer = null;
        target.scrollViewContent = null;
        target.scrollView = null;
        target.buttonContainer = null;
        target.accountFromBottom = null;
        target.accountToTop = null;
        target.accountToBottom = null;
        target.additionalInfoItem = null;
        target.beneficiaryAddressItem = null;
        target.commentItem = null;
        target.confirmationItem = null;
        target.summaryAdditionalDetailsItem = null;
        target.creditAdviceContainer = null;
        target.creditAdviceSeparator = null;
        target.basicTransferDataItem = null;
        // Each listener is removed before its reference is dropped, so the views can no longer
        // call back into the activity.
        this.viewfullDetails.setOnClickListener(null);
        this.viewfullDetails = null;
        this.viewonApproveClick.setOnClickListener(null);
        this.viewonApproveClick = null;
    }
}
