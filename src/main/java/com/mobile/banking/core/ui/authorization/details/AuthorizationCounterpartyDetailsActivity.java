/*
 * Shows one pending order together with its counterparty and lets the user approve or delete it.
 * initViews reads the order and counterparty from the launching Intent, fills a status badge and a
 * signatures line, then appends counterparty, branch, company and note sections as rows into a
 * collapsible full-details section. That section's height is measured once and the section is then
 * hidden. Two toggles swap between the short and full sections, and a bottom spacer lets the
 * counterparty data scroll to the top. The apply button opens an action dialog; a 422
 * "orders.invalid" answer lets the user resend the last action with skipInvalid set, and
 * deleteRequested records which action that was.
 */
package com.mobile.banking.core.ui.authorization.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.errors.HttpException;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse.Actions;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse.BankBranch;
import com.mobile.banking.core.data.model.servicesModel.counterparties.domestic.CounterpartyDetailsResponse.Branches;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsCache;
import com.mobile.banking.core.data.model.servicesModel.orders.details.OrderDetailsResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderFilter.FilterSelection;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse.Disposition;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderResponse.Summary;
import com.mobile.banking.core.data.model.servicesModel.orders.filter.OrderStateHolder;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.DeleteOrderResponse;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.InclusionRequest;
import com.mobile.banking.core.data.model.servicesModel.orders.inclusionRequest.InclusionRequest.Selection;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.NamedCode;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData.OrderState;
import com.mobile.banking.core.data.repository.OrderDataRepository;
import com.mobile.banking.core.ui.authorization.AuthorizationConfirmationActivity;
import com.mobile.banking.core.ui.authorization.AuthorizationStatus;
import com.mobile.banking.core.ui.authorization.model.AuthorizationItem;
import com.mobile.banking.core.ui.authorization.pin.PinParams;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryActivity;
import com.mobile.banking.core.ui.authorization.summary.AuthorizationSummaryData;
import com.mobile.banking.core.ui.counterparty.details.CommonCounterpartyDetailsActivity;
import com.mobile.banking.core.util.DateRangeHelper;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@SuppressLint("Registered")
public class AuthorizationCounterpartyDetailsActivity extends CommonCounterpartyDetailsActivity {

    @BindView(R.id.itemStatusIcon)
    TextView itemStatusIcon;
    @BindView(R.id.counterpartySignatures)
    TextView counterpartySignatures;
    @BindView(R.id.signedByMe)
    TextView signedByMe;
    @BindView(R.id.fullDetailsSection)
    LinearLayout fullDetailsSection;
    @BindView(R.id.lessDetailsContainer)
    RelativeLayout lessDetailsContainer;
    @BindView(R.id.fullDetailsContainer)
    RelativeLayout fullDetailsContainer;
    @BindView(R.id.sectionCounterpartyData)
    LinearLayout sectionCounterpartyData;
    @Inject
    OrderDataRepository orderService;
    @Inject
    StringConverter accountNumberFormatter2;
    @Inject
    DateRangeHelper textFormatter;
    @Inject
    OrderStateHolder orderSignRequestFactory;
    @Inject
    OrderDetailsCache orderDetailsMapper;
    private LinearLayout spacerView;
    /**
     * Order read from the "ORDER_KEY" extra; its id is the single entry in both the approve and
     * the delete selections.
     */
    private OrderDetailsResponse orderDetails;
    /**
     * Height in pixels of fullDetailsSection, recorded at the first global layout before the
     * section is hidden; addBottomSpacer uses it to size the spacer.
     */
    private int fullDetailsHeight;
    /**
     * Order-state dictionary from the profile, used to turn a state code into the badge text.
     */
    private List<OrderState> signers;
    /**
     * True after a delete request was sent and false after an approve; decides which request the
     * cannot-execute dialog resends.
     */
    private boolean deleteRequested;
    /**
     * skipInvalid value for the next delete request; a fresh confirmation resets it to false and
     * only the resend path sets it to true.
     */
    private boolean deleteSkipInvalid;

    /**
     * Both extras are read back with getParcelableExtra under the same keys in crashConfig.
     */
    public static Intent createIntent(Context context, OrderDetailsResponse orderDetails, CounterpartyDetailsResponse counterpartyDetailsResponse) {
        Intent intent = new Intent(context, AuthorizationCounterpartyDetailsActivity.class);
        intent.putExtra("ORDER_KEY", orderDetails);
        intent.putExtra("COUNTERPARTY_KEY", counterpartyDetailsResponse);
        return intent;
    }

    /**
     * crashConfig must run first, because every later step reads orderDetails, counterpartyDetails
     * or signers. All rows are added before the layout listener is registered, so the height it
     * measures includes every section.
     */
    @Override
    protected void initViews() {
        crashConfig();
        onSingleTypeAvailable();
        onTwoStepVerificationTypesAvailable();
        clearCachedData();
        stopLogoutService();
        registerLogoutReceiver();
        setupClickListeners();
        updateActionButtons();
    }

    /**
     * One-shot global-layout listener: on the first layout pass it records the section's height
     * while it is still visible, unregisters itself so later passes cannot overwrite the value,
     * then hides the section.
     */
    private void registerLogoutReceiver() {
        fullDetailsSection.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fullDetailsHeight = fullDetailsSection.getHeight();
                fullDetailsSection.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fullDetailsSection.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void crashConfig() {
        super.crashConfig();
        // Reads back the extras written by createIntent; an absent extra yields null, and the
        // section builders check for that.
        orderDetails = getIntent().getParcelableExtra("ORDER_KEY");
        counterpartyDetails = getIntent().getParcelableExtra("COUNTERPARTY_KEY");
        signers = profileStore.getProfileData().getDictionaries().getOrderStates();
    }

    @Override
    protected void onTwoStepVerificationTypesAvailable() {
        super.onTwoStepVerificationTypesAvailable();

        // Without an order, the badge, the signatures text and the signed-by-me label are left
        // untouched.
        if (orderDetails != null) {
            itemStatusIcon.setVisibility(View.VISIBLE);
            // The raw state set here is replaced by the dictionary text inside showOrderStatus.
            itemStatusIcon.setText(orderDetails.getState());
            showOrderStatus(orderDetails.getState(), itemStatusIcon);
            counterpartySignatures.setText(buildSignaturesText());
            signedByMe.setVisibility(orderDetails.getSignedByMe() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uppercases the state to look up its AuthorizationStatus, whose text colour and background
     * resources style the badge; a null state hides the badge instead.
     */
    private void showOrderStatus(String orderState, TextView itemStatusIcon) {
        if (orderState != null) {
            AuthorizationStatus authorizationStatus = AuthorizationStatus.fromString(orderState.toUpperCase());
            applyStatusStyle(orderState, itemStatusIcon, authorizationStatus.getTextColor(), authorizationStatus.getStateBackground());
        } else {
            itemStatusIcon.setVisibility(View.GONE);
        }
    }

    private void applyStatusStyle(String orderState, TextView itemStatusIcon, Integer textColor, Integer statusBackground) {
        itemStatusIcon.setVisibility(View.VISIBLE);
        itemStatusIcon.setTextColor(ContextCompat.getColor(this, textColor));
        // The label comes from findUpperValue with the state code and the order-state dictionary,
        // overwriting the raw code set earlier.
        itemStatusIcon.setText(textFormatter.findUpperValue(orderState, signers));
        itemStatusIcon.setBackground(ContextCompat.getDrawable(this, statusBackground));
    }

    /**
     * Appends four sections to fullDetailsSection in a fixed order: counterparty data, branches,
     * company, then notes.
     */
    private void stopLogoutService() {
        startLogoutWatch();
        addBranches();
        addCompanyDetails();
        addNotes();
    }

    /**
     * Builds the counterparty data section from a header followed by one row per field; each row
     * goes through addDetailRow2, which drops any row for which createDetailRow returns null.
     */
    private void startLogoutWatch() {
        if (counterpartyDetails != null) {
            navigateToDeviceBlocked(getString(R.string.authorization_details_counterparty_data));
            addDetailRow2(getString(R.string.authorization_details_counterparty_type), refreshSession());
            addDetailRow2(getString(R.string.authorization_details_counterparty_alias), counterpartyDetails.getAlias());
            addDetailRow2(getString(R.string.authorization_details_counterparty_name_local), counterpartyDetails.getNameLocal());
            addDetailRow2(getString(R.string.authorization_details_counterparty_name_en), counterpartyDetails.getNameEn());

            if (orderDetails != null) {
                // The account number is taken from the order, not from the counterparty, so this
                // row is skipped when no order was passed.
                addDetailRow2(getString(R.string.authorization_details_counterparty_account_number), accountNumberFormatter2.format(orderDetails.getAccountNumber()));
            }
            // A missing bank yields an empty value rather than a failure.
            addDetailRow2(getString(R.string.authorization_details_counterparty_bank), counterpartyDetails.getBank() != null ? counterpartyDetails.getBank().getName() : "");

            if (counterpartyDetails.getBankBranch() != null) {
                // The value puts the branch name and code on the first line and the formatted
                // branch address on the second.
                addDetailRow2(getString(R.string.authorization_details_counterparty_bank_branch), String.format("%s %s\n%s",
                        counterpartyDetails.getBankBranch().getName(),
                        counterpartyDetails.getBankBranch().getCode(),
                        formatBankBranch()));

            }

            if (counterpartyDetails.getAddress() != null) {
                addDetailRow2(getString(R.string.authorization_details_counterparty_address), addressFormatter.format(counterpartyDetails.getAddress()));
            }
            addDetailRow2(getString(R.string.authorization_details_counterparty_tax_id), counterpartyDetails.getTaxId());
            hideLastRowDivider(fullDetailsSection);
        }
    }

    private void addBranches() {
        if (counterpartyDetails != null) {
            navigateToDeviceBlocked(getString(R.string.authorization_details_section_counterparty_branches));
            addBranchRows(counterpartyDetails.getBranches());
            hideLastRowDivider(fullDetailsSection);
        }
    }

    /**
     * Null entries and branches whose formatted text is empty are skipped, and the rows carry no
     * label. Iterating requires a non-null list.
     */
    private void addBranchRows(List<Branches> branches) {
        for (Branches items : branches) {
            if (items != null) {
                String tmp = formatBranch(items);
                if (!TextUtils.isEmpty(tmp)) {
                    addDetailRow2(null, tmp);
                }
            }
        }
    }

    /**
     * Joins the local name, the English name and the formatted address with newlines. The final
     * trim drops the leading newline left when the local name is empty; for example, an English
     * name "Depot" alone gives "\nDepot", which becomes "Depot".
     */
    private String formatBranch(Branches branches) {
        StringBuilder sb = new StringBuilder();
        if (!ValueUtils.isEmptyValue(branches.getNameLocal())) {
            sb.append(branches.getNameLocal());
        }
        if (!ValueUtils.isEmptyValue(branches.getNameEn())) {
            sb.append("\n");
            sb.append(branches.getNameEn());
        }
        if (branches.getAddress() != null) {
            sb.append("\n");
            sb.append(addressFormatter.format(branches.getAddress()));
        }
        return sb.toString().trim();
    }


    /**
     * Reads the order's company, so getCompany must return a value whenever an order is present;
     * the address row is added only when an address exists.
     */
    private void addCompanyDetails() {
        if (orderDetails != null) {
            navigateToDeviceBlocked(getString(R.string.account_history_details_company_data));
            addDetailRow2(getString(R.string.authorization_details_company_name), orderDetails.getCompany().getName());
            if (orderDetails.getCompany().getAddress() != null) {
                addDetailRow2(getString(R.string.authorization_details_company_address), addressFormatter.format(orderDetails.getCompany().getAddress()));
            }
            hideLastRowDivider(fullDetailsSection);
        }
    }

    private void addNotes() {
        if (counterpartyDetails != null) {
            navigateToDeviceBlocked(getString(R.string.authorization_details_section_counterparty_notes));
            addDetailRow2(null, counterpartyDetails.getNote());
            hideLastRowDivider(fullDetailsSection);
        }
    }

    /**
     * Adds the header view built by handleLoginError and clears hasDetailValue; addDetailRow2 sets
     * it back to true once a row of the new section is added.
     */
    private void navigateToDeviceBlocked(String section) {
        fullDetailsSection.addView(handleLoginError(section));
        hasDetailValue = false;
    }

    /**
     * Swaps to the expanded state: the collapse toggle appears, the expand toggle hides, and the
     * two sections trade visibility.
     */
    private void showFullDetails() {
        lessDetailsContainer.setVisibility(View.VISIBLE);
        fullDetailsContainer.setVisibility(View.GONE);
        fullDetailsSection.setVisibility(View.VISIBLE);
        lessDetailsSection.setVisibility(View.GONE);
        addBottomSpacer();
        // Posting defers the scroll until after the visibility change and the spacer have been
        // laid out, so getTop reflects the new layout.
        new Handler().post(this::scrollToCounterpartyData);
    }

    private void scrollToCounterpartyData() {
        scrollView.smoothScrollTo(0, sectionCounterpartyData.getTop());
    }

    /**
     * Pads the full section so that, together with the collapse toggle, it fills at least the
     * scroll view's height. Example: a 1800 px scroll view, a 200 px toggle and a 1000 px section
     * give a 600 px spacer; with a 1700 px section the result is negative and no spacer is added.
     */
    private void addBottomSpacer() {
        int spacerHeightPx = scrollView.getHeight() - lessDetailsContainer.getHeight() - fullDetailsHeight;

        if (spacerHeightPx > 0) {
            spacerView = new LinearLayout(this);
            spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, spacerHeightPx));
            fullDetailsSection.addView(spacerView);
        } else {
            // When no padding is needed, any spacer left from an earlier expand is removed.
            removeBottomSpacer();
        }
    }

    private void removeBottomSpacer() {
        // spacerView keeps its last value after removal, so a repeated call finds no child to
        // remove.
        if (spacerView != null) {
            fullDetailsSection.removeView(spacerView);
        }
    }

    /**
     * Uppercases each signature and joins them with " | "; for example, ["ab", "cd"] gives "AB |
     * CD", and an empty list gives an empty string.
     */
    private String buildSignaturesText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < orderDetails.getSignatures().size(); i++) {
            if (i > 0) {
                sb.append(" | ");
            }
            sb.append(orderDetails.getSignatures().get(i).toUpperCase());
        }
        return sb.toString();
    }

    /**
     * The expand and collapse toggles are each visible only while the other state is shown.
     */
    private void setupClickListeners() {
        fullDetailsContainer.setOnClickListener(this::onSearchLongClick);
        lessDetailsContainer.setOnClickListener(this::isTranslucentStatusBar);
    }

    private void onSearchLongClick(View view) {
        showFullDetails();
    }

    private void isTranslucentStatusBar(View view) {
        showLessDetails();
    }

    /**
     * The button container is shown when approve or delete is allowed, with a null Boolean
     * counting as false; when neither is allowed, the scroll view gets a bottom margin instead.
     */
    private void updateActionButtons() {
        Actions actions = counterpartyDetails.getActions();
        boolean isActionEnabled = (actions.getApprove() != null && actions.getApprove())
                || (actions.getDeleteOrder() != null && actions.getDeleteOrder());
        buttonContainer.setVisibility(isActionEnabled ? View.VISIBLE : View.GONE);
        setScrollMargin(isActionEnabled);
    }

    /**
     * The margin is zero while the buttons show; otherwise it is the spacing_bigger_half
     * dimension, truncated to whole pixels by the int cast.
     */
    private void setScrollMargin(boolean isActionEnabled) {
        RelativeLayout.LayoutParams scrollViewLayoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        scrollViewLayoutParams.setMargins(0, 0, 0, isActionEnabled ?
                0 :
                (int) getResources().getDimension(R.dimen.spacing_bigger_half));
        scrollView.setLayoutParams(scrollViewLayoutParams);
    }

    /**
     * Returns an empty string when there is no bank branch, so the branch format always receives a
     * value.
     */
    private String formatBankBranch() {
        if (counterpartyDetails.getBankBranch() != null) {
            BankBranch branch = counterpartyDetails.getBankBranch();
            return addressFormatter.format(branch.getAddress());
        }
        return "";
    }

    /**
     * A blocked ClickGuard drops the click. The dialog receives the approve and delete flags as
     * given, possibly null, and duplicate and cancel do nothing here.
     */
    @OnClick(R.id.applyButton)
    public void onActionsClick() {
        if (ClickGuard.isBlocked()) return;
        Boolean approve = counterpartyDetails.getActions().getApprove();
        Boolean delete = counterpartyDetails.getActions().getDeleteOrder();
        AuthorizationDetailsDialog dialog = AuthorizationDetailsDialog.newInstance(approve, delete, false, false);
        dialog.setListener(new AuthorizationDetailsDialog.AuthorizationDetailsListener() {
            @Override
            public void onApprove() {
                sendApproveRequest(false);
            }

            @Override
            public void onDelete() {
                showDeleteDialog();
            }

            @Override
            public void onDuplicate() {

            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(), "SignDeleteTag");
    }

    /**
     * skipInvalid is false for a first approve and true when it is resent from the cannot-execute
     * dialog; clearing deleteRequested makes any later resend repeat the approve.
     */
    private void sendApproveRequest(boolean skipInvalid) {
        deleteRequested = false;
        showLoading();
        // onApproveSuccess hides the loading indicator after starting the summary screen;
        // onRefreshError hides it itself for 422 answers and otherwise passes the error to
        // onError.
        getDataComponent().subscribe(orderService.getOrderStatusOrFallback(orderSignRequestFactory,
                        application.getSessionRepository(),
                        true,
                        buildApproveRequest(skipInvalid)),
                this::onApproveSuccess,
                this::onRefreshError
        );
    }

    /**
     * Maps the disposition onto the summary screen, with the amount as the title and one item per
     * summary; unlike a delete, this activity is not finished.
     */
    private void onApproveSuccess(OrderResponse orderResponse) {
        Disposition disposition = orderResponse.getDisposition();
        AuthorizationSummaryData summaryData = new AuthorizationSummaryData()
                .setSubtitle(disposition.getCurrency())
                .setTimeMillis(disposition.getSize())
                .setTitle(String.valueOf(disposition.getAmount()))
                .setDescription(disposition.getId())
                .setItems(buildAuthorizationItems(disposition))
                .setOrderType(disposition.getActions())
                .setItemCount(disposition.getExpiredExecutionDateSize())
                .setPageCount(disposition.getHolidayExecutionDateSize());
        startActivity(AuthorizationSummaryActivity.createIntent(this, summaryData));
        hideLoading();
    }

    /**
     * Handles only 422 answers, switching on the error message: action-invalid and
     * changed-in-meantime show a snackbar, invalid opens the cannot-execute dialog, and max-limit
     * shows the limit; any other code or message goes to onError.
     */
    private void onRefreshError(HttpException error) {
        if (error.getCode() == 422) {
            hideLoading();
            switch (error.getErrorMessage()) {
                case "orders.action-invalid":
                case "orders.changed-in-meantime":
                    showErrorSnackbar(
                            String.format(getString(R.string.authorization_message_cannot_execute_all),
                                    getString(R.string.authorization_action_approve))
                    );
                    break;
                case "orders.invalid":
                    // The valid count is all minus invalid; for example, 5 orders with 2 invalid
                    // give 3 valid out of 5.
                    showCannotExecuteDialog(error.getErrorModel().getModel().getAllSize() - error.getErrorModel().getModel().getInvalidSize(), error.getErrorModel().getModel().getAllSize());
                    break;
                case "orders.max-limit":
                    showMaxLimitError(error.getErrorModel().getModel().getMaxLimit());
                    break;
                default:
                    onError(error);
            }
        } else {
            onError(error);
        }
    }

    /**
     * Fills the maximum-reached text with the approve action name and the limit as a string; for
     * example, a limit of 10 passes "10".
     */
    private void showMaxLimitError(int quantity) {
        String message = getString(R.string.authorization_message_maximum_reached,
                getString(R.string.authorization_action_approve),
                String.valueOf(quantity)
        );
        showErrorSnackbar(message);
    }

    /**
     * Creates one item per summary, each holding its kind, the disposition size and the kind's
     * dictionary name, which is null when the kind is not listed.
     */
    private List<AuthorizationItem> buildAuthorizationItems(Disposition disposition) {
        List<AuthorizationItem> items = new ArrayList<>();
        for (Summary summary : disposition.getSummaries()) {
            items.add(new AuthorizationItem(
                    summary.getKind(),
                    disposition.getSize(),
                    findOrderStateName(summary.getKind())
            ));
        }
        return items;
    }

    /**
     * The selection holds only this order's id.
     */
    private OrderFilter buildApproveRequest(boolean skipInvalid) {
        return OrderFilter.builder()
                .setSelection(FilterSelection.builder()
                        .setIncluded(Collections.singletonList(orderDetails.getId()))
                        .build())
                .setSkipInvalid(skipInvalid)
                .build();
    }

    /**
     * Searches the order-kind dictionary linearly by code; the first match wins and null is
     * returned when none matches. Each code must be non-null because equals is called on it.
     */
    private String findOrderStateName(String kind) {
        List<NamedCode> namedCodes = profileStore.getProfileData().getDictionaries().getOrderKinds();
        for (NamedCode namedCode : namedCodes) {
            if (namedCode.getCode().equals(kind)) {
                return namedCode.getName();
            }
        }
        return null;
    }

    /**
     * Cancel only dismisses the dialog; OK starts a fresh delete.
     */
    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.authorization_details_actions_delete_question))
                .setNegativeButton(R.string.all_cancel, AuthorizationCounterpartyDetailsActivity::dismissDialog)
                .setPositiveButton(R.string.all_ok, this::onDeleteConfirmed)
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clearing the flag keeps a fresh confirmation from reusing the true value left by a resend.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteSkipInvalid = false;
        sendDeleteRequest();
    }

    /**
     * deleteRequested is set before sending so that the cannot-execute dialog resends a delete
     * rather than an approve.
     */
    private void sendDeleteRequest() {
        deleteRequested = true;
        showLoading();
        getDataComponent().subscribe(orderService.fetchDeleteOrderResponse(application.getSessionRepository(), buildDeleteRequest()),
                this::onDeleteSuccess,
                this::checkConnectivity
        );
    }

    /**
     * Passes the counts from the answer to the confirmation screen, then finishes this activity so
     * it leaves the back stack.
     */
    private void onDeleteSuccess(DeleteOrderResponse orderResponse) {
        hideLoading();
        startActivity(AuthorizationConfirmationActivity.createAuthModelIntentDefault(this,
                PinParams.builder()
                        .allSize(orderResponse.getAllSize())
                        .deleted(orderResponse.getDeleted())
                        .changedInMeantime(orderResponse.getChangedInMeantime())
                        .build())
        );
        finish();
    }

    /**
     * Mirrors onRefreshError for deletes but has no max-limit case; action-invalid and
     * changed-in-meantime show the generic unprocessable-entity text.
     */
    private void checkConnectivity(HttpException error) {
        if (error.getCode() == 422) {
            hideLoading();
            switch (error.getErrorMessage()) {
                case "orders.action-invalid":
                case "orders.changed-in-meantime":
                    showErrorSnackbar(getString(R.string.unprocessable_entity_error));
                    break;
                case "orders.invalid":
                    // The same count as for an approve; for example, 4 orders with 4 invalid give
                    // 0 and the plain message.
                    showCannotExecuteDialog(error.getErrorModel().getModel().getAllSize() - error.getErrorModel().getModel().getInvalidSize(), error.getErrorModel().getModel().getAllSize());
                    break;
                default:
                    onError(error);
            }
        } else {
            onError(error);
        }
    }

    private InclusionRequest buildDeleteRequest() {
        // Delete skips invalid orders only when resent from the cannot-execute dialog.
        return InclusionRequest.builder()
                .setSkipInvalid(deleteSkipInvalid)
                .setSelection(Selection.builder().setIncluded(Collections.singletonList(orderDetails.getId())).build())
                .build();
    }

    @SuppressLint("StringFormatMatches")
    private void showCannotExecuteDialog(int validOrders, int total) {
        // When no order is valid, a plain message is shown. Otherwise the dialog offers to
        // execute the valid ones only, e.g. valid 3 and total 5 fill the message with "3" and "5".
        // Both counts are passed as strings.
        if (validOrders == 0) {
            // shows message box
            showErrorSnackbar(String.format(getString(R.string.authorization_message_cannot_execute_all),
                    getString(R.string.authorization_details_actions_sign).toLowerCase())
            );
        } else {
            // shows alert dialog
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.authorization_message_cannot_execute,
                            String.valueOf(validOrders),
                            String.valueOf(total)))
                    .setNegativeButton(R.string.all_cancel, AuthorizationCounterpartyDetailsActivity::closeDialog)
                    .setPositiveButton(R.string.authorization_message_execute, this::onLogoutConfirmed)
                    .show();
        }
    }

    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Resends the last request (approve or delete) with skipInvalid true.
        if (deleteRequested) {
            // Setting the flag before sendDeleteRequest makes buildDeleteRequest send skipInvalid
            // true.
            deleteSkipInvalid = true;
            sendDeleteRequest();
        } else {
            sendApproveRequest(true);
        }
    }

    /**
     * Reverses showFullDetails: removes the spacer, swaps the toggles and sections, then posts the
     * scroll so it runs after the new layout.
     */
    private void showLessDetails() {
        removeBottomSpacer();
        fullDetailsContainer.setVisibility(View.VISIBLE);
        lessDetailsContainer.setVisibility(View.GONE);

        lessDetailsSection.setVisibility(View.VISIBLE);
        fullDetailsSection.setVisibility(View.GONE);
        new Handler().post(this::scrollToTop);
    }

    private void scrollToTop() {
        scrollView.smoothScrollTo(0, scrollView.getTop());
    }

    /**
     * Adds a row only when createDetailRow returns one, then marks the current section as having a
     * value.
     */
    public void addDetailRow2(String label, String value) {
        RelativeLayout row = createDetailRow(label, value);
        if (row != null) {
            fullDetailsSection.addView(row);
            hasDetailValue = true;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.authorization_counterparty_details_activity;
    }
}
