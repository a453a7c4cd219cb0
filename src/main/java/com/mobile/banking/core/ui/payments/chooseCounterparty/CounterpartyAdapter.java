/*
 * Shows counterparties in a RecyclerView list, one row each with the name and the account number
 * passed through the given StringConverter. The adapter keeps the caller's list itself rather than
 * a copy, so the caller can change that list and then call notifyDataSetChanged. A tap on a row
 * goes through a SafeClickListener to handleItemClick, which reads the holder's current position
 * and passes that item and position to the listener, if one is set. The transparent view appears
 * only on the last row.
 */
package com.mobile.banking.core.ui.payments.chooseCounterparty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.payments.counterparties.CounterpartyResponse;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.ArrayList;

public class CounterpartyAdapter extends RecyclerView.Adapter {

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setListener is called; clicks before that are ignored rather than failing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(CounterpartyResponse.Counterparty item, int position);
    }

    /**
     * The same list object the constructor received, read live by getItemCount, bind and
     * isLastItem, so any change made by its owner needs a notify call before the rows match.
     */
    private ArrayList<CounterpartyResponse.Counterparty> counterparties;
    private StringConverter accountNumberFormatter;

    public CounterpartyAdapter(ArrayList<CounterpartyResponse.Counterparty> counterparties, StringConverter formatter) {
        this.counterparties = counterparties;
        this.accountNumberFormatter = formatter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.counterparty_list_item, parent, false);

        return new CounterpartyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((CounterpartyViewHolder) viewHolder).bind(counterparties.get(position));
    }

    @Override
    public int getItemCount() {
        return counterparties.size();
    }

    private class CounterpartyViewHolder extends RecyclerView.ViewHolder {
        private MaterialRippleLayout rippleLayout;
        private View transparentView;
        private TextView localNameView, accountNumberView;

        public CounterpartyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            setupClickListener();
        }

        private void bindViews(View itemView) {
            localNameView = (TextView) itemView.findViewById(R.id.counterpartyLocalName);
            accountNumberView = (TextView) itemView.findViewById(R.id.counterpartyAccountNumber);
            transparentView = itemView.findViewById(R.id.transparentView);
            rippleLayout = (MaterialRippleLayout) itemView.findViewById(R.id.counterpartyItemRipple);
        }

        private void setupClickListener() {
            // The cast makes the no-argument method reference a SafeClickListener, which
            // setOnClickListener accepts as the ripple layout's click handler.
            rippleLayout.setOnClickListener((SafeClickListener) this::handleItemClick);
        }

        private void handleItemClick() {
            // The position is read at click time, not captured in bind, so the listener gets
            // whatever item sits at this index now; NO_POSITION comes back while the holder is
            // being removed or a layout is pending, and the click is dropped then.
            final int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {
                if (listener != null) {
                    listener.onItemClick(counterparties.get(position), position);
                }
            }
        }

        /**
         * Runs on every bind, including for recycled holders, so all three views are set each
         * time; otherwise a reused holder could keep the last row's visible transparent view.
         */
        void bind(final CounterpartyResponse.Counterparty item) {
            localNameView.setText(item.getName());
            accountNumberView.setText(accountNumberFormatter.format(item.getAccountNumber()));
            transparentView.setVisibility(isLastItem(item) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * indexOf compares with equals and scans from the start, so each bind costs a linear pass;
     * with three items, only the item at index 2 gives 2 == 3 - 1 and returns true.
     */
    private boolean isLastItem(CounterpartyResponse.Counterparty item) {
        return counterparties.indexOf(item) == getItemCount() - 1;
    }
}
