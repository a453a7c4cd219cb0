/*
 * Shows a transfer's target account as a summary row, reaching its views through a lookup cache
 * instead of stored fields. The constructor inflates the layout into this view. bindModel then
 * fetches each text view through findCachedView and writes the title, then the code, then the
 * subtitle when it is non-null; when the subtitle is null, it hides the last line instead.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.ui.components.payments.model.PaymentParams;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.HashMap;

/**
 * Transfer summary item showing the target account title and its details.
 */
public final class AccountToSummaryDetailsItem extends LinearLayout {

    /**
     * This is the only constructor, so the view can be built only with a Context and an
     * AttributeSet, as layout inflation provides.
     */
    public AccountToSummaryDetailsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.account_to_summary_item, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void bindModel(PaymentParams model) {
        TextView accountTitle = (TextView) findCachedView(R.id.accountTitle);
        accountTitle.setText(model.getTitle());
        TextView accountFirstLine = (TextView) findCachedView(R.id.accountFirstLine);
        accountFirstLine.setText(model.getCode());
        if (model.getSubtitle() != null) {
            TextView accountSecondLine = (TextView) findCachedView(R.id.accountSecondLine);
            accountSecondLine.setText(model.getSubtitle());
            return;
        }
        TextView accountSecondLine = (TextView) findCachedView(R.id.accountSecondLine);
        ViewExtensions.gone(accountSecondLine);
    }

    /**
     * Raw map from a boxed view id to the View found for it; findCachedView creates it on first
     * use.
     */
    private HashMap _$_findViewCache;

    // Looks up views by id once and keeps them for later calls.
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A null result from findViewById is stored too, but because of this null check that id is
        // looked up again on every later call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

}
