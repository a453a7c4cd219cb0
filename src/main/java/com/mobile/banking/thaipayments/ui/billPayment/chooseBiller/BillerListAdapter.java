/*
 * Renders the biller list for the choose-biller screen as a RecyclerView adapter and reports taps
 * to a listener. The owner calls setBillers to replace the whole list, and setSelectedBillerId to
 * mark one biller with a check icon. Each row shows the name, the other-language name when there
 * is one, and a "category | code" line. A tap first refreshes that row and then passes the biller
 * and its position to the listener.
 */
package com.mobile.banking.thaipayments.ui.billPayment.chooseBiller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.banking.app.R;
import com.mobile.banking.core.util.ext.ViewExtensions;
import com.mobile.banking.core.util.views.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a private copy of the biller list plus the id of the selected biller, and binds each row
 * from those two values.
 */
class BillerListAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(final BillerPresentationModel biller, int position);
    }

    /**
     * Starts empty, so getItemCount is 0 until setBillers is called.
     */
    private ArrayList<BillerPresentationModel> billers = new ArrayList<>();
    private BillerListAdapter.OnItemClickListener listener;
    /**
     * A null value means no row shows the check icon.
     */
    private String selectedBillerId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_biller_item, parent, false);
        return new BillerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((BillerViewHolder) holder).bind(billers.get(position));
    }

    @Override
    public int getItemCount() {
        return billers.size();
    }

    void setOnItemClickListener(final BillerListAdapter.OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a redraw afterwards;
     * ChooseBillerActivity calls notifyDataSetChanged for this.
     */
    void setSelectedBillerId(final String billerId) {
        selectedBillerId = billerId;
    }

    /**
     * Copies the incoming list, so later changes to the caller's list do not reach the adapter
     * until setBillers is called again.
     */
    void setBillers(final List<BillerPresentationModel> billers) {
        synchronized (this) {
            this.billers = new ArrayList<>(billers);
            notifyDataSetChanged();
        }
    }

    /**
     * indexOf relies on BillerPresentationModel.equals, which compares all fields, so when two
     * rows hold equal models only the first one's position is used.
     */
    private boolean isLastBiller(final BillerPresentationModel biller) {
        return billers.indexOf(biller) == getItemCount() - 1;
    }

    private class BillerViewHolder extends RecyclerView.ViewHolder {

        private final TextView billerNameView;
        private final TextView otherNameView;
        private final TextView additionalInfoView;
        private final ImageView checkView;
        private final View transparentView;

        BillerViewHolder(final View itemView) {
            super(itemView);
            billerNameView = itemView.findViewById(R.id.billerName);
            otherNameView = itemView.findViewById(R.id.billerOtherLanguageName);
            additionalInfoView = itemView.findViewById(R.id.billerAdditionalInfo);
            checkView = itemView.findViewById(R.id.billerCheck);
            transparentView = itemView.findViewById(R.id.transparentView);

            // The cast turns the no-argument method reference into a SafeClickListener, and that
            // listener is installed once per holder, not on every bind.
            itemView.setOnClickListener((SafeClickListener) this::onItemClicked);
        }

        private void onItemClicked() {
            final int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the row is being removed or the layout
            // is pending, and the tap is dropped in that case.
            if (position != RecyclerView.NO_POSITION) {
                // Redraws the tapped row before the listener runs, and the listener may finish the
                // screen.
                BillerListAdapter.this.notifyItemChanged(position);
                if (listener != null) {
                    listener.onItemClick(billers.get(position), position);
                }
            }
        }

        void bind(final BillerPresentationModel biller) {
            billerNameView.setText(biller.getName());
            bindOtherName(biller);
            additionalInfoView.setText(formatAdditionalInfo(biller));
            checkView.setVisibility(getCheckVisibility(biller));
            // The transparent view is shown on the final row only.
            transparentView.setVisibility(isLastBiller(biller) ? View.VISIBLE : View.GONE);
        }

        /**
         * An other-language name that is null or empty hides the view. Otherwise the text is set
         * and the view is made visible again, because a recycled holder may have been hidden by an
         * earlier bind.
         */
        private void bindOtherName(final BillerPresentationModel biller) {
            if (hasNoOtherName(biller)) {
                ViewExtensions.gone(otherNameView);
            } else {
                otherNameView.setText(biller.getOtherLanguageName());
                otherNameView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * For example, category "Water" with code pair ("123", null) gives "Water | 123". For
         * account-type billers the first value of the pair is the formatted account code.
         */
        private String formatAdditionalInfo(final BillerPresentationModel biller) {
            return String.format(
                    "%s | %s",
                    biller.getCategoryName(),
                    biller.getCode().getFirst()
            );
        }

        private boolean hasNoOtherName(final BillerPresentationModel biller) {
            return biller.getOtherLanguageName() == null
                || biller.getOtherLanguageName().isEmpty();
        }

        private int getCheckVisibility(BillerPresentationModel biller) {
            // Returns GONE whenever selectedBillerId is null, so no row is checked before
            // setSelectedBillerId runs.
            return selectedBillerId != null && selectedBillerId.equals(biller.getId())
                    ? View.VISIBLE
                    : View.GONE;
        }

    }
}
