/*
 * Binds sort-option labels to rows, shows a check mark on the one selected row and reports taps to
 * a single listener. The option list is copied in the constructor and selectedOption is fixed
 * there too, so the rows and the checked position don't change after construction. A tap only
 * calls the listener; the adapter itself never moves the check.
 */
package com.mobile.banking.core.ui.authorization.sorting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.ArrayList;

public class SortingOrdersAdapter extends RecyclerView.Adapter {
    private ArrayList<String> options;
    private SortingOrdersAdapter.OnItemClickListener listener;
    private int selectedOption;

    SortingOrdersAdapter(ArrayList<String> options, int selectedOption) {
        // Because the list is copied, later changes to the caller's list don't reach the adapter.
        this.options = new ArrayList<>(options);
        this.selectedOption = selectedOption;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sorting_orders_item_list, parent, false);

        return new SortingOrdersAdapter.OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SortingOrdersAdapter.OptionViewHolder) holder).bind(options.get(position), position, selectedOption);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public void setOnItemClickListener(SortingOrdersAdapter.OnItemClickListener listener) {

        // Can be set after the adapter is attached, because onItemClicked reads the listener when
        // a tap happens; taps while it is null are ignored.
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    private class OptionViewHolder extends RecyclerView.ViewHolder {

        private TextView label;
        private ImageView check;


        OptionViewHolder(View itemView) {
            super(itemView);

            label = (TextView)itemView.findViewById(R.id.sortingLabel);
            this.check = (ImageView)itemView.findViewById(R.id.sortingCheck);

            itemView.setOnClickListener((SafeClickListener)() -> {
                onItemClicked();
            });
        }

        private void onItemClicked() {
            if(SortingOrdersAdapter.this.listener != null) {
                // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter
                // position, for example during a pending layout. Such taps are dropped instead of
                // indexing the list with -1.
                int position = this.getAdapterPosition();
                if(position != -1) {
                    ((OnItemClickListener)SortingOrdersAdapter.this.listener).onItemClick((String)options.get(position), position);
                }
            }

        }

        void bind(String data, int position, int selectedOption) {

            label.setText((CharSequence)data);
            // Only an exact match shows the check, so a selectedOption outside 0 to size-1 leaves
            // every row unchecked. GONE, unlike INVISIBLE, also frees the space of the icon.
            check.setVisibility(position == selectedOption ? View.VISIBLE : View.GONE);
        }
    }
}
