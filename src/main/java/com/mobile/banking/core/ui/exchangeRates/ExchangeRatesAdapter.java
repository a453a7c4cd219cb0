/*
 * Shows one row per currency quote. onCreateViewHolder inflates exchange_rates_item, and
 * onBindViewHolder hands the position to ExchangeRateViewHolder.bind, which reads the quote from
 * the adapter's own copy of the list. Each row shows a flag, the ISO code, the unit count and the
 * formatted buy and sell prices. The last row swaps its divider for a transparent spacer.
 */
package com.mobile.banking.core.ui.exchangeRates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.data.model.servicesModel.rates.CurrencyQuote;
import com.mobile.banking.core.config.AppSettings;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.views.FlagResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExchangeRatesAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<CurrencyQuote> rates;
    private final AppSettings settings;
    private final ValueFormatter formatter;

    ExchangeRatesAdapter(Context context, List<CurrencyQuote> rates, AppSettings settings,
                         ValueFormatter formatter) {
        // Copies the list so that later changes to the caller's list do not change the item count
        // or the rows. An empty list gives zero rows, and bind is never called.
        this.rates = new ArrayList<>(rates);
        this.context = context;
        this.settings = settings;
        this.formatter = formatter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored
        // since every row uses one layout.
        View sectionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exchange_rates_item, parent, false);
        return new ExchangeRateViewHolder(sectionView);
    }

    /**
     * The cast holds because onCreateViewHolder creates only ExchangeRateViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ExchangeRateViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    private class ExchangeRateViewHolder extends RecyclerView.ViewHolder {
        private final View divider;
        private final ImageView flag;
        private final TextView isoCode;
        private final TextView units;
        private final TextView buyValue;
        private final TextView sellValue;
        private final View transparentView;

        ExchangeRateViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.divider);
            flag = (ImageView) view.findViewById(R.id.flag);
            isoCode = (TextView) view.findViewById(R.id.isoCode);
            units = (TextView) view.findViewById(R.id.units);
            buyValue = (TextView) view.findViewById(R.id.buyValue);
            sellValue = (TextView) view.findViewById(R.id.sellValue);
            transparentView = view.findViewById(R.id.transparentView);
        }

        void bind(int position) {
            flag.setImageResource(FlagResolver.getFlagResource(context, rates.get(position).getCurrency()));
            isoCode.setText(rates.get(position).getCurrency());
            // Locale.US keeps the unit count in ASCII digits whatever the device locale is.
            units.setText(String.format(Locale.US, "%d", rates.get(position).getNumberOfUnits()));
            // Both prices use the number format from settings, which is read again on each bind.
            buyValue.setText(formatter.formatScaled(rates.get(position).getBuyPrice(), settings.getNumberFormat()));
            sellValue.setText(formatter.formatScaled(rates.get(position).getSellPrice(), settings.getNumberFormat()));
            // Both branches set both views because holders are recycled. With 3 rates, position 2
            // is last (size − 1), and a holder reused from it at position 0 would otherwise keep
            // its divider hidden.
            if (isLastPosition(position)) {
                divider.setVisibility(View.GONE);
                transparentView.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
                transparentView.setVisibility(View.GONE);
            }
        }

        private boolean isLastPosition(int position) {
            return (position == rates.size() - 1);
        }
    }
}
