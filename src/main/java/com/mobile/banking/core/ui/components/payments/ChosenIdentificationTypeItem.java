/*
 * Shows a label and a chosen identification type value in a ripple-highlighted row. Both
 * constructors need a non-null context and attribute set, so the row is built from XML, and both
 * run initView to inflate its layout and set the ripple. Each setter writes its own text view
 * through getCachedView, which lazily builds the id-to-view map.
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

public final class ChosenIdentificationTypeItem extends MaterialRippleLayout {

    /**
     * Lazily created id-to-view cache that both setters use.
     */
    private HashMap viewCache;

    /**
     * The argument named amount is the value text that is shown. It must be non-null, and the
     * lookup fails with the view's name if the layout lacks that id.
     */
    public final void setIdentificationType(String amount) {
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        TextView chosenIdentificationTypeValue = (TextView) getCachedView(R.id.chosenIdentificationTypeValue);
        Intrinsics.checkExpressionValueIsNotNull((Object) chosenIdentificationTypeValue, "chosenIdentificationTypeValue");
        chosenIdentificationTypeValue.setText(amount);
    }

    /**
     * Sets the caption beside the value. It can be called before or after setIdentificationType,
     * because each setter touches only its own view.
     */
    public final void setIdentificationTypeLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        TextView chosenIdentificationTypeLabel = (TextView) getCachedView(R.id.chosenIdentificationTypeLabel);
        Intrinsics.checkExpressionValueIsNotNull((Object) chosenIdentificationTypeLabel, "chosenIdentificationTypeLabel");
        chosenIdentificationTypeLabel.setText(label);
    }
    public ChosenIdentificationTypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        initView(context);
    }

    public ChosenIdentificationTypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        initView(context);
    }


    private void initView(Context context) {
        // Inflates with this view as the parent so the cached lookups find the children. The
        // setLayoutParams call that follows makes the row fill the width and wrap its height.
        View.inflate(context, R.layout.chosen_identification_type, this);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setRippleColor(androidx.core.content.ContextCompat.getColor(context, R.color.item_ripple_color));
        setRippleDelayClick(false);
    }

    // Looks up child views by id once and caches them.
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A missing id leaves a null entry, which counts as absent, so the id is looked up again
        // next time.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
