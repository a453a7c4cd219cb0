/*
 * Screen for choosing which order statuses a filter includes. createIntent carries the codes
 * already chosen; initViews sets up the toolbar and back icon, fills selectedStatuses from the
 * profile's order-state dictionary, then inflates one chip per entry. These steps must run in that
 * order, because the chips are built from the filled map. Tapping a chip flips its entry and
 * enables the choose button only while at least one code is selected. Choosing returns the
 * selected codes with RESULT_OK, while back returns result code 0 with no data.
 */
package com.mobile.banking.core.ui.authorization.filters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.views.ChipCheckBox;
import com.mobile.banking.core.util.views.ClickGuard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class OrderChooseStatusActivity extends ButterKnifeBaseActivity {

    @Inject
    ProfileStore ordersRepository;

    @BindView(R.id.backIcon)
    ImageView backIcon;

    @BindView(R.id.statusContainer)
    FlexboxLayout statusContainer;

    @BindView(R.id.chooseButton)
    Button chooseButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Code to checked-state map; LinkedHashMap keeps dictionary order for both chip order and the
     * returned list. A code repeated in the dictionary keeps its first position but takes the
     * later value.
     */
    private LinkedHashMap<String, Boolean> selectedStatuses = new LinkedHashMap<>();

    /**
     * With a null list the screen falls back to each state's default selection.
     */
    public static Intent createIntent(Context context, ArrayList<String> selectedStatuses) {
        Intent intent = new Intent(context, OrderChooseStatusActivity.class);
        intent.putStringArrayListExtra("EXTRA_STATUS_LIST", selectedStatuses);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.orders_choose_status_activity;
    }

    @Override
    protected void initViews() {

        crashConfig();
        addOverlayView();
        onSingleTypeAvailable();

    }

    private void crashConfig() {
        setSupportActionBar(toolbar);
        backIcon.setOnClickListener(this::onBackIconClick);
    }

    private void onBackIconClick(View v) {
        backIcon.startAnimation(AnimationUtils.loadAnimation(OrderChooseStatusActivity.this, R.anim.pulse));
        // Result code 0 is Activity.RESULT_CANCELED, so callers see the back icon as a cancel with
        // no extra.
        setResult(0);
        finish();
    }

    private void addOverlayView() {
        ArrayList<String> preselected = getIntent().getStringArrayListExtra("EXTRA_STATUS_LIST");

        // Statuses passed in the intent win over the default selection
        for (StartupData.OrderState item : ordersRepository.getProfileData().getDictionaries().getOrderStates()) {
            // Example: for codes A, B, C and preselected [B], the map becomes {A=false, B=true,
            // C=false}; without the extra, each entry takes getPreparation().
            selectedStatuses.put(item.getCode(), preselected != null ? preselected.contains(item.getCode()) : item.getPreparation());
        }
    }

    private void onSingleTypeAvailable() {
        for (String authorizationStatus : selectedStatuses.keySet()) {
            // Inflated with no parent and attached by the addView call below.
            View view = getLayoutInflater().inflate(R.layout.chip_check_box_element, null, false);

            ChipCheckBox chipCheckBox = view.findViewById(R.id.chipCheckbox);
            chipCheckBox.setChecked(handleLoginError(authorizationStatus));
            chipCheckBox.setText(handleErrorCode(authorizationStatus));
            // The lambda captures this chip's code, so each chip toggles only its own entry.
            chipCheckBox.setOnChipStateChangeListener(() -> navigateToDeviceBlocked(authorizationStatus));

            statusContainer.addView(view);
        }
    }

    private void navigateToDeviceBlocked(String authorizationStatus) {
        // Example: tapping A in {A=false, B=true} gives {A=true, B=true}, and the button stays
        // enabled because two codes are selected.
        selectedStatuses.put(authorizationStatus, !handleLoginError(authorizationStatus));
        chooseButton.setEnabled(clearCachedData() != 0);
    }

    /**
     * Linear scan over the dictionary; a code not found there gets an empty label.
     */
    private String handleErrorCode(String authorizationStatus) {
        for (StartupData.OrderState item : ordersRepository.getProfileData().getDictionaries().getOrderStates()) {
            if (item.getCode().equals(authorizationStatus)) {
                return item.getName();
            }
        }
        return "";
    }

    private boolean handleLoginError(String authorizationStatus) {
        // Every key passed here comes from the map's own key set, so the Boolean is present when
        // unboxed.
        return selectedStatuses.get(authorizationStatus);
    }

    @OnClick(R.id.chooseButton)
    void onChooseButtonClick() {
        // ClickGuard can veto the click before any result is built.
        if (ClickGuard.isBlocked()) return;
        // With nothing selected the click does nothing and the screen stays open.
        if (clearCachedData() != 0) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_STATUS_LIST", refreshSession()));
            finish();
        }
    }

    /**
     * Builds the list of selected codes in map order; for {A=true, B=false, C=true} it returns [A,
     * C].
     */
    private ArrayList<String> refreshSession() {
        ArrayList<String> loginIntentStatusType = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selectedStatuses.entrySet()) {
            if (entry.getValue())
                loginIntentStatusType.add(entry.getKey());
        }
        return loginIntentStatusType;
    }

    private int clearCachedData() {
        // Counts the selected codes by building the full list each time it is called.
        return refreshSession().size();
    }
}
