/*
 * Shows a chosen amount and its currency in two text views inside a ripple-highlighted row. Every
 * constructor runs initView, which inflates the row layout into this view and sets up the ripple.
 * After that, setAmountAndCurrency writes both values. Child views are reached through
 * getCachedView, which fills viewCache on first use so that later updates skip findViewById.
 */
package com.mobile.banking.core.ui.components.payments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;

import java.util.HashMap;

public final class ChosenConvertedAmountItem extends MaterialRippleLayout {

    /**
     * Maps view ids to the child views found for them; it stays null until the first getCachedView
     * call creates it.
     */
    private HashMap viewCache;

    /**
     * Both arguments must be non-null, and the Kotlin runtime checks throw before any view is
     * touched. Each view lookup is checked as well, so a layout that lacks either id fails here
     * with the view's name in the message.
     */
    public final void setAmountAndCurrency(String amount, String currency) {
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currency, "currency");
        TextView chosenAmountValue = (TextView) getCachedView(R.id.chosenAmountValue);
        Intrinsics.checkExpressionValueIsNotNull((Object) chosenAmountValue, "chosenAmountValue");
        chosenAmountValue.setText(amount);
        TextView choosenCurrencyValue = (TextView) getCachedView(R.id.choosenCurrencyValue);
        Intrinsics.checkExpressionValueIsNotNull((Object) choosenCurrencyValue, "choosenCurrencyValue");
        choosenCurrencyValue.setText(currency);
    }

    public ChosenConvertedAmountItem(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context);
    }

    public ChosenConvertedAmountItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        initView(context);
    }

    public ChosenConvertedAmountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        initView(context);
    }

    private final void initView(Context context) {
        // Inflates with this view as the parent, so the layout's children become this row's
        // children and the cached lookups can find them.
        View.inflate(context, R.layout.chosen_converted_amount_item, this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setRippleColor(androidx.core.content.ContextCompat.getColor(context, R.color.item_ripple_color));
        // Clicks are delivered at once instead of after the ripple animation ends.
        setRippleDelayClick(false);
    }

    // Looks up child views by id once and caches them.
    public View getCachedView(int id) {
        // A null from findViewById is stored too, but it reads the same as an absent entry, so a
        // missing id is searched again on every call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
