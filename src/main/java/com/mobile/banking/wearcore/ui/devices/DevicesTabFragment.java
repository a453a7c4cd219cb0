/*
 * Renders the latest ScreenState on the first page. onCreateView binds three views,
 * onActivityCreated subscribes to the activity-scoped HomeViewModel, and show rewrites the
 * balance, the date and one row per rate on every update.
 */
package com.mobile.banking.wearcore.ui.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.model.ScreenState;
import com.mobile.banking.wearcore.ui.HomeViewModel;

/**
 * First page: the chosen company's balance as a percentage of the amount the user set for the
 * watch, the rates of the chosen currencies (per their units) and when the phone took them.
 */
public class DevicesTabFragment extends Fragment {

    private TextView balance;
    private TextView updateDate;
    private LinearLayout rates;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.devices_tab_fragment, container, false);
        balance = view.findViewById(R.id.balance);
        updateDate = view.findViewById(R.id.updateDate);
        rates = view.findViewById(R.id.rates);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this tab shares the one model the home screen feeds. The view
        // lifecycle owner drops the observer when the view is destroyed, and LiveData replays the
        // latest state on subscribe.
        ViewModelProviders.of(requireActivity()).get(HomeViewModel.class).screenState()
                .observe(getViewLifecycleOwner(), this::show);
    }

    private void show(@Nullable ScreenState state) {
        // No data has arrived yet, so the views keep what they already show.
        if (state == null) {
            return;
        }
        // A null balance, from a missing or "null" value, shows the no-data text instead.
        balance.setText(state.getBalance() != null ? getString(R.string.wear_balance, state.getBalance()) : getString(R.string.wear_no_data));
        updateDate.setText(state.getUpdateDate() != null ? getString(R.string.wear_update_date, state.getUpdateDate()) : "");
        // Rows are rebuilt from scratch on each update; without this they would pile up. An empty
        // rate list leaves the container empty.
        rates.removeAllViews();
        for (ScreenState.Rate rate : state.getRates()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.rate_item, rates, false);
            row.setText(getString(R.string.wear_rate, rate.getCurrency(), rate.getUnits(), rate.getBuyPrice(), rate.getSellPrice()));
            rates.addView(row);
        }
    }
}
