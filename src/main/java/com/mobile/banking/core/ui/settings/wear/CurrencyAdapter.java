/*
 * Shows a list of currency entries, each row with the upper-cased currency code, a flag image and
 * a check mark that follows the entry's selected flag. Tapping a row flips that entry's flag in
 * the list, redraws its check mark and then calls the optional listener, so the owner can read the
 * new state through getSelectedCurrencies. The adapter keeps the list reference it was given, so
 * the caller and the adapter see the same entries and size.
 */
package com.mobile.banking.core.ui.settings.wear;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.balance.CurrencyBalances;
import com.mobile.banking.core.util.views.FlagResolver;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the caller passed in; taps write their toggles into its entries, and the
     * item count is its size.
     */
    private ArrayList<CurrencyBalances.CurrencyEntry> currencies;
    private OnItemClickListener listener;

    private Context context;

    public CurrencyAdapter(Context context, ArrayList<CurrencyBalances.CurrencyEntry> currencies) {
        this.currencies = currencies;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets this one row layout; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wear_settings_currency_item, viewGroup, false);
        return new CurrencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds CurrencyViewHolder.
        CurrencyViewHolder currencyHolder = (CurrencyViewHolder) holder;
        currencyHolder.bind(currencies.get(position));
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        private TextView isoView;
        private ImageView flagView;
        private ImageView checkboxView;

        CurrencyViewHolder(View view) {
            super(view);

            bindViews(view);

            // The whole row is the tap target, not just the check mark.
            view.setOnClickListener(v -> onItemClicked(view, v));
        }

        private void onItemClicked(View view, View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes while the row is being removed or the adapter is updating;
            // returning keeps the list from being indexed with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The flag is flipped before the listener runs, so the listener sees the new state;
            // for example, a selected entry becomes unselected and its row shows check_empty.
            currencies.get(position).setSelected(!currencies.get(position).isSelected());
            checkboxView.setImageResource(currencies.get(position).isSelected()
                    ? R.drawable.check : R.drawable.check_empty);
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        }

        private void bindViews(View view) {
            isoView = view.findViewById(R.id.currencyIso);
            flagView = view.findViewById(R.id.flag);
            checkboxView = view.findViewById(R.id.checkbox);
        }

        void bind(CurrencyBalances.CurrencyEntry entry) {
            isoView.setText(entry.getCurrency().toUpperCase());
            // Check mark is set on every bind because recycled rows keep the image from their
            // previous entry.
            checkboxView.setImageResource(entry.isSelected()
                    ? R.drawable.check : R.drawable.check_empty);
            flagView.setImageResource(FlagResolver.getFlagResource(context, entry.getCurrency()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    public List<CurrencyBalances.CurrencyEntry> getSelectedCurrencies() {
        // A new list is built on each call by scanning every entry; an empty adapter gives an
        // empty list, never null.
        List<CurrencyBalances.CurrencyEntry> retVal = new ArrayList<>();
        for (CurrencyBalances.CurrencyEntry entry : currencies) {
            if (entry.isSelected()) {
                retVal.add(entry);
            }
        }
        return retVal;
    }
}
