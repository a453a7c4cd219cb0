/*
 * Lets the user pick which point-of-interest kinds a map filter covers, then hands the edited
 * filter back to the caller. The caller passes a MapFilter under the extra key
 * POI_FILTER_DATA_KEY. initViews reads that filter, makes the toolbar act as back, and builds one
 * chip per kind, checked when the filter already lists that kind. Each chip change re-checks
 * whether the apply button is enabled. Applying writes the checked kind keys into the same
 * MapFilter and returns it under the same key with RESULT_OK.
 */
package com.mobile.banking.maps.ui.filter;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.core.util.views.ChipCheckBox;
import com.mobile.banking.core.util.views.ClickGuard;
import com.mobile.banking.maps.R;
import com.mobile.banking.maps.search.model.MapFilter;
import com.mobile.banking.maps.ui.poi.PoiKind;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PoiFilterActivity extends ButterKnifeBaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.poiTypesLayout)
    FlexboxLayout poiTypesLayout;
    @BindView(R.id.applyButton)
    View applyButton;
    /**
     * Package-visible so the members injector in this package can assign it. Its full-access flag
     * decides which kinds are offered.
     */
    @Inject
    AppSettings userSession;
    MapFilter filterData;
    /**
     * Pairs each kind key with its chip, in the order the chips were added; refreshSession reads
     * the checked state from here.
     */
    private List<Pair<String, ChipCheckBox>> kindCheckBoxes = new ArrayList<>();

    public static Intent createIntent(Context context, MapFilter filterData) {
        Intent intent = new Intent(context, PoiFilterActivity.class);
        intent.putExtra("POI_FILTER_DATA_KEY", filterData);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.poi_filter_activity;
    }

    @Override
    protected void initViews() {
        // Must run before the chips are built, because building them calls
        // filterData.getCategories() to preset each chip.
        crashConfig();
        addOverlayView();
        onSingleTypeAvailable();
    }

    private void crashConfig() {
        filterData = (MapFilter) getIntent().getSerializableExtra("POI_FILTER_DATA_KEY");
    }

    private void addOverlayView() {
        setSupportActionBar(toolbar);
        toolbar.setOnClickListener(this::onToolbarClicked);
    }

    private void onToolbarClicked(View view) {
        onBackPressed();
    }

    private void onSingleTypeAvailable() {
        PoiKind[] poiKinds;
        // With full access every kind from getAllPoiKinds is offered; otherwise the shorter list
        // from getPoiKindsWithoutOwnAtm is used.
        if (userSession.isFullAccessEnabled()) {
            poiKinds = PoiKind.getAllPoiKinds();
        } else {
            poiKinds = PoiKind.getPoiKindsWithoutOwnAtm();
        }
        for (final PoiKind kind : poiKinds) {
            // attachToRoot is false, so the element's own root is returned and is added to the
            // flexbox explicitly at the end of the loop.
            View root = getLayoutInflater().inflate(R.layout.chip_check_box_element, poiTypesLayout, false);
            final ChipCheckBox checkBox = root.findViewById(R.id.chipCheckbox);
            checkBox.setChecked(filterData.getCategories().contains(kind.getKind()));
            checkBox.setText(getString(kind.getKindRes()));
            checkBox.setOnChipStateChangeListener(this::clearCachedData);
            kindCheckBoxes.add(new Pair<>(kind.getKind(), checkBox));
            poiTypesLayout.addView(root);
        }
    }

    private void clearCachedData() {
        // Runs on every chip change. The button stays enabled only while at least one chip is
        // checked, so clearing the last chip disables it.
        applyButton.setEnabled(refreshSession().size() > 0);
    }

    private List<String> refreshSession() {
        // Walks the pairs synchronously and blocks for the result. The list is empty when nothing
        // is checked, and keys keep chip order.
        return Observable.fromIterable(kindCheckBoxes)
                .filter(pair -> pair.second.isChecked())
                .map(pair -> pair.first)
                .toList()
                .blockingGet();
    }

    /**
     * Wired to the apply button by the view binding, not by an id here. It returns early when
     * ClickGuard.isBlocked() reports true. With no chip checked it sets no result and leaves the
     * screen open.
     */
    @OnClick
    public void onButtonContainerClicked() {
        if (ClickGuard.isBlocked()) return;
        List<String> checkedCategories = refreshSession();
        if (!checkedCategories.isEmpty()) {
            filterData.setCategories(refreshSession());
            Intent intent = new Intent();
            intent.putExtra("POI_FILTER_DATA_KEY", filterData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
