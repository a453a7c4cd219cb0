/*
 * Builds a selectable row whose label comes from the chooseItemLabel XML attribute and whose
 * chosen value is set later through setChosenValue. The constructor inflates choose_item, writes
 * the label returned by readLabel, then applies padding and ripple. Children are looked up through
 * a per-instance cache keyed by view id.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

import java.util.HashMap;

public final class ChooseItem extends MaterialRippleLayout {

    // Reads the label attribute from the layout, or an empty string when it is missing.
    private final String readLabel(Context context, AttributeSet attrs) {
        String label;
        TypedArray typedArray = null;
        try {
            Resources.Theme theme;
            // Without a context or a theme, no attributes are read and the label falls back to the
            // empty string.
            if (context != null && (theme = context.getTheme()) != null) {
                typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ChooseItem, 0, 0);
            }
            // getString returns null for a missing attribute, which is also mapped to the empty
            // string, so the TextView never receives null.
            if (typedArray == null || (label = typedArray.getString(R.styleable.ChooseItem_chooseItemLabel)) == null) {
                label = "";
            }
            return label;
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading throws.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private final void initView(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_bigger_half);
        setPadding(padding, 0, 0, 0);

        setLayoutParams(layoutParams);
        setRippleColor(ContextCompat.getColor(context, R.color.item_ripple_color));
        setRippleDelayClick(false);
    }

    public ChooseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.choose_item, this);
        // The label view can only be found after the inflate above.
        TextView textView = (TextView) getCachedView(R.id.chooseLabel);
        textView.setText(readLabel(context, attrs));
        initView(context);
    }

    public final void setChosenValue(String value) {
        TextView textView = (TextView) getCachedView(R.id.chosenValue);
        textView.setText(value);
    }

    private HashMap _$_findViewCache;

    // Finds a child view by id once and keeps it for later lookups.
    public View getCachedView(int i) {
        // The map is created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A stored null is treated as a miss, so an id absent from the layout is searched again on
        // each call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
