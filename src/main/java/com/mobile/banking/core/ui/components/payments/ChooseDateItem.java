/*
 * Shows a date row with a label and a value over the choose_date_item layout, with padding and
 * ripple set at construction. It can only be built with attributes, as when inflated from XML. Its
 * two setters write text into children found through a per-instance view cache.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

import java.util.HashMap;

public final class ChooseDateItem extends MaterialRippleLayout {

    private final void initView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_bigger_half);
        // Left padding only; top, right and bottom become zero.
        setPadding(padding, 0, 0, 0);

        setLayoutParams(layoutParams);
        setRippleColor(ContextCompat.getColor(context, R.color.item_ripple_color));
        setRippleDelayClick(false);
    }

    public ChooseDateItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated before initView, so both text children exist before any setter
        // looks them up.
        View.inflate(context, R.layout.choose_date_item, this);
        initView(context);
    }

    public final void setDateLabel(String value) {
        TextView textView = (TextView) getCachedView(R.id.dateLabel);
        textView.setText(value);
    }

    public final void setDateValue(String value) {
        TextView textView = (TextView) getCachedView(R.id.dateValue);
        textView.setText(value);
    }

    private HashMap _$_findViewCache;

    // Finds a child view by id once and keeps it for later lookups.
    public View getCachedView(int i) {
        // The map is created on first use, and int ids are boxed into Integer keys.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A null from findViewById is stored but still counts as a miss, so an id that is not
        // found is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
