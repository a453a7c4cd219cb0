/*
 * Shows account history items in sections with headers, item rows and a footer row. Headers are
 * SectionHeader views whose greyHeaderLabel gets the section title. The footer is an inflated
 * progress layout. Item rows use one layout whose four TextViews receive the operation name,
 * description, formatted amount and currency. Amount and currency are colored by the sign of the
 * amount. The operation name comes from mass-operation data, the counterparty name or a formatted
 * title, depending on the item and on Navigator. A click on a row forwards its item to the
 * OnItemClickListener given to the constructor.
 */
package com.mobile.banking.core.ui.accounts.operations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.banking.core.R;
import com.mobile.banking.core.config.Navigator;
import com.mobile.banking.core.ui.accounts.operations.details.OperationDetailsHelper;
import com.mobile.banking.core.ui.accounts.operations.history.AccountHistoryItem;
import com.mobile.banking.core.ui.components.SectionHeader;
import com.mobile.banking.core.util.ValueFormatter;
import com.mobile.banking.core.util.ValueUtils;
import com.mobile.banking.core.util.views.SafeClickListener;
import com.mobile.banking.core.util.views.sections.ListSection;
import com.mobile.banking.core.util.views.sections.SectionAdapter;
import com.mobile.banking.core.util.views.sections.holders.FooterViewHolder;
import com.mobile.banking.core.util.views.sections.holders.HeaderViewHolder;
import com.mobile.banking.core.util.views.sections.holders.ItemViewHolder;

import java.math.BigDecimal;

public class AccountHistoryStickyController extends SectionAdapter<AccountHistoryItem> {

    private final Context context;
    private final OnItemClickListener itemClickListener;
    private final LayoutInflater layoutInflater;
    private final ValueFormatter amountFormatter;
    /**
     * Consulted only to decide whether operation titles use the formatted form.
     */
    private final Navigator settings;

    public AccountHistoryStickyController(Context context, OnItemClickListener listener, ValueFormatter amountFormatter, Navigator settings) {
        this.context = context;
        this.itemClickListener = listener;
        // The inflater is created once from the constructor's context and reused for every item
        // and footer row.
        this.layoutInflater = LayoutInflater.from(context);
        this.amountFormatter = amountFormatter;
        this.settings = settings;
    }

    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createCustomItemHolder(parent, viewType);
    }

    /**
     * Every item view type uses the same layout. onBindItemViewHolder casts the holder back, so an override
     * must still return a CustomStickyItemHolder.
     */
    protected CustomStickyItemHolder createCustomItemHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, and attachToRoot false leaves attaching the row
        // to the RecyclerView.
        return new CustomStickyItemHolder(layoutInflater.inflate(R.layout.account_history_list_item, parent, false));
    }

    @Override
    protected HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header view is built in code, not inflated. onBindHeaderViewHolder relies on it
        // containing a greyHeaderLabel TextView.
        return new HeaderViewHolder(new SectionHeader(context));
    }

    /**
     * Finds the label on every bind and shows the section's title in it.
     */
    @Override
    protected void onBindHeaderViewHolder(ListSection section, HeaderViewHolder holder) {
        ((TextView) holder.getHeaderView().findViewById(R.id.greyHeaderLabel)).setText(section.getTitle());
    }

    @Override
    protected FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is only inflated here; this class binds nothing into it.
        return new FooterViewHolder(layoutInflater.inflate(R.layout.pagination_progress_footer, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(ListSection section, ItemViewHolder holder, AccountHistoryItem item) {
        // A null item leaves the holder untouched, so a recycled row keeps its earlier text,
        // colors and click listener.
        if (item == null) return;
        CustomStickyItemHolder customHolder = (CustomStickyItemHolder) holder;
        bindOperationText(item, customHolder);
        bindBalance(item, customHolder);
        bindCurrency(item, customHolder);
        // The listener is replaced on each bind, so a click always reports the item most recently
        // bound to this row.
        holder.getItemView().setOnClickListener((SafeClickListener) () -> onItemClicked(item));
    }

    private void onItemClicked(AccountHistoryItem item) {
        itemClickListener.onItemClick(item);
    }

    private void bindOperationText(AccountHistoryItem item, CustomStickyItemHolder holder) {
        // Items for which hasPendingOperations is true show mass-operation data. The name falls
        // back to a string resource when it is null or empty. The description formats the
        // sub-operation count into another string resource, so a count of 3 is substituted where
        // that format places its argument.
        if (OperationDetailsHelper.hasPendingOperations(item)) {
            holder.operationName.setText(ValueUtils.isNullOrEmpty((CharSequence) item.getMassOperationParams().getName())
                    ? context.getString(R.string.account_mass_operation_name)
                    : item.getMassOperationParams().getName());
            holder.operationDescription.setText(
                    String.format(
                            context.getString(R.string.account_mass_operation_operation_count),
                            item.getMassOperationParams().getSubOperationsCount()));
        } else {
            // Other items show the counterparty name or a formatted title, and their own
            // description.
            holder.operationName.setText(resolveOperationName(item));
            holder.operationDescription.setText(item.getDescription());
        }
    }

    // Uses the formatted title when the setting is on, the plain name otherwise.
    private String resolveOperationName(AccountHistoryItem item) {
        return settings.useFormattedOperationTitles() ? formatOperationTitle(item) : item.getCounterpartyName();
    }

    private void bindBalance(AccountHistoryItem item, CustomStickyItemHolder holder) {
        // The amount is cast to Number for formatCurrency, and the currency code is passed
        // alongside it.
        holder.accountOperationBalance.setText(amountFormatter.formatCurrency((Number) item.getAmount(), item.getCurrency()));
        holder.accountOperationBalance.setTextColor(balanceColor(item.getAmount()));
    }

    private void bindCurrency(AccountHistoryItem item, CustomStickyItemHolder holder) {
        holder.accountOperationCurrency.setText(item.getCurrency());
        holder.accountOperationCurrency.setTextColor(balanceColor(item.getAmount()));
    }

    /**
     * The sign alone picks the color, and compareTo ignores scale. For example, -12.50 gives the
     * negative color, while 0, 0.00 and 5.00 all give the positive one.
     */
    private int balanceColor(BigDecimal balance) {
        int colorId = balance.compareTo(BigDecimal.ZERO) < 0
                ? R.color.account_negative_balance
                : R.color.account_positive_balance;

        return ContextCompat.getColor(context, colorId);
    }

    private String formatOperationTitle(AccountHistoryItem item) {
        // The description is passed through formatCardNumber, and that result leads the title.
        String blikAlias = amountFormatter.formatCardNumber(item.getDescription());

        // With no counterparty the title is the formatted description alone. Otherwise it becomes
        // "A - B", where A is the formatted description and B the counterparty name.
        return (item.getCounterpartyName() != null)
                ? appendReference(item, blikAlias)
                : blikAlias;
    }

    private String appendReference(AccountHistoryItem item, String blikAlias) {
        return String.format("%s - %s", blikAlias, item.getCounterpartyName());
    }

    /**
     * The four fields are package-private and filled by ButterKnife.bind in the constructor,
     * through the matching binding class. The inflated layout must contain all four ids.
     */
    class CustomStickyItemHolder extends ItemViewHolder {
        @BindView(R.id.accountOperationBalance)
        TextView accountOperationBalance;
        @BindView(R.id.accountOperationCurrency)
        TextView accountOperationCurrency;
        @BindView(R.id.operationName)
        TextView operationName;
        @BindView(R.id.operationDescription)
        TextView operationDescription;

        CustomStickyItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the item of the row the user clicked; it is called from the row's click listener
     * set in onBindItemViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClick(AccountHistoryItem item);
    }
}
