/*
 * Renders service types as rows, each with a name, a check mark on the row whose code equals
 * selectedCode, and an overlay on the last row. ServiceTypeViewHolder binds each item; on a tap it
 * refreshes that row and forwards the item and position to the ItemClickListener. setSelectedCode
 * only stores the code, so the caller must trigger a refresh for the rows to change.
 */
package com.mobile.banking.thaipayments.ui.chooseServiceType;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.resources.R;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;

import java.util.ArrayList;

public class ServiceTypeAdapter extends RecyclerView.Adapter {

    private ArrayList<Charges.ServiceType> items;
    private ItemClickListener listener;
    private String selectedCode;

    ServiceTypeAdapter(ArrayList<Charges.ServiceType> serviceTypes) {
        // The list is copied, so later changes to the caller's list do not reach the adapter,
        // though the items themselves are shared. A null list throws NullPointerException here.
        items = new ArrayList<>(serviceTypes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.choose_service_type_item, parent, false);
        return new ServiceTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceTypeViewHolder viewHolder = (ServiceTypeViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(Charges.ServiceType item, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
    }

    private boolean isLastItem(Charges.ServiceType serviceType) {
        // indexOf uses equals and returns the first match. With 3 items the row at index 2 gives 2
        // == 3 - 1, but if an equal item also sits earlier, indexOf returns that earlier index and
        // the last row gets no overlay.
        return items.indexOf(serviceType) == getItemCount() - 1;
    }

    private class ServiceTypeViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView checkView;
        private View overlayView;

        ServiceTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.serviceName);
            checkView = itemView.findViewById(R.id.serviceCheck);
            overlayView = itemView.findViewById(R.id.transparentView);
            itemView.setOnClickListener((SafeClickListener) () -> onItemClicked());
        }

        private void onItemClicked() {
            int position = getAdapterPosition();
            // NO_POSITION (-1) means the holder has no current adapter position, so the tap is
            // ignored rather than indexing the list with -1.
            if (position != RecyclerView.NO_POSITION) {
                // The row is refreshed before the listener runs; with no listener set, a tap only
                // rebinds the row.
                ServiceTypeAdapter.this.notifyItemChanged(position);
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        }

        void bind(Charges.ServiceType item) {
            nameView.setText(item.getName());
            boolean showCheck = selectedCode != null && selectedCode.equals(item.getCode());
            // INVISIBLE keeps the check's space, so the row text stays aligned whether or not the
            // mark shows.
            checkView.setVisibility(showCheck ? View.VISIBLE : View.INVISIBLE);
            // The overlay is shown only on the last item.
            overlayView.setVisibility(isLastItem(item) ? View.VISIBLE : View.GONE);
        }
    }
}
