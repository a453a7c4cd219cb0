/*
 * Feeds a sectioned list of counterparties into a SectionAdapter and reports row taps to an
 * ItemClickListener. Rows are inflated from counterparty_list_item and bound through
 * CustomStickyItemHolder. Section headers are bare SectionHeader views, and footers use the
 * pagination progress layout. The Context passed in is used for every inflation, and the
 * StringConverter formats one line of each row.
 */
package com.mobile.banking.core.ui.counterparty.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.ui.counterparty.fragment.items.CounterpartyItem;
import com.mobile.banking.core.util.data.StringConverter;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

public class CounterpartyStickyController extends SectionAdapter<CounterpartyItem> {
    private Context context;
    private ItemClickListener listener;
    private StringConverter formatter;

    public CounterpartyStickyController(Context context, ItemClickListener listener, StringConverter formatter) {
        this.context = context;
        this.listener = listener;
        this.formatter = formatter;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the row itself; parent only supplies the
        // layout params.
        return new CustomStickyItemHolder(LayoutInflater.from(context).inflate(R.layout.counterparty_list_item, parent, false));
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(new SectionHeader(context));
    }
    @Override
    protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.pagination_progress_footer, parent, false));
    }
    @Override
    protected void onBindHeaderViewHolder(ListSection section, HeaderViewHolder headerHolder) {
    }

    @Override
    protected void onBindItemViewHolder(ListSection section, ItemViewHolder holder, final CounterpartyItem item) {
        if (item != null) {
            CustomStickyItemHolder bolder = (CustomStickyItemHolder) holder;
            // The view named for the local name shows the IBAN, and the account-number view shows
            // the bank name after formatter.parse.
            bolder.counterpartyLocalName.setText(item.getIban());
            bolder.counterpartyAccountNumber.setText(formatter.parse(item.getBankName()));
            // The listener is set again on every bind and replaces the one from the holder's
            // previous item, so a recycled row reports the item it currently shows.
            bolder.getItemView().findViewById(R.id.counterpartyItemRipple).setOnClickListener((SafeClickListener) () -> onItemClicked(item));
        }
    }

    private void onItemClicked(CounterpartyItem item) {
        listener.onItemClick(item);
    }

    /**
     * Not static, so each holder keeps a reference to its controller.
     */
    class CustomStickyItemHolder extends ItemViewHolder {
        @BindView(R.id.counterpartyLocalName)
        TextView counterpartyLocalName;
        @BindView(R.id.counterpartyAccountNumber)
        TextView counterpartyAccountNumber;

        CustomStickyItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the two @BindView fields through the matching generated
            // _ViewBinding class and throws if either id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(CounterpartyItem item);
    }
}
