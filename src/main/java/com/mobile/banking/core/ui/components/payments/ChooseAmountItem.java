/*
 * Sets up a full-width selectable row for choosing an amount, inflating choose_amount_item and
 * adding a start padding and a ripple. All three constructors run the same initView, so the row
 * looks the same whether it is built in code or from XML.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

public final class ChooseAmountItem extends MaterialRippleLayout {

    private final void initView(Context context) {
        View.inflate(context, R.layout.choose_amount_item, this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        // Only the left padding is set. The other three sides are forced to zero, which replaces
        // any padding given in XML.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_bigger_half);
        setPadding(padding, 0, 0, 0);

        setLayoutParams(layoutParams);
        setRippleColor(ContextCompat.getColor(context, R.color.item_ripple_color));
        setRippleDelayClick(false);
    }

    public ChooseAmountItem(Context context) {
        super(context);
        initView(context);
    }

    public ChooseAmountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseAmountItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
