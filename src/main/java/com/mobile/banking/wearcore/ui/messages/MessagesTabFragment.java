package com.mobile.banking.wearcore.ui.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.model.ScreenState;
import com.mobile.banking.wearcore.ui.HomeViewModel;
import com.mobile.banking.wearcore.ui.dialogs.PhoneAuthorizationActivity;

/**
 * Second page: how many orders wait for the user's signature. A tap asks whether to open them on
 * the phone (PhoneAuthorizationActivity); the home screen sends the request when the user agrees.
 */
public class MessagesTabFragment extends Fragment {

    /** The home screen's request code for the open-on-phone question. */
    private static final int OPEN_ON_PHONE_REQUEST_CODE = 215;

    private TextView pendingOrders;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_tab_fragment, container, false);
        pendingOrders = view.findViewById(R.id.pendingOrders);
        pendingOrders.setOnClickListener(this::onPendingOrdersClick);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProviders.of(requireActivity()).get(HomeViewModel.class).screenState()
                .observe(getViewLifecycleOwner(), this::show);
    }

    private void show(@Nullable ScreenState state) {
        if (state == null) {
            return;
        }
        pendingOrders.setText(state.getPendingOrders() != null
                ? getString(R.string.wear_pending_orders, state.getPendingOrders())
                : getString(R.string.wear_no_data));
    }

    private void onPendingOrdersClick(@NonNull View v) {
        // started by the activity, so the answer reaches the home screen's own request code
        requireActivity().startActivityForResult(new Intent(requireContext(), PhoneAuthorizationActivity.class),
                OPEN_ON_PHONE_REQUEST_CODE);
    }
}
