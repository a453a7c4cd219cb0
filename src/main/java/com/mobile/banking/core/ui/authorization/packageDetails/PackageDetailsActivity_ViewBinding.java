/*
 * Binds PackageDetailsActivity's fields to views in a layout and routes three clicks to its
 * methods. The constructor looks up each view by id under source, checks its type and assigns it
 * to the activity. Three views also get click listeners, and their references are kept so unbind
 * can detach them. unbind nulls every bound field, removes the listeners and may run only once per
 * binding.
 */
package com.mobile.banking.core.ui.authorization.packageDetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.ProgressView;

public class PackageDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private PackageDetailsActivity target;

    /**
     * These three view references exist only so unbind can remove the click listeners it
     * installed.
     */
    private View fullDetailsContainerView;
    private View lessDetailsContainerView;
    private View approveButtonView;

    public PackageDetailsActivity_ViewBinding(final PackageDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.amountAuthorizeOnly = Utils.findRequiredViewAsType(source, R.id.amountAuthorizeOnly,
                "field 'amountAuthorizeOnly'", TextView.class);
        target.currencyAuthorizeOnly = Utils.findRequiredViewAsType(source, R.id.currencyAuthorizeOnly,
                "field 'currencyAuthorizeOnly'", TextView.class);
        target.paymentsCountAuthorizeOnly = Utils.findRequiredViewAsType(source, R.id.paymentsCountAuthorizeOnly,
                "field 'paymentsCountAuthorizeOnly'", TextView.class);
        target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
        target.packageType = Utils.findRequiredViewAsType(source, R.id.packageType, "field 'packageType'", TextView.class);
        target.executionDate = Utils.findRequiredViewAsType(source, R.id.executionDate, "field 'executionDate'", TextView.class);
        target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
        target.allAmount = Utils.findRequiredViewAsType(source, R.id.allAmount, "field 'allAmount'", TextView.class);
        target.allCurrency = Utils.findRequiredViewAsType(source, R.id.allCurrency, "field 'allCurrency'", TextView.class);
        target.allPymentsCount = Utils.findRequiredViewAsType(source, R.id.allPymentsCount, "field 'allPymentsCount'", TextView.class);
        target.packageStatus = Utils.findRequiredViewAsType(source, R.id.packageStatus, "field 'packageStatus'", TextView.class);
        target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.packageRecyclerView, "field 'packageRecyclerView'", RecyclerView.class);
        target.ordersError = Utils.findRequiredViewAsType(source, R.id.ordersError, "field 'ordersError'", RelativeLayout.class);
        // Reused for the three views that need both a field or lookup and a click listener.
        View view;
        // The view is looked up and cast in two steps because the uncast View is also kept for the
        // listener. The description names both the field and the method, so a failed lookup
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.fullDetailsContainer, "field 'fullDetailsContainer' and method 'showFullDetails'");
        target.fullDetailsContainer = Utils.castView(view, R.id.fullDetailsContainer, "field 'fullDetailsContainer'", RelativeLayout.class);
        fullDetailsContainerView = view;
        // The debouncing listener collapses rapid repeated taps into a single call, so a double
        // tap runs showFullDetails once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.showFullDetails(); }});

        // Toggles back from the full view, mirroring the fullDetailsContainer binding above.
        view = Utils.findRequiredView(source, R.id.lessDetailsContainer, "field 'lessDetailsContainer' and method 'hideFullDetails'");
        target.lessDetailsContainer = Utils.castView(view, R.id.lessDetailsContainer, "field 'lessDetailsContainer'", RelativeLayout.class);
        lessDetailsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.hideFullDetails(); }});

        target.fullDetailsSection = Utils.findRequiredViewAsType(source, R.id.fullDetailsSection, "field 'fullDetailsSection'", LinearLayout.class);
        target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", RelativeLayout.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.buttonContainer, "field 'buttonContainer'", RelativeLayout.class);
        target.authorizeOnlyLayout = Utils.findRequiredViewAsType(source, R.id.authorizeOnlyLayout, "field 'authorizeOnlyLayout'", RelativeLayout.class);
        target.packageProgressView = Utils.findRequiredViewAsType(source, R.id.packageProgressView, "field 'packageProgressView'", ProgressView.class);

        // approveButton has no activity field, so approveButtonView is the only reference kept to
        // it, solely for unbinding.
        view = Utils.findRequiredView(source, R.id.approveButton, "method 'onApproveButton'");
        approveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onApproveButton(); }});
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity fields are reset.
        PackageDetailsActivity target = this.target;
        // A second unbind call fails here instead of touching fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields releases the activity's references to the layout.
        target.toolbar = null;
        target.scrollView = null;
        target.toolbarTitle = null;
        target.amountAuthorizeOnly = null;
        target.currencyAuthorizeOnly = null;
        target.paymentsCountAuthorizeOnly = null;
        target.packageName = null;
        target.packageType = null;
        target.executionDate = null;
        target.accountNumber = null;
        target.allAmount = null;
        target.allCurrency = null;
        target.allPymentsCount = null;
        target.packageStatus = null;
        target.packageRecyclerView = null;
        target.ordersError = null;
        target.fullDetailsContainer = null;
        target.lessDetailsContainer = null;
        target.fullDetailsSection = null;
        target.secondLayout = null;
        target.buttonContainer = null;
        target.authorizeOnlyLayout = null;
        target.packageProgressView = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity.
        fullDetailsContainerView.setOnClickListener(null);
        fullDetailsContainerView = null;
        lessDetailsContainerView.setOnClickListener(null);
        lessDetailsContainerView = null;
        approveButtonView.setOnClickListener(null);
        approveButtonView = null;
    }
}
