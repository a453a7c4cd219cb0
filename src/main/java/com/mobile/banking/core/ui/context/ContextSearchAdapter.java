/*
 * Shows a list of companies in a RecyclerView, one row per company with its display name, and
 * reports a tapped row to a single registered listener by passing that company's id. The adapter
 * binds rows from the list it holds, and replaceItems swaps in a fresh list and redraws every row.
 * Each holder reads the adapter's current list at click time, so a click after a replace resolves
 * against the new contents.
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
import java.util.List;

public class ContextSearchAdapter extends RecyclerView.Adapter   {
    public interface ItemClickListener{
        void onItemClick(String nameOfCompany);
    }

    /**
     * Holds the caller's own list object from the constructor until the first replaceItems, which
     * swaps in a new list; from then on later changes to the caller's list no longer reach the
     * rows.
     */
    private ArrayList<StartupData.Company> companies;
    private ItemClickListener itemClickListener;
    private DisplayNameHolder labelFormatter;
    private Navigator settings;
    private Context context;

    public ContextSearchAdapter(Context context, ArrayList<StartupData.Company> companies, DisplayNameHolder labelFormatter, Navigator settings) {
        this.companies = companies;
        this.context = context;
        this.labelFormatter = labelFormatter;
        this.settings = settings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.context_search_list_item, parent, false);
        return new ContextSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)  {
        ((ContextSearchHolder) holder).bind(companies.get(position));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Builds a new list instead of clearing the old one. Until the first call the field is the
     * caller's list, and the caller may pass that same list back as data; clear-then-add would
     * then empty it and leave no rows. notifyDataSetChanged rebinds all rows.
     */
    public void replaceItems(List<StartupData.Company> data) {
        companies = new ArrayList<>();
        companies.addAll(data);
        notifyDataSetChanged();
    }

    public class ContextSearchHolder  extends RecyclerView.ViewHolder {

        private TextView companyNameLabel;

        ContextSearchHolder(View itemView) {
            super(itemView);

           companyNameLabel = itemView.findViewById(R.id.companyName);
           itemView.setOnClickListener((SafeClickListener) this::onItemClicked);
        }

        private void onItemClicked() {
            if(itemClickListener!= null){
                // getAdapterPosition returns NO_POSITION while a layout change is pending or after
                // the row was removed; such clicks are dropped instead of indexing the list with
                // -1.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(companies.get(position).getId());
                }
            }
        }

        void bind(StartupData.Company company) {
            // A null name leaves the label untouched, so a recycled row keeps whatever text it
            // showed before.
            String displayName = labelFormatter.resolveDisplayName(company, settings);
            if (displayName != null) {
                this.companyNameLabel.setText(displayName);
            }
        }
    }
}
