/*
 * Shows a list of items as bank_item rows whose text comes from the subclass's getItemText, and
 * reports a tapped row to an OnItemSelectedListener with its item and adapter position.
 * RecyclerView calls onCreateViewHolder, which hands off to createItemViewHolder to inflate a row
 * and build an ItemViewHolder; that holder finds its views and attaches its click handler once.
 * onBindViewHolder casts the holder back and binds the item at that position. The list given to
 * the constructor is read directly on every count, bind and click, so any change to it needs a
 * matching notify call on the adapter.
 */
package com.mobile.banking.core.ui.payments.banksBranch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.List;

public abstract class BaseBankListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    private OnItemSelectedListener<T> itemClickListener;

    public BaseBankListAdapter(List<T> items, OnItemSelectedListener<T> itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder, which returns an
        // ItemViewHolder even when a subclass overrides it.
        bindItem((ItemViewHolder)holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_item,parent,false));
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean isLastItem(T item) {
        // indexOf returns the first equal element, so with duplicates the last row may not count
        // as last: in [A, B, A] the third row finds index 0, not 2, and no row shows
        // transparentView.
        return items.indexOf(item) == (getItemCount() - 1);
    }

    protected abstract String getItemText(T item);


    public class ItemViewHolder extends RecyclerView.ViewHolder{
        private TextView itemName;
        private View transparentView;

        ItemViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            attachClickListener(itemView);
        }

        private void bindViews(View itemView) {
            itemName = itemView.findViewById(R.id.itemName);
            transparentView = itemView.findViewById(R.id.transparentView);
        }

        private void attachClickListener(View itemView) {
            // Attached once per holder rather than on each bind, so the tapped position is read at
            // click time instead of being captured when the row was bound.
            itemView.setOnClickListener((SafeClickListener) () -> notifyItemClick());
        }

        private void notifyItemClick() {
            int position = getAdapterPosition();
            // getAdapterPosition gives NO_POSITION (-1) when the row's item has been removed or a
            // layout update is pending; skipping that case keeps items.get from being called with
            // -1.
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemSelected(items.get(position),position);
            }
        }

        void bind(T item) {
            itemName.setText(getItemText(item));
            // Only the final row shows transparentView; every other row hides it without reserving
            // space.
            transparentView.setVisibility(isLastItem(item) ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnItemSelectedListener<U> {
        void onItemSelected(U item, int position);
    }
}
