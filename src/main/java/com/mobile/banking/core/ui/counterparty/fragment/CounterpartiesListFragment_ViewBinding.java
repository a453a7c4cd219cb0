/*
 * Binds seven views from a CounterpartiesListFragment's layout to its fields, and clears them
 * again. The constructor looks up each view by id inside the given root view, and unbind sets the
 * same fields back to null.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.NoAccessLayout;
import com.mobile.banking.core.util.views.PullToRefreshLayout;

public class CounterpartiesListFragment_ViewBinding implements Unbinder {

    private CounterpartiesListFragment target;

    public CounterpartiesListFragment_ViewBinding(CounterpartiesListFragment target, View view) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type. The quoted
        // field name is used in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.counterpartiesError = Utils.findRequiredViewAsType(view, R.id.counterpartiesError, "field 'counterpartiesError'", RelativeLayout.class);
        target.counterpartiesErrorFirst = Utils.findRequiredViewAsType(view, R.id.counterpartiesErrorFirst, "field 'counterpartiesErrorFirst'", TextView.class);
        target.counterpartiesErrorSecond = Utils.findRequiredViewAsType(view, R.id.counterpartiesErrorSecond, "field 'counterpartiesErrorSecond'", TextView.class);
        target.noPermissionsError = Utils.findRequiredViewAsType(view, R.id.noPermissionsError, "field 'noPermissionsError'", TextView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
        target.noAccessLayout = Utils.findRequiredViewAsType(view, R.id.noAccessLayout, "field 'noAccessLayout'", NoAccessLayout.class);
    }

    @Override
    public void unbind() {
        CounterpartiesListFragment target = this.target;
        // A second call to unbind throws, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binding no longer keeps the fragment reachable,
        // even before the view fields are cleared.
        this.target = null;
        target.recyclerView = null;
        target.counterpartiesError = null;
        target.counterpartiesErrorFirst = null;
        target.counterpartiesErrorSecond = null;
        target.noPermissionsError = null;
        target.pullToRefreshLayout = null;
        target.noAccessLayout = null;
    }
}
