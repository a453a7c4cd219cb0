/*
 * Shows a list of payment service types passed in through the launch intent and returns the chosen
 * one to the caller. initViews runs five steps in order: toolbar, layout manager, adapter creation
 * when the list is non-empty, marking the preselected code, and toggling the empty view. A tap on
 * a row finishes with RESULT_OK and the type's code and name; the back icon finishes with
 * RESULT_CANCELED.
 */
package com.mobile.banking.thaipayments.ui.chooseServiceType;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.util.base.BaseActivity;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;

import java.util.ArrayList;

@SuppressLint("Registered")
public class ChooseServiceTypeActivity extends BaseActivity {

    /**
     * ChooseServiceTypeActivity_ assigns the view fields after the layout is set, and fills the
     * data fields below from its extras.
     */
    Toolbar toolbar;

    TextView toolbarTitle;

    ImageView backIcon;

    RecyclerView recyclerView;

    View emptyView;

    ArrayList<Charges.ServiceType> serviceTypes;
    String selectedServiceTypeCode;

    String title;

    private ServiceTypeAdapter adapter;

    /**
     * Uses the payment_choose_service_type_title string as the toolbar title and delegates to the
     * four-argument overload.
     */
    public static Intent createIntent(BaseActivity context, ArrayList<Charges.ServiceType> serviceTypes, String selectedServiceTypeCode) {
        String serviceSubtitle = context.getString(R.string.payment_choose_service_type_title);
        return createIntent(context, serviceSubtitle, serviceTypes, selectedServiceTypeCode);
    }

    /**
     * ChooseServiceTypeActivity_.injectExtras reads these back under the same keys; the list
     * travels as a Serializable ArrayList.
     */
    public static Intent createIntent(BaseActivity context, String paymetsTitle, ArrayList<Charges.ServiceType> serviceTypes, String selectedServiceTypeCode) {
        Intent intent = new Intent(context, ChooseServiceTypeActivity_.class);
        intent.putExtra("EXTRA_TOOLBAR_TITLE", paymetsTitle);
        intent.putExtra("EXTRA_SERVICE_TYPES_LIST", serviceTypes);
        intent.putExtra("EXTRA_SELECTED_SERVICE_TYPE_CODE", selectedServiceTypeCode);
        return intent;
    }

    @Override
    protected void initViews() {
        // refreshSession must follow addOverlayView, because the adapter it marks is created
        // there.
        setupToolbar();
        setupLayoutManager();
        addOverlayView();
        refreshSession();
        clearCachedData();
    }

    private void setupToolbar() {
        toolbarTitle.setText(title);
        setSupportActionBar(toolbar);
        backIcon.setOnClickListener(this::onBackIconClick);
    }

    private void onBackIconClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pulse);
        backIcon.startAnimation(animation);
        setResult(RESULT_CANCELED);
        finish();
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void addOverlayView() {
        // With a null or empty list no adapter is created, the field stays null and
        // clearCachedData shows the empty view instead.
        if (onSingleTypeAvailable()) {
            adapter = new ServiceTypeAdapter(serviceTypes);
            recyclerView.setAdapter(adapter);
            recyclerView.getAdapter().notifyDataSetChanged();
            adapter.setItemClickListener(this::onServiceTypeSelected);
        }
    }

    private void onServiceTypeSelected(Charges.ServiceType serviceType, int position) {
        Intent result = new Intent();
        // The code is returned under the same key that carried the preselected code in, together
        // with the display name; the position argument is unused.
        result.putExtra("EXTRA_SELECTED_SERVICE_TYPE_CODE", serviceType.getCode());
        result.putExtra("EXTRA_SELECTED_SERVICE_TYPE_NAME", serviceType.getName());
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private boolean onSingleTypeAvailable() {
        // True for any non-null list with at least one entry: a list of 1 or 5 types gives true,
        // while null or 0 entries give false.
        return serviceTypes != null && serviceTypes.size() > 0;
    }

    private void refreshSession() {
        // The adapter exists only when there are service types to show.
        if (selectedServiceTypeCode != null && adapter != null) {
            // bind reads selectedCode, so the full refresh redraws every row and shows the check
            // only on the matching code.
            adapter.setSelectedCode(selectedServiceTypeCode);
            adapter.notifyDataSetChanged();
        }
    }

    private void clearCachedData() {
        int emptyViewVisibility = onSingleTypeAvailable() ? View.GONE : View.VISIBLE;
        emptyView.setVisibility(emptyViewVisibility);
    }
}
