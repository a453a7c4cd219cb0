/*
 * ButterKnife binding for AuthorizationFilterActivity: the constructor finds each view by id in
 * source, assigns the typed views to the activity's fields and attaches click listeners that
 * forward to activity methods, and unbind reverses all of it. The seven clickable views are also
 * kept in this class's own fields, so unbind can detach their listeners after the activity's
 * fields are nulled. Four of them (back icon, apply button, status container, account container)
 * have a listener but no activity field at all. The layout must already contain every id when the
 * binding is built, and unbind may run only once.
 */
package com.mobile.banking.core.ui.authorization.filters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.components.AmountEditText;

public class AuthorizationFilterActivity_ViewBinding implements Unbinder {
    /**
     * Reference to the bound activity; unbind sets it to null, and that is what later unbind calls
     * check.
     */
    private AuthorizationFilterActivity target;

    private View viewDateRadioButton;

    private View viewTodayRadioButton;

    private View viewCustomRadioButton;

    private View viewBackIcon;

    private View viewApplyButton;

    private View viewStatusContainer;

    private View viewAccountContainer;

    /**
     * Each required lookup throws IllegalStateException when an id is absent or the view has the
     * wrong type, using the description string in the message, so a layout missing any of these
     * views fails here rather than at first use.
     */
    public AuthorizationFilterActivity_ViewBinding(final AuthorizationFilterActivity target, View source) {
        this.target = target;

        View view;
        target.selectedStatuses = Utils.findRequiredViewAsType(source, R.id.selectedStatuses, "field 'selectedStatuses'", TextView.class);
        target.excludeSignedSwitch = Utils.findRequiredViewAsType(source, R.id.excludeSignedSwitch, "field 'excludeSignedSwitch'", SwitchCompat.class);
        target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", TextView.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
        target.amountFrom = Utils.findRequiredViewAsType(source, R.id.amountFrom, "field 'amountFrom'", AmountEditText.class);
        target.amountTo = Utils.findRequiredViewAsType(source, R.id.amountTo, "field 'amountTo'", AmountEditText.class);
        // The date and today buttons share setLastSelected; castParam turns the clicked View into
        // a RadioButton so the activity learns which of the two was pressed.
        view = Utils.findRequiredView(source, R.id.dateRadioButton, "field 'dateRadioButton' and method 'setLastSelected'");
        target.dateRadioButton = Utils.castView(view, R.id.dateRadioButton, "field 'dateRadioButton'", RadioButton.class);
        viewDateRadioButton = view;
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
        // finished handling the current one, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setLastSelected(Utils.castParam(clickedView, "doClick", 0, "setLastSelected", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.todayRadioButton, "field 'todayRadioButton' and method 'setLastSelected'");
        target.todayRadioButton = Utils.castView(view, R.id.todayRadioButton, "field 'todayRadioButton'", RadioButton.class);
        viewTodayRadioButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setLastSelected(Utils.castParam(clickedView, "doClick", 0, "setLastSelected", 0, RadioButton.class));
            }
        });
        // The custom button calls onCustomClick with no argument instead of setLastSelected, so
        // its selection is not reported through that method here.
        view = Utils.findRequiredView(source, R.id.customRadioButton, "field 'customRadioButton' and method 'onCustomClick'");
        target.customRadioButton = Utils.castView(view, R.id.customRadioButton, "field 'customRadioButton'", RadioButton.class);
        viewCustomRadioButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCustomClick();
            }
        });
        target.orderKindsLayout = Utils.findRequiredViewAsType(source, R.id.orderKindsLayout, "field 'orderKindsLayout'", FlexboxLayout.class);
        target.amountFromLayout = Utils.findRequiredViewAsType(source, R.id.amountFromLayout, "field 'amountFromLayout'", TextInputLayout.class);
        target.amountToLayout = Utils.findRequiredViewAsType(source, R.id.amountToLayout, "field 'amountToLayout'", TextInputLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.filterNoKindError = Utils.findRequiredViewAsType(source, R.id.filterNoKindError, "field 'filterNoKindError'", TextView.class);
        target.filtersScrollView = Utils.findRequiredViewAsType(source, R.id.filtersScrollView, "field 'filtersScrollView'", ScrollView.class);
        // Bound only for its click; no activity field is set, so the view reference here is needed
        // solely to remove the listener in unbind.
        view = Utils.findRequiredView(source, R.id.backIcon, "method 'close'");
        viewBackIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // close receives the clicked view itself, unlike the other container handlers,
                // which take no argument.
                target.close(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.authorizationFilterApplyButton, "method 'onApplyClick'");
        viewApplyButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onApplyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.statusContainer, "method 'onStatusClick'");
        viewStatusContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onStatusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.accountContainer, "method 'onAccountClick'");
        viewAccountContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAccountClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second call fail with a
        // clear message instead of on the first null view below.
        AuthorizationFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectedStatuses = null;
        target.excludeSignedSwitch = null;
        target.accountName = null;
        target.accountNumber = null;
        target.amountFrom = null;
        target.amountTo = null;
        target.dateRadioButton = null;
        target.todayRadioButton = null;
        target.customRadioButton = null;
        target.orderKindsLayout = null;
        target.amountFromLayout = null;
        target.amountToLayout = null;
        target.radioGroup = null;
        target.filterNoKindError = null;
        target.filtersScrollView = null;

        // Each anonymous listener captured target, so removing them lets the views stop holding
        // the activity.
        viewDateRadioButton.setOnClickListener(null);
        viewDateRadioButton = null;
        viewTodayRadioButton.setOnClickListener(null);
        viewTodayRadioButton = null;
        viewCustomRadioButton.setOnClickListener(null);
        viewCustomRadioButton = null;
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewApplyButton.setOnClickListener(null);
        viewApplyButton = null;
        viewStatusContainer.setOnClickListener(null);
        viewStatusContainer = null;
        viewAccountContainer.setOnClickListener(null);
        viewAccountContainer = null;
    }
}
