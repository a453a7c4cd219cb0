/*
 * Shows companies in a RecyclerView for navigation: each row shows a company's display name, and a
 * tap hands the whole company object to the selection listener. The adapter works on its own copy
 * of the list, made at construction, and replaceItems refills that copy in place and redraws every
 * row.
 */
package com.mobile.banking.core.ui.context;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.profile.startup.StartupData;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.util.DisplayNameHolder;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.ArrayList;

public class NavigationCompanyAdapter extends RecyclerView.Adapter {

    public interface CompanySelectionListener {
        void onSelected(StartupData.Company company);
    }

    private final Context context;
    private ArrayList<StartupData.Company> companies;
    private DisplayNameHolder labelFormatter;
    private CompanySelectionListener selectionListener;
    private Navigator settings;

    public NavigationCompanyAdapter(Context context, ArrayList<StartupData.Company> companies, DisplayNameHolder labelFormatter, Navigator settings) {
        // Copying keeps the caller's list apart from this one, so clearing in replaceItems never
        // empties the caller's list.
        this.companies = new ArrayList<>(companies);
        this.context = context;
        this.labelFormatter = labelFormatter;
        this.settings = settings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.navigation_company_single_item, parent, false);
        return new NavigationCompanyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NavigationCompanyHolder) holder).bind(companies.get(position));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    /**
     * Clear-then-add works on the adapter's private copy; an empty data list leaves no rows. The
     * caller's list passed here is read, not kept.
     */
    public void replaceItems(ArrayList<StartupData.Company> data) {
        companies.clear();
        companies.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and null stops click
     * reporting.
     */
    public void setSelectionListener(CompanySelectionListener l) {
        this.selectionListener = l;
    }

    public class NavigationCompanyHolder extends RecyclerView.ViewHolder {

        private TextView label;

        NavigationCompanyHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            itemView.setOnClickListener((SafeClickListener) this::onItemClicked);
        }

        private void onItemClicked() {
            if (selectionListener != null) {
                // Clicks on a holder with no current position are ignored, so the list is never
                // indexed with -1.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    selectionListener.onSelected(companies.get(position));
                }
            }
        }

        void bind(StartupData.Company company) {
            // The name comes from labelFormatter using the injected settings; null leaves the
            // previous text in a recycled row.
            String displayName = labelFormatter.resolveDisplayName(company, settings);
            if (displayName != null) {
                this.label.setText(displayName);
            }
        }
    }
}
