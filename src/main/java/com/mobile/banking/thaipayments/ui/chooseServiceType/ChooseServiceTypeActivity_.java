/*
 * Connects ChooseServiceTypeActivity to its layout and launch extras through the
 * AndroidAnnotations view-notifier API. onCreate makes viewChangedNotifier current, registers this
 * activity and reads extras before super.onCreate, restores the previous notifier, then sets
 * choose_service_type_activity. Each setContentView overload notifies, which runs onViewChanged to
 * bind the views and call setupViews.
 */
package com.mobile.banking.thaipayments.ui.chooseServiceType;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class ChooseServiceTypeActivity_
        extends ChooseServiceTypeActivity
        implements OnViewChangedListener, HasViews {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Extras are read before super.onCreate, so serviceTypes, the selected code and the title
        // are set while the base onCreate runs. The listener is registered while
        // viewChangedNotifier is current.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier sends any registrations made after this point to that
        // notifier instead of this activity's.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.choose_service_type_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the target field's type picks T, so a mismatched view type fails
        // at the assignment.
        return (T) findViewById(id);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        toolbar = view.internalFindViewById(R.id.toolbar);
        toolbarTitle = view.internalFindViewById(R.id.toolbarTitle);
        backIcon = view.internalFindViewById(R.id.backIcon);
        recyclerView = view.internalFindViewById(R.id.recyclerView);
        emptyView = view.internalFindViewById(R.id.emptyView);
        // setupViews runs only after all five view fields are bound.
        setupViews();
    }

    private void injectExtras() {
        final Intent intent__ = getIntent();
        Bundle extras_ = intent__.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("EXTRA_SERVICE_TYPES_LIST")) {
                // The unchecked cast relies on the sender having stored an ArrayList of
                // Charges.ServiceType under this key, as createIntent does; a missing key leaves
                // the field unchanged.
                serviceTypes = ((ArrayList<Charges.ServiceType>) extras_.getSerializable("EXTRA_SERVICE_TYPES_LIST"));
            }
            if (extras_.containsKey("EXTRA_SELECTED_SERVICE_TYPE_CODE")) {
                selectedServiceTypeCode = extras_.getString("EXTRA_SELECTED_SERVICE_TYPE_CODE");
            }
            if (extras_.containsKey("EXTRA_TOOLBAR_TITLE")) {
                title = extras_.getString("EXTRA_TOOLBAR_TITLE");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the extras into the fields, but the views and adapter are not
        // rebuilt here.
        super.setIntent(newIntent);
        injectExtras();
    }
}
