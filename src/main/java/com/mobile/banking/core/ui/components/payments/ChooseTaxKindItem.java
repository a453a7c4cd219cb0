/*
 * Shows a selectable tax kind row with two texts: a choose prompt and the chosen tax kind label.
 * Both are first taken from XML attributes through readLabels during initView, and can be replaced
 * later through their setters. Both constructors run initView, which inflates choose_tax_kind_item
 * before any child lookup and then sets padding and ripple. setEnabled also dims the whole row, so
 * a disabled state is visible.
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

import kotlin.Pair;

public final class ChooseTaxKindItem extends MaterialRippleLayout {

    // Reads both label attributes from the layout; a missing one becomes an empty string.
    private final Pair<String, String> readLabels(Context context, AttributeSet attrs) {
        String taxKindLabel = "";
        TypedArray typedArray = null;
        try {
            Resources.Theme theme;
            // With a null context or theme, no TypedArray is obtained and both labels stay empty.
            if (context != null && (theme = context.getTheme()) != null) {
                typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ChooseTaxKindItem, 0, 0);
            }
            String chooseTaxKindLabel;
            if (typedArray == null || (chooseTaxKindLabel = typedArray.getString(
                    R.styleable.ChooseTaxKindItem_chooseTaxKindLabel)) == null) {
                chooseTaxKindLabel = "";
            }
            // The tax kind label starts as the empty string and is overwritten only by a non-null
            // attribute value. This gives the same fallback as the prompt, reached another way.
            if (typedArray != null) {
                String value = typedArray.getString(R.styleable.ChooseTaxKindItem_taxKindLabel);
                if (value != null) {
                    taxKindLabel = value;
                }
            }
            // component1 is the prompt and component2 the tax kind label, and initView reads them
            // in that order.
            return new Pair<>(chooseTaxKindLabel, taxKindLabel);
        } finally {
            // Recycling in finally releases the TypedArray after the Pair is built, and also when
            // a read throws.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private final void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.choose_tax_kind_item, this);
        // Labels are read only after inflation, because they are written straight into the
        // inflated children.
        Pair<String, String> readLabels = readLabels(context, attrs);
        String chooseLabelValue = readLabels.component1();
        String labelValue = readLabels.component2();
        TextView textView = (TextView) getCachedView(R.id.chooseTaxKindLabel);
        textView.setText(chooseLabelValue);
        TextView textView2 = (TextView) getCachedView(R.id.taxKindLabel);
        textView2.setText(labelValue);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        // Left padding only; the remaining sides are set to zero.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_bigger_half);
        setPadding(padding, 0, 0, 0);

        setLayoutParams(layoutParams);
        setRippleColor(ContextCompat.getColor(context, R.color.item_ripple_color));
        setRippleDelayClick(false);
    }

    public ChooseTaxKindItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ChooseTaxKindItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // For example, setEnabled(false) leaves the row at 0.5 opacity and setEnabled(true)
        // restores 1.0. Alpha affects all children, not only the texts.
        setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final void setTaxKindLabel(String label) {
        TextView textView = (TextView) getCachedView(R.id.taxKindLabel);
        textView.setText(label);
    }

    public final void setChooseTaxKindLabel(String label) {
        TextView textView = (TextView) getCachedView(R.id.chooseTaxKindLabel);
        textView.setText(label);
    }

    private HashMap _$_findViewCache;

    // Finds a child view by id once and keeps it for later lookups.
    public View getCachedView(int i) {
        // The cache map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // Ids that findViewById cannot find are stored as null and looked up again on the next
        // call rather than reused.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
