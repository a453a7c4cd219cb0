/*
 * Builds a confirmation screen from launch extras. The static factories pack either a screen type,
 * action name and order count, or a PinParams model, plus a from-payment flag, into an Intent.
 * initViews first copies those extras into fields and then takes one of two paths. With a model it
 * joins one paragraph per nonzero counter and sizes the text by the paragraph count; without one
 * it picks a single message by screen type. Both the OK button and Back open HomeActivity on page
 * 1 and finish this activity.
 */
package com.mobile.banking.core.ui.authorization;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.authorization.pin.PinParams;
import com.mobile.banking.core.ui.home.HomeActivity;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.views.ClickGuard;

/**
 * Activity showing the outcome of an order authorization: a status icon and a message
 * summarizing what happened to the orders.
 */
public class AuthorizationConfirmationActivity extends ButterKnifeBaseActivity {
    @BindView(R.id.orderConfirmationMessage)
    TextView orderConfirmationMessage;
    @BindView(R.id.checkIcon)
    ImageView checkIcon;

    private String screenType;
    private String actionName;
    /**
     * Holds the value unboxed from getIntExtra, so it is never null after crashConfig.
     */
    private Integer numberOfOrders;
    /**
     * When this is non-null, initViews takes the counter-based path.
     */
    private PinParams authModel;
    private boolean isFromPayment;
    /**
     * Counts the paragraphs written by addOverlayView; it is read only to choose the text size.
     */
    private int orderCount;

    /**
     * crashConfig reads these extras back under the same keys, so a key change must be made in
     * both places.
     */
    public static Intent createOrderIntent(Context context, String screenType,
                                           String actionName, Integer numberOfOrders, boolean isFromPayment) {
        return new Intent(context, AuthorizationConfirmationActivity.class)
                .putExtra("SCREEN_TYPE_KEY", screenType)
                .putExtra("ACTION_NAME_KEY", actionName)
                .putExtra("NUMBER_OF_ORDERS_KEY", numberOfOrders)
                .putExtra("isFromPayment", isFromPayment);
    }

    /**
     * Carries only the model and the flag. The screen then depends on authModel being non-null,
     * because the no-model path switches on screenType.
     */
    public static Intent createAuthModelIntent(Context context, PinParams authModel, boolean isFromPayment) {
        return new Intent(context, AuthorizationConfirmationActivity.class)
                .putExtra("AUTH_MODEL", authModel)
                .putExtra("isFromPayment", isFromPayment);
    }

    /**
     * Shortcut with isFromPayment false; that flag only affects the insufficient-sign message.
     */
    public static Intent createAuthModelIntentDefault(Context context, PinParams authModel) {
        return createAuthModelIntent(context, authModel, false);
    }

    public static Intent createOrderIntentDefault(Context context, String screenType,
                                           String actionName, Integer numberOfOrders) {
        return createOrderIntent(context, screenType, actionName, numberOfOrders, false);
    }

    @Override
    protected void initViews() {
        // Must run first, because both branches below read the fields it fills from the Intent.
        crashConfig();

        if (authModel != null) {
            addOverlayView();
        } else {
            clearCachedData();
        }
    }

    private void crashConfig() {
        screenType = getIntent().getStringExtra("SCREEN_TYPE_KEY");
        actionName = getIntent().getStringExtra("ACTION_NAME_KEY");
        // Defaults to 0 when the extra is absent, which later selects the singular templates.
        numberOfOrders = getIntent().getIntExtra("NUMBER_OF_ORDERS_KEY", 0);
        authModel = (PinParams) getIntent().getSerializableExtra("AUTH_MODEL");
        isFromPayment = getIntent().getBooleanExtra("isFromPayment", false);
    }

    /**
     * Displays the status icon and a message built from all counters of the authorization model.
     */
    private void addOverlayView() {
        StringBuilder message = new StringBuilder();
        // Reset so the count reflects only this call. Each appender that writes a paragraph adds
        // one, and the total drives the text size.
        orderCount = 0;
        // The two branches use different counter sets and orders. appendChangedInMeantime,
        // appendInsufficientError and appendCutOffTimeError appear in both, with the last two in
        // swapped order.
        if (onSingleTypeAvailable()) {
            appendSignedOrders(message);
            appendApprovedOrders(message);
            appendSentOrders(message);
            appendDeletedOrders(message);
            appendCanceledOrders(message);
            appendChangedInMeantime(message);
            appendCutOffTimeError(message);
            appendInsufficientError(message);
            appendInsufficientSignError(message);
            appendNoPrivilegesWithDetail(message);
        } else {
            appendInvalidSelection(message);
            appendNotFulfilled(message);
            appendChangedInMeantime(message);
            appendInsufficientError(message);
            appendCutOffTimeError(message);
            appendNoPrivileges(message);
        }

        // The icon follows the same isBiometricEnabled flag that picked the branch: the unsuccess
        // icon when it is true, the success icon otherwise.
        checkIcon.setImageResource(authModel.isBiometricEnabled() ? R.drawable.unsucces_icon : R.drawable.success_icon);
        // Example: signed, approved and cut-off paragraphs give orderCount 3, so the size is 17.
        // Zero to two paragraphs, or six and more, keep 20.
        orderConfirmationMessage.setTextSize(getMessageTextSize(orderCount));
        orderConfirmationMessage.setText(message.toString());
    }

    private boolean onSingleTypeAvailable() {
        return !ValueUtils.isTrue(authModel.isBiometricEnabled());
    }

    private void appendSignedOrders(StringBuilder message) {
        // Skipped when refreshSession reports a nonzero error counter; in that case
        // appendNoPrivilegesWithDetail reports the title counter instead. Example: a title counter
        // of 3 with no error count selects the plural signed template, formatted with 3.
        if (authModel.getTitleRes() != null && authModel.getTitleRes() > 0 && refreshSession()) {
            message.append(String.format(authModel.getTitleRes() > 1 ?
                    getString(R.string.authorization_confirmation_orders_signed) : getString(R.string.authorization_confirmation_order_signed), authModel.getTitleRes()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private boolean refreshSession() {
        // True when the error counter is null or 0.
        return authModel.getErrorRes() == null || (authModel.getErrorRes() != null && authModel.getErrorRes() == 0);
    }

    private void appendApprovedOrders(StringBuilder message) {
        // Same pattern as the other counters. Null or 0 adds nothing, 1 uses the singular template
        // and more than 1 the plural one; the count is passed to String.format either way.
        if (authModel.getSubtitleRes() != null && authModel.getSubtitleRes() > 0) {
            message.append(String.format(authModel.getSubtitleRes() > 1 ?
                    getString(R.string.authorization_confirmation_orders_approved) : getString(R.string.authorization_confirmation_order_approved), authModel.getSubtitleRes()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendSentOrders(StringBuilder message) {
        if (authModel.getIconRes() != null && authModel.getIconRes() > 0) {
            message.append(String.format(authModel.getIconRes() > 1 ?
                    getString(R.string.authorization_confirmation_orders_sent) : getString(R.string.authorization_confirmation_order_sent), authModel.getIconRes()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendDeletedOrders(StringBuilder message) {
        // Fixed text: the counter value only decides whether the paragraph appears.
        if (authModel.getMaxAttempts() != null && authModel.getMaxAttempts() > 0) {
            message.append(getString(R.string.order_message_deleted));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendCanceledOrders(StringBuilder message) {
        // Same presence-only rule as appendDeletedOrders.
        if (authModel.getLockDuration() != null && authModel.getLockDuration() > 0) {
            message.append(getString(R.string.order_message_canceled));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendChangedInMeantime(StringBuilder message) {
        if (authModel.getMessageRes() != null && authModel.getMessageRes() > 0) {
            // The plural template gets two arguments, the lowercased pin text and the count as a
            // string; the singular one gets only the pin text. getPin must return non-null here,
            // since toLowerCase is called on it.
            if (authModel.getMessageRes() > 1) {
                message.append(String.format(getString(R.string.orders_changed_in_meantime_error), authModel.getPin().toLowerCase(), authModel.getMessageRes().toString()));
            } else {
                message.append(String.format(getString(R.string.order_changed_in_meantime_error), authModel.getPin().toLowerCase()));
            }
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendCutOffTimeError(StringBuilder message) {

        // Example: a timeout counter of 2 formats the plural cut-off template with 2.
        if (authModel.getTimeout() != null && authModel.getTimeout() > 0) {
            message.append(String.format(authModel.getTimeout() > 1 ?
                    getString(R.string.orders_message_cut_off_time_error) : getString(R.string.order_message_cut_off_time_error), authModel.getTimeout()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendInsufficientError(StringBuilder message) {
        if (authModel.getColorRes() != null && authModel.getColorRes() > 0) {
            message.append(String.format(authModel.getColorRes() > 1 ?
                    getString(R.string.orders_message_insufficient_error) : getString(R.string.order_message_insufficient_error), authModel.getColorRes()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendInsufficientSignError(StringBuilder message) {
        if (authModel.getRetryCount() != null && authModel.getRetryCount() > 0) {
            // The counter is unboxed into insufficientSignMessage, which ignores it when the
            // screen came from a payment.
            message.append(insufficientSignMessage(authModel.getRetryCount()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private String insufficientSignMessage(int ordersCount) {
        // From a payment, the fixed payment message is used regardless of count. Otherwise a count
        // above 1 fills the plural resource through getString's format arguments, and 1 or less
        // uses the singular text.
        if (isFromPayment) {
            return getString(R.string.order_message_insufficient_sign_error_from_payment);
        } else {
            if (ordersCount > 1) {
                return getString(R.string.orders_message_insufficient_sign_error, ordersCount);
            } else {
                return getString(R.string.order_message_insufficient_sign_error);
            }
        }
    }

    private void appendNoPrivilegesWithDetail(StringBuilder message) {
        // Example: an error counter of 2 and a title counter of 4 give the no-privileges text, a
        // blank line, then the plural no-privileges template with 2. With a title counter of 0,
        // only the first text is added.
        if (authModel.getErrorRes() != null && authModel.getErrorRes() > 0) {
            message.append(getString(R.string.orders_all_no_privileges));
            if (authModel.getTitleRes() != null && authModel.getTitleRes() > 0) {
                appendNoPrivilegesDetail(message);
            }
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendNoPrivilegesDetail(StringBuilder message) {
        message.append("\n\n");
        // An error counter of 1 falls back to the singular not-fulfilled text rather than a
        // no-privileges template.
        message.append(authModel.getErrorRes() > 1 ? String.format(getString(R.string.orders_no_privileges), authModel.getErrorRes()) :
                getString(R.string.order_message_wasnt_fulfilled_error));
    }

    private void appendInvalidSelection(StringBuilder message) {
        // Called only on the branch where the flag already counted as true; it formats the
        // lowercased pin text into the invalid-selection template.
        if (authModel.isBiometricEnabled()) {
            message.append(String.format(getString(R.string.authorization_message_invalid_selection), authModel.getPin().toLowerCase()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendNotFulfilled(StringBuilder message) {
        // Reads the same title counter that the other branch reports as signed orders, here
        // reported as orders not fulfilled.
        if (authModel.getTitleRes() != null && authModel.getTitleRes() > 0) {
            message.append(String.format(authModel.getTitleRes() > 1 ?
                    getString(R.string.orders_message_wasnt_fulfilled_error) : getString(R.string.order_message_wasnt_fulfilled_error), authModel.getTitleRes()));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    private void appendNoPrivileges(StringBuilder message) {
        // Unlike appendNoPrivilegesWithDetail, this never adds the count-based detail.
        if (authModel.getErrorRes() != null && authModel.getErrorRes() > 0) {
            message.append(getString(R.string.orders_all_no_privileges));
            message.append("\n\n");
            orderCount += 1;
        }
    }

    /**
     * No authorization model given. Displays the message for the passed screen type.
     */
    private void clearCachedData() {
        // Only three cases switch to the unsuccess icon; the rest keep whatever icon the layout
        // sets. screenType must be non-null, because a string switch calls hashCode on it.
        switch (screenType) {
            case "payment.saved":
                orderConfirmationMessage.setText(getString(R.string.payments_saved_confirmation));
                break;
            case "orders.action-invalid":
                orderConfirmationMessage.setText(String.format(getString(R.string.authorization_message_cannot_execute_all), actionName.toLowerCase()));
                checkIcon.setImageResource(R.drawable.unsucces_icon);
                break;
            case "orders.changed-in-meantime":
                // Example: numberOfOrders 3 picks the plural template, formatted with the
                // lowercased action name and 3. actionName must be present on this path.
                String message = getString(numberOfOrders > 1 ? R.string.orders_changed_in_meantime_error : R.string.order_changed_in_meantime_error);
                orderConfirmationMessage.setText(String.format(message, actionName.toLowerCase(), numberOfOrders));
                checkIcon.setImageResource(R.drawable.unsucces_icon);
                break;
            case "orders.cut-of-time":
                orderConfirmationMessage.setText(getString(R.string.order_message_cut_off_time_error));
                break;
            case "orders.insufficient-limit":
                orderConfirmationMessage.setText(getString(R.string.order_message_insufficient_error));
                break;
            case "orders.insufficient-sign-limit":
                // The order count read from the Intent goes through the same count and
                // isFromPayment rules used on the model path.
                orderConfirmationMessage.setText(insufficientSignMessage(numberOfOrders));
                checkIcon.setImageResource(R.drawable.unsucces_icon);
                break;
            default:
                // Unknown screen types are shown verbatim as the message.
                orderConfirmationMessage.setText(screenType);
        }
    }

    @OnClick(R.id.order_sent_screen_button)
    public void onOkClick() {
        // When ClickGuard reports blocked, the tap is ignored; otherwise the screen leaves the
        // same way Back does.
        if (ClickGuard.isBlocked()) {
            return;
        }

        registerLogoutReceiver();
    }

    @Override
    public void onBackPressed() {
        registerLogoutReceiver();
    }

    private void registerLogoutReceiver() {
        // Starts HomeActivity on page 1 and then finishes, so this screen does not stay on the
        // back stack.
        startActivity(HomeActivity.intentForPage(this, Integer.valueOf(1)));
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.authorization_confirmation_activity;
    }

    // The more messages are shown, the smaller the text.
    private float getMessageTextSize(int allMessagesCount) {
        // Counts with no case, including 0 to 2 and 6 or more, fall through to 20.
        switch (allMessagesCount) {
            case 5:
                return 13F;
            case 4:
                return 15F;
            case 3:
                return 17F;
        }
        return 20F;
    }
}
