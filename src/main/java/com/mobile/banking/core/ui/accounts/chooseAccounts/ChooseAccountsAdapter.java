/*
 * Shows a list of accounts in a RecyclerView where tapping a row toggles that account's selected
 * state. Selection is kept in a map from account ID to Boolean, separate from the account list.
 * Rows read their check icon from that map when they are bound, and callers read the result
 * through getSelectedIds or getSelectedCount. A translucent overlay appears on the last row only
 * while nothing is selected, which is why each tap also rebinds the last row. The click listener
 * is optional and is told about a tap only after the toggle has been applied.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.util.data.StringConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAccountsAdapter extends RecyclerView.Adapter {
    /**
     * Private copy of the caller's list; row positions index into it.
     */
    private ArrayList<StartupData.Account> accounts;
    /**
     * Maps each account ID to its selected flag; every ID from the initial list starts as false.
     */
    private HashMap<String, Boolean> selectionStates;
    private final StringConverter accountFormatter;
    private OnItemClickListener itemClickListener;

    ChooseAccountsAdapter(ArrayList<StartupData.Account> accounts, StringConverter accountFormatter) {
        this.accounts = new ArrayList<>(accounts); // Make defensive copy
        this.accountFormatter = accountFormatter;
        // Runs after the copy, so the list and the map start from the same accounts.
        resetSelections(accounts);
    }

    private void resetSelections(ArrayList<StartupData.Account> accounts) {
        this.selectionStates = new HashMap<>();
        for (StartupData.Account account : accounts) {
            selectionStates.put(account.getId(), false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_selectable_account_item, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AccountViewHolder) holder).bind(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /*
     * Returns the IDs of all selected accounts
     */
    ArrayList<String> getSelectedIds() {
        // The result follows HashMap iteration order, not list order, so callers must not expect
        // it to match row positions.
        ArrayList<String> selected = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selectionStates.entrySet()) {
            if (entry.getValue()) selected.add(entry.getKey());
        }
        return selected;
    }

    /*
     * Check the number of selected items
     */
    int getSelectedCount() {
        // Builds the full ID list just to count it, so every call costs a pass over the map.
        return getSelectedIds().size();
    }

    /*
     * Set all items as selected or unselected
     */
    void setAllSelected(boolean isSelected) {
        for (StartupData.Account account : accounts) {
            selectionStates.put(account.getId(), isSelected);
        }
        // Rebinds every row so the check icons and the last-row overlay reflect the new state.
        notifyDataSetChanged();
    }

    /*
     * Set a specific item as selected by its ID
     */
    void selectAccount(String accountId) {
        // Only the map changes here; rows already on screen keep their old icon until they are
        // next rebound.
        selectionStates.put(accountId, true);
    }

    /*
     * Update the list of accounts
     */
    void updateAccounts(List<StartupData.Account> newAccounts) {
        synchronized (this) {
            // Make defensive copy
            accounts = new ArrayList<>(newAccounts);
            notifyDataSetChanged();
        }
    }

    /*
     * Internal logic to check if any item is selected
     */
    private boolean hasSelection() {
        // True as soon as any ID maps to true; this drives the overlay on the last row.
        return selectionStates.containsValue(true);
    }

    /*
     * Internal logic to check if the given account is the last item
     */
    private boolean isLastAccount(StartupData.Account account) {
        // Compares the account's first index, found with equals, against the final position; with
        // 4 accounts, only index 3 matches.
        return accounts.indexOf(account) == getItemCount() - 1;
    }

    interface OnItemClickListener {
        void onItemClick(StartupData.Account account, int position);
    }

    /*
     * Holds the views of a single account row
     */
    private class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView accountNameView;
        private final TextView accountNumberView;
        private final ImageView checkIcon;
        private final View overlayView;

        AccountViewHolder(View view) {
            super(view);
            accountNameView = view.findViewById(R.id.accountName);
            accountNumberView = view.findViewById(R.id.accountNumber);
            checkIcon = view.findViewById(R.id.accountCheck);
            overlayView = view.findViewById(R.id.transparentView);

            view.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // NO_POSITION occurs while the adapter is being updated; the tap is dropped rather
            // than indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Flips the flag; an ID missing from the map reads as false and so becomes true.
            selectionStates.put(accounts.get(position).getId(), !isSelected(accounts.get(position).getId()));
            notifyItemChanged(position);
            // The last row's overlay depends on hasSelection, so that row is rebound too. With 3
            // rows and nothing selected, the overlay sits on row 2; tapping row 0 makes
            // hasSelection true, and rebinding row 2 hides the overlay.
            notifyItemChanged(getItemCount() - 1);

            if (itemClickListener != null) {
                itemClickListener.onItemClick(accounts.get(position), position);
            }
        }

        private boolean isSelected(String accountId) {
            // TRUE.equals treats a missing entry (null) as not selected.
            return Boolean.TRUE.equals(selectionStates.get(accountId));
        }

        void bind(StartupData.Account account) {
            accountNameView.setText(account.getDisplayName());
            // The number is shown through the shared formatter, not as the raw value.
            accountNumberView.setText(accountFormatter.format(account.getNumber()));

            checkIcon.setImageResource(
                    Boolean.TRUE.equals(selectionStates.get(account.getId())) ?
                            R.drawable.check :
                            R.drawable.check_empty
            );

            // Visible only on the last row, and only while no account is selected.
            overlayView.setVisibility(
                    !hasSelection() && isLastAccount(account) ? View.VISIBLE : View.GONE
            );
        }
    }
}
