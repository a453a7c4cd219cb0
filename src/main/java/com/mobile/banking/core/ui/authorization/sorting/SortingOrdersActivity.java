/*
 * Shows four sort choices for orders and returns the picked one to the caller as an activity
 * result. initViews sets up the toolbar and back button, fills sortingOptions with localized
 * labels, and then builds the RecyclerView with a SortingOrdersAdapter that checks the row passed
 * in EXTRA_SORTING_OPTION. A tap on a row finishes the screen with RESULT_OK and extras holding
 * the sort field, the direction and the position. The back button finishes with RESULT_CANCELED
 * and no data. findViewCached keeps view lookups in a map that all these steps share.
 */
package com.mobile.banking.core.ui.authorization.sorting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.base.ButterKnifeBaseActivity;
import com.mobile.banking.core.util.components.CommonToolbar;
import com.mobile.banking.core.util.ext.ToolbarSetup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class SortingOrdersActivity extends ButterKnifeBaseActivity {
    /**
     * Single static instance holding createIntent, called as
     * SortingOrdersActivity.Companion.createIntent(...).
     */
    public static final SortingOrdersActivity.Companion Companion = new SortingOrdersActivity.Companion();
    /**
     * Raw map from view id to view, created on first use by findViewCached.
     */
    private HashMap hashMap;
    /**
     * Filled once by addOverlayView. Positions 0 to 3 here must match the cases of the switch in
     * onItemClick.
     */
    private final ArrayList<String> sortingOptions = new ArrayList<>();

    @Override
    protected void initViews() {
        // Order matters: the adapter copies sortingOptions when it is constructed, so filling the
        // list after onSingleTypeAvailable would leave the screen empty.
        this.crashConfig();
        this.addOverlayView();
        this.onSingleTypeAvailable();
    }

    private void crashConfig() {
        ToolbarSetup.setupToolbarWithTitle(this, (CommonToolbar)this.findViewCached(R.id.toolbar), null);
        ((AppCompatImageButton)this.findViewCached(R.id.backIcon)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((AppCompatImageButton)SortingOrdersActivity.this.findViewCached(R.id.backIcon)).startAnimation(AnimationUtils.loadAnimation((Context)SortingOrdersActivity.this, R.anim.pulse));
                // 0 is RESULT_CANCELED. No Intent is set, so the caller receives null data.
                SortingOrdersActivity.this.setResult(0);
                SortingOrdersActivity.this.finish();
            }
        }));
    }

    private void addOverlayView() {
        this.sortingOptions.add(this.getString(R.string.authorization_sorting_date_ascending));
        this.sortingOptions.add(this.getString(R.string.authorization_sorting_date_descending));
        this.sortingOptions.add(this.getString(R.string.authorization_sorting_amount_ascending));
        this.sortingOptions.add(this.getString(R.string.authorization_sorting_amount_descending));
    }

    private void onSingleTypeAvailable() {

        RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.recyclerView);

        Context context = recyclerView.getContext();

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        ((RecyclerView)this.findViewCached(R.id.recyclerView)).setLayoutManager((RecyclerView.LayoutManager)manager);

        // The checked row comes from the incoming Intent. If the extra is missing, or was put as a
        // null Integer, getIntExtra returns 0 and the date-ascending row is checked.
        SortingOrdersAdapter adapter = new SortingOrdersAdapter(this.sortingOptions, getIntent().getIntExtra("EXTRA_SORTING_OPTION", 0));
        adapter.setOnItemClickListener((SortingOrdersAdapter.OnItemClickListener)(new SortingOrdersAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(String label, int position) {
                Intent intent = new Intent();
                // Example: tapping the third row, position 2, yields name "amount" and order
                // "asc". A position outside 0 to 3 matches no case, so only the position is added.
                switch(position) {
                    case 0:
                        intent.putExtra("EXTRA_SORTING_NAME", "date");
                        intent.putExtra("EXTRA_SORTING_ORDER", "asc");
                        break;
                    case 1:
                        intent.putExtra("EXTRA_SORTING_NAME", "date");
                        intent.putExtra("EXTRA_SORTING_ORDER", "desc");
                        break;
                    case 2:
                        intent.putExtra("EXTRA_SORTING_NAME", "amount");
                        intent.putExtra("EXTRA_SORTING_ORDER", "asc");
                        break;
                    case 3:
                        intent.putExtra("EXTRA_SORTING_NAME", "amount");
                        intent.putExtra("EXTRA_SORTING_ORDER", "desc");
                }

                // The position is returned along with the name and order; passing it back through
                // createIntent next time checks the same row. -1 is RESULT_OK.
                intent.putExtra("EXTRA_SORTING_OPTION", position);
                SortingOrdersActivity.this.setResult(-1, intent);
                SortingOrdersActivity.this.finish();
            }
        }));
        ((RecyclerView)this.findViewCached(R.id.recyclerView)).setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sorting_orders_activity;
    }

    public View findViewCached(int id) {

        // Created lazily. A view that is not found is stored as null and looked up again on the
        // next call, because get returns null for it either way.
        if(this.hashMap == null) {
            this.hashMap = new HashMap();
        }

        View view = (View)this.hashMap.get(id);
        if(view == null) {

            view = this.findViewById(id);
            this.hashMap.put(id, view);
        }

        return view;
    }

    public static final class Companion {

        private Companion() {
        }

        public final Intent createIntent(Context context, String sortingName, String sortingOrder, Integer sortingOption) {
            Intent intent = new Intent(context, SortingOrdersActivity.class);
            intent.putExtra("EXTRA_SORTING_NAME", sortingName);
            intent.putExtra("EXTRA_SORTING_ORDER", sortingOrder);

            // Put as Serializable, so null stays possible; onSingleTypeAvailable reads a null
            // option back as 0.
            intent.putExtra("EXTRA_SORTING_OPTION", (Serializable)sortingOption);
            return intent;
        }
    }
}
