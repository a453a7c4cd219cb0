/*
 * Shows a tappable tax office row over the account_to_tax_office_item layout, with a brand-colour
 * ripple and full-width, content-height layout params. Both constructors take XML attributes and
 * run the same initView. setLabel writes into the chooseTaxOffice child through a per-instance
 * view cache.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

import java.util.HashMap;

public final class ChooseTaxOfficeItem extends MaterialRippleLayout {

    private final void initView(Context context) {
        View.inflate(context, R.layout.account_to_tax_office_item, this);

        setRippleColor(ContextCompat.getColor(context, R.color.brand_primary));
        setRippleDelayClick(false);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, set here as FrameLayout params.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    public ChooseTaxOfficeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseTaxOfficeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void setLabel(String label) {
        TextView textView = (TextView) getCachedView(R.id.chooseTaxOffice);
        textView.setText(label);
    }

    private HashMap _$_findViewCache;

    // Finds a child view by id once and keeps it for later lookups.
    public View getCachedView(int i) {
        // The map is created lazily, and ids are boxed into Integer keys.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        // A missing id is stored as null and searched again on each call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }
}
