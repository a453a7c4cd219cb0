/*
 * Renders a list of accounts as rows in a RecyclerView. Each row shows the name, formatted number,
 * balance with currency, an optional company name, a check mark for the one selected id, and a
 * spacer on the last row. The adapter owns a private copy of the account list, which
 * updateAccounts replaces as a whole. The inner view holder reads that list and the adapter's
 * formatters, profile store and selection while binding. Row taps go from the holder to the single
 * listener given to setOnItemClickListener; the adapter does not change the selection itself, so
 * the caller must call selectAccount and refresh.
 */
package com.mobile.banking.core.ui.accounts.chooseAccounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.ProfileStore;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.util.AccountViewRules;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the account list.
 * Shows account name, formatted account number,
 * available balance, and optional company name.
 */
public class AccountAdapter extends RecyclerView.Adapter {

    /**
     * Asked for the company name of every row on each bind through resolveContactValue.
     */
    private final ProfileStore profileStore;
    private final StringConverter accountNumberFormatter;
    private final ValueFormatter valueFormatter;
    /**
     * Boxed flag; null acts like false because bindCompany tests it with Boolean.TRUE.equals.
     */
    private final Boolean showCompanyName;
    /**
     * Private copy of the caller's list, so later changes to the caller's list do not reach the
     * rows; only updateAccounts swaps it.
     */
    private ArrayList<StartupData.Account> accounts;
    private OnItemClickListener itemClickListener;
    /**
     * Compared against Account.getId(), not getNumber(), while binding; null means no row shows
     * the check mark.
     */
    private String selectedNumber;

    AccountAdapter(List<StartupData.Account> accounts,
                   ProfileStore profileStore, StringConverter numberFormatter,
                   ValueFormatter valueFormatter,
                   Boolean showCompanyName) {
        // Copying here means the item count and positions change only through updateAccounts.
        this.accounts = new ArrayList<>(accounts);
        this.profileStore = profileStore;
        this.accountNumberFormatter = numberFormatter;
        this.valueFormatter = valueFormatter;
        this.showCompanyName = showCompanyName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_account_item, parent, false);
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

    /**
     * Keeps a single id and replaces any earlier one; no refresh is triggered, so rows already on
     * screen keep their old check mark until the caller notifies a change.
     */
    void selectAccount(String account) {
        this.selectedNumber = account;
    }

    void updateAccounts(List<StartupData.Account> newAccounts) {
        synchronized (this) {
            // A fresh copy replaces the list and notifyDataSetChanged rebinds every row, so check
            // marks and the last-row spacer are worked out again against the new list.
            accounts = new ArrayList<>(newAccounts);
            notifyDataSetChanged();
        }
    }

    private boolean isLastAccount(StartupData.Account account) {
        // indexOf uses equals and returns the first match: in a list of 4 distinct accounts the
        // row at index 3 gives true, but in [A, B, A'] with A equal to A', indexOf gives 0, not 2,
        // so the last row gives false.
        return accounts.indexOf(account) == getItemCount() - 1;
    }

    interface OnItemClickListener {
        void onItemClick(StartupData.Account account, int position);
    }

    private class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView numberView;
        private final TextView companyView;
        private final ImageView checkView;
        private final View transparentView;
        private final TextView balanceView;
        private final TextView currencyView;
        private final LinearLayout balanceLayout;

        AccountViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.accountName);
            numberView = itemView.findViewById(R.id.accountNumber);
            companyView = itemView.findViewById(R.id.accountCompany);
            checkView = itemView.findViewById(R.id.accountCheck);
            transparentView = itemView.findViewById(R.id.transparentView);
            balanceView = itemView.findViewById(R.id.accountBalance);
            currencyView = itemView.findViewById(R.id.accountBalanceCurrency);
            balanceLayout = itemView.findViewById(R.id.availableBalanceLayout);

            // The holder handles the tap itself, so the position is read when the tap happens
            // rather than fixed at bind time.
            itemView.setOnClickListener((SafeClickListener) this::handleClick);
        }

        private void handleClick() {
            // NO_POSITION means the row is no longer tied to an adapter item, for example while a
            // list change is pending; such taps are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Rebinds the tapped row before the listener runs; its check mark still comes from
                // selectedNumber, which this method does not change.
                AccountAdapter.this.notifyItemChanged(position);
                if (itemClickListener != null) {
                    // Reads the current list by position, so the listener gets the account shown
                    // at that index now.
                    itemClickListener.onItemClick(accounts.get(position), position);
                }
            }
        }

        /**
         * Binds one account row: name, formatted number, selection check-mark,
         * available balance, and optional company name.
         */
        void bind(StartupData.Account account) {
            nameView.setText(account.getDisplayName());

            // Formatted account number
            String displayNumber = accountNumberFormatter.format(account.getNumber());
            numberView.setText(displayNumber);

            // Optional company name
            bindCompany(account);

            // Selection indicator
            checkView.setVisibility(selectedNumber != null
                    && selectedNumber.equals(account.getId()) ? View.VISIBLE : View.GONE);

            // The spacer is visible on the last row only, as isLastAccount decides.
            transparentView.setVisibility(isLastAccount(account) ? View.VISIBLE : View.GONE);

            // Available balance
            bindBalance(account);
        }

        private void bindBalance(StartupData.Account account) {
            // Balance text comes from AccountViewRules.formatDisplayBalance with the shared
            // ValueFormatter; the currency text is the account's raw currency value.
            balanceView.setText(AccountViewRules.formatDisplayBalance(account, valueFormatter));
            currencyView.setText(account.getCurrency());
        }

        private void bindCompany(StartupData.Account account) {
            String companyName = profileStore.resolveContactValue(account);
            // Both conditions must hold; otherwise the view is hidden, so a recycled row does not
            // keep an earlier account's company name.
            if (Boolean.TRUE.equals(showCompanyName) && !ValueUtils.isNullOrEmpty(companyName)) {
                companyView.setText(companyName);
                companyView.setVisibility(View.VISIBLE);
            } else {
                companyView.setVisibility(View.GONE);
            }
        }
    }
}
