/*
 * Counterparty details screen that reads the details and a list item from its intent. It fills the
 * common header and data rows, then adds a notes line, a collapsible list of branches and a
 * create-payment button. initViews runs the fill steps in a fixed order after the extras are read,
 * since each step reads counterpartyDetails. Tapping the toggle animates the branches section and
 * a filler view open or shut. Tapping the action button fetches payment types; onTypesLoaded then
 * opens the payment-type chooser with a Counterparty built from the details, or shows a privilege
 * error.
 */
package com.mobile.banking.core.ui.counterparty.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.data.model.servicesModel.payments.types.PaymentsTypesResponse;
import com.mobile.banking.core.ui.counterparty.ChooseNewPaymentTypeActivity;
import com.mobile.banking.core.ui.counterparty.fragment.items.CounterpartyItem;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentNavigator;
import com.mobile.banking.core.ui.home.fragments.payments.PaymentTypesFetcher;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.payments.PaymentHandler;
import com.mobile.banking.core.util.views.ClickGuard;

import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("Registered")
public class CounterpartyDetailsActivity extends CommonCounterpartyDetailsActivity implements PaymentNavigator.PaymentRequestListener,
        PaymentTypesFetcher.PaymentTypesListener{
    @BindView(R.id.note)
    protected TextView note;
    @BindView(R.id.counterpartyBranchesSection)
    protected LinearLayout counterpartyBranchesSection;
    @BindView(R.id.seeBranches)
    protected TextView seeBranches;
    @BindView(R.id.seeBranchesContainer)
    protected RelativeLayout seeBranchesContainer;
    /**
     * Uses the same id as the inherited buttonContainer. This field hides the parent's one, and
     * both end up bound to the same view.
     */
    @BindView(R.id.buttonContainer)
    protected RelativeLayout buttonContainer;
    @BindView(R.id.notesSection)
    protected LinearLayout notesSection;
    /**
     * Filler view, expanded together with the branches so there is room to scroll the toggle to
     * the top.
     */
    @BindView(R.id.emptyView)
    protected View emptyView;
    /**
     * Only its measured height is read, as the available height when sizing emptyView.
     */
    @BindView(R.id.dummyView)
    protected View dummyView;
    @Inject
    Navigator navigator;
    @Inject
    PaymentTypesFetcher paymentActionHandler;
    @Inject
    PaymentHandler paymentTypeRouter;
    private CounterpartyItem listModel;

    /**
     * These keys must match those read in registerLogoutReceiver. The details are read back as a
     * Parcelable and the list item as a Serializable.
     */
    public static Intent createIntent(Context context, CounterpartyDetailsResponse details, CounterpartyItem listModel) {
        Intent intent = new Intent(context, CounterpartyDetailsActivity.class);
        intent.putExtra("COUNTERPARTY_KEY", details);
        intent.putExtra("COUNTERPARTY_LIST_MODEL_KEY", listModel);
        return intent;
    }



    @Override
    protected void initViews() {
        // Must come first: it loads counterpartyDetails from the intent, and every later step
        // reads that field.
        registerLogoutReceiver();
        onSingleTypeAvailable();
        onTwoStepVerificationTypesAvailable();
        clearCachedData();
        stopLogoutService();
        startLogoutWatch();
        bindButtonVisibility();
    }

    private void registerLogoutReceiver() {
        // Missing extras leave the fields null. The later steps then hide or skip their parts.
        listModel = (CounterpartyItem) getIntent().getSerializableExtra("COUNTERPARTY_LIST_MODEL_KEY");
        counterpartyDetails = getIntent().getParcelableExtra("COUNTERPARTY_KEY");
    }

    /**
     * Replaces the base block with a different order: address comes before bank. The bank row also
     * requires navigator.isBankDisplayEnabled(), and a tax id row is added last.
     */
    @Override
    protected void clearCachedData() {
        if (counterpartyDetails != null) {
            handleErrorCode(getString(R.string.authorization_details_counterparty_data));
            addDetailRow(getString(R.string.authorization_details_counterparty_name_local), counterpartyDetails.getNameLocal());
            addDetailRow(getString(R.string.authorization_details_counterparty_name_en), counterpartyDetails.getNameEn());
            if (counterpartyDetails.getAddress() != null)
                addDetailRow(getString(R.string.authorization_details_counterparty_address), addressFormatter.format(counterpartyDetails.getAddress()));
            if(counterpartyDetails.getBank() != null && navigator.isBankDisplayEnabled())
                addDetailRow(getString(R.string.authorization_details_counterparty_bank), counterpartyDetails.getBank().getName());
            addDetailRow(getString(R.string.authorization_details_counterparty_tax_id), counterpartyDetails.getTaxId());
            // If every value was empty, only the title was added, and it is hidden here.
            hideLastRowDivider(lessDetailsSection);
        }
    }

    /**
     * Shows the note text. When there are no details or no note, it hides the note's parent layout
     * instead.
     */
    private void stopLogoutService() {
        if (counterpartyDetails == null || counterpartyDetails.getNote() == null)
            ((LinearLayout) note.getParent()).setVisibility(View.GONE);
        else
            note.setText(counterpartyDetails.getNote());
    }

    /**
     * Builds the branch rows. The toggle is hidden when there are no branches, or when the section
     * ends up with one child or fewer.
     */
    private void startLogoutWatch() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (counterpartyDetails == null || !ValueUtils.isNotEmpty(counterpartyDetails.getBranches())) {
            seeBranchesContainer.setVisibility(View.GONE);
            return;
        }
        // Null branches and branches with no text add nothing, so the child count can be lower
        // than the branch count.
        for (CounterpartyDetailsResponse.Branches branch : counterpartyDetails.getBranches())
            addBranchRow(branch, inflater);

        // Counted after the loop, so skipped branches do not keep the toggle visible.
        if (counterpartyBranchesSection.getChildCount() <= 1)
            seeBranchesContainer.setVisibility(View.GONE);
    }

    @SuppressLint("InflateParams")
    private void addBranchRow(CounterpartyDetailsResponse.Branches branch, LayoutInflater inflater) {
        // Inflated with no parent and not attached. addView below attaches it only when the branch
        // has text.
        LinearLayout branchRow = (LinearLayout) inflater.inflate(R.layout.counterparty_branch_item, null, false);
        TextView branchData = branchRow.findViewById(R.id.branchData);
        if (branch != null) {
            String branchFormatted = formatBranch(branch);

            if (TextUtils.isEmpty(branchFormatted))
                return;

            branchData.setText(branchFormatted);
            counterpartyBranchesSection.addView(branchRow);
        }
    }

    /**
     * Joins local name, English name and formatted address with newlines, skipping empty parts.
     * The trim drops the leading newline when the local name is empty: English name "Main" and
     * address "X" build "\nMain\nX", returned as "Main\nX".
     */
    private String formatBranch(CounterpartyDetailsResponse.Branches branch) {
        StringBuilder branchText = new StringBuilder();
        if (!ValueUtils.isEmptyValue((Object) branch.getNameLocal()))
            branchText.append(branch.getNameLocal());
        if (!ValueUtils.isEmptyValue((Object) branch.getNameEn()))
            branchText.append("\n").append(branch.getNameEn());
        if (branch.getAddress() != null)
            branchText.append("\n").append(addressFormatter.format(branch.getAddress()));

        return branchText.toString().trim();
    }

    /**
     * Shows the button only when details exist and their actions allow creating a payment.
     * getActions() must be non-null whenever details exist.
     */
    private void bindButtonVisibility() {
        buttonContainer.setVisibility(counterpartyDetails != null
                && ValueUtils.isTrue(counterpartyDetails.getActions().getCreatePayment()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The toggle state is read from the section's visibility. Visible means collapse both views;
     * otherwise both expand, and the label and arrow switch accordingly.
     */
    @OnClick(R.id.seeBranchesContainer)
    public void onSeeBranchesClick() {
        seeBranches.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulse));
        if (counterpartyBranchesSection.getVisibility() == View.VISIBLE) {
            collapseView(counterpartyBranchesSection);
            collapseView(emptyView);
            setSeeBranchesLabel(getString(R.string.counterparty_details_see_branches), R.drawable.see_full_drop_second);
        } else {
            // The branches open first, so their measured height is current when the filler height
            // is computed in the next call.
            setViewTreeEnabled(counterpartyBranchesSection, false);
            // Passing true lets emptyView grow to fill the space left below the toggle.
            setViewTreeEnabled(emptyView, true);
            setSeeBranchesLabel(getString(R.string.counterparty_details_hide_branches), R.drawable.see_full_up_second);
        }
    }

    private void setSeeBranchesLabel(String label, int drawable) {
        seeBranches.setText(label);
        // Only the end drawable is set; the other three sides are cleared.
        seeBranches.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    @OnClick(R.id.actions)
    public void onActionClick() {
        // Returns without showing loading when ClickGuard reports a block.
        if (ClickGuard.isBlocked()) return;
        showLoading();
        // The fetched types arrive later in onTypesLoaded.
        paymentActionHandler.fetchWithDetails(this, true, buildPaymentRequest());
    }

    /**
     * Copies the details into a Counterparty for the payment flow. Bank and branch fields stay
     * null when the bank or branch is absent. Needs counterpartyDetails to be non-null.
     */
    private CounterpartyResponse.Counterparty buildPaymentRequest() {
        return CounterpartyResponse.Counterparty.builder()
                .withId(counterpartyDetails.getId())
                .withName(counterpartyDetails.getName())
                .withNameEn(counterpartyDetails.getNameEn())
                .withAccountNumber(counterpartyDetails.getAccountNumber())
                .withAlias(counterpartyDetails.getAlias())
                .withBranchCode(counterpartyDetails.getBankBranch() != null ? counterpartyDetails.getBankBranch().getCode() : null)
                .withBankBranchId(counterpartyDetails.getBankBranch() != null ? counterpartyDetails.getBankBranch().getId() : null)
                .withBankBranchName(counterpartyDetails.getBankBranch() != null ? counterpartyDetails.getBankBranch().getName() : null)
                .withBankCode(counterpartyDetails.getBank() != null ? counterpartyDetails.getBank().getCode() : null)
                .withBankId(counterpartyDetails.getBank() != null ? counterpartyDetails.getBank().getId() : null)
                .withBankName(counterpartyDetails.getBank() != null ? counterpartyDetails.getBank().getName() : null)
                .withAddress(counterpartyDetails.getAddress())
                .build();
    }

    /**
     * Expands the given view from 1 pixel to a target height, growing 1dp per millisecond. With
     * show true, the target is raised to the space dummyView leaves after the toggle, notes and
     * branches sections, when that space is larger than the view's own height.
     */
    private void setViewTreeEnabled(View branchesSection, boolean show) {
        int viewToExpand;
        branchesSection.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Made visible only after measuring, so the view is laid out for the animation.
        branchesSection.setVisibility(View.VISIBLE);
        if (show) {
            // Example: dummyView 1500, toggle 100, notes 200 and branches 400 pixels give 800, so
            // a 300-pixel filler is raised to 800.
            int itemFullHeight = dummyView.getMeasuredHeight()
                    - seeBranchesContainer.getMeasuredHeight()
                    - notesSection.getMeasuredHeight()
                    - counterpartyBranchesSection.getMeasuredHeight();

            if (branchesSection.getMeasuredHeight() < itemFullHeight) {
                branchesSection.setMinimumHeight(itemFullHeight);
                branchesSection.requestLayout();
                viewToExpand = itemFullHeight;
            } else
                viewToExpand = branchesSection.getMeasuredHeight();
        } else
            viewToExpand = branchesSection.getMeasuredHeight();

        // Height is reset to 1 pixel so the animation grows from near zero rather than from the
        // measured size.
        branchesSection.getLayoutParams().height = 1;


        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows in proportion to elapsed time. At the end it becomes WRAP_CONTENT,
                // so the final size follows the content and any minimum height.
                branchesSection.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (viewToExpand * interpolatedTime);
                branchesSection.requestLayout();
                // Each frame posts a scroll that keeps the toggle at the top of the scroll view
                // while the section grows.
                new Handler().post(() -> scrollToSeeBranches());
            }

            private void scrollToSeeBranches() {
                scrollView.smoothScrollTo(0, seeBranchesContainer.getTop());
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        animation.setDuration((int) (viewToExpand / branchesSection.getContext().getResources().getDisplayMetrics().density));
        // The duration is the height in dp used as milliseconds, e.g. 600 pixels at density 3 take
        // 200 ms.
        branchesSection.startAnimation(animation);
    }

    /**
     * Shrinks the view from its last measured height to zero at the same 1dp per millisecond, then
     * sets it GONE. The layout height stays at its last partial value until the next expand resets
     * it to 1.
     */
    private void collapseView(final View view) {
        final int viewToExpand = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden rather than set to zero height.
                if (interpolatedTime == 1)
                    view.setVisibility(View.GONE);
                else {
                    // Example: 300 pixels at half time give 300 - 150 = 150.
                    view.getLayoutParams().height = viewToExpand - (int) (viewToExpand * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        animation.setDuration((int) (viewToExpand / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Opening the payment chooser requires the profile's primary feature flag.
     */
    private boolean hasPaymentPrivilege() {
        return profileStore.isPrimaryFeatureEnabled();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.counterparty_details_activity;
    }

    @Override
    public void onTypesLoaded(ArrayList<PaymentsTypesResponse.PaymentType> types) {
        // Uses the cached payment types rather than the types argument. The cache must hold types
        // and the privilege must be present to open the chooser.
        if (paymentsTypesCache.hasPaymentTypes() && hasPaymentPrivilege()) {
            startActivity(ChooseNewPaymentTypeActivity.createIntent(CounterpartyDetailsActivity.this,
                    paymentsTypesCache.getResponse().getPaymentTypes(),
                    buildPaymentRequest()));
        } else {
            // Only this branch hides the loading indicator that onActionClick showed.
            hideLoading();
            showErrorSnackbar(getString(R.string.counterparty_details_no_privilages));
        }
    }

    @Override
    public void onPaymentRequested(PaymentsTypesResponse.PaymentType paymentType,
                                   CounterpartyResponse.Counterparty payment,
                                   String currencyMethod) {
        // Forwards the chosen type, counterparty and currency method to the injected
        // PaymentHandler.
        paymentTypeRouter.handleOatPayment(this, paymentType,payment, currencyMethod);
    }
}
