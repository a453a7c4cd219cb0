/*
 * Vertical filter row that inflates a label, a value and an icon into itself and reads its label
 * text from the filterLabel XML attribute. Callers set the chosen value, a click action and the
 * enabled look. Enabling toggles the icon, paints the container, label and value with one
 * background color, and enables the container that holds the click listener. Child views are
 * cached by id in a lazily created map.
 */
package com.mobile.banking.core.ui.components.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.HashMap;

public final class ChooseFilterItem extends LinearLayout {

    public ChooseFilterItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.choose_filter_item, this, true);
        // Orientation is set after inflation; the inflated children are then laid out top to
        // bottom.
        setOrientation(LinearLayout.VERTICAL);

        TextView labelView = (TextView)findCachedView(R.id.labelView);
        Intrinsics.areEqual(labelView, "labelView");
        // If the filterLabel attribute is missing, the label is null and setText shows empty text.
        String label = readFilterLabel(context, attrs);
        labelView.setText((CharSequence)label);
    }

    private String readFilterLabel(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ChooseFilterItem, 0, 0);
        // Calling recycle in finally returns the TypedArray even if reading throws; the array must
        // not be used after that.
        try {
            return typedArray.getString(R.styleable.ChooseFilterItem_filterLabel);
        } finally {
            typedArray.recycle();
        }
    }

    public final void setItemEnabled(boolean enabled) {
        setIconVisible(enabled);
        applyBackground(enabled);
        MaterialRippleLayout container = (MaterialRippleLayout) findCachedView(R.id.container);
        Intrinsics.areEqual(container, "container");
        container.setEnabled(enabled);
    }

    private void setIconVisible(boolean visible) {
        ImageView arrowIcon = (ImageView) findCachedView(R.id.icon);
        if (visible) {
            ViewExtensions.visible((View) arrowIcon);
        } else {
            ViewExtensions.gone((View) arrowIcon);
        }
    }

    private void applyBackground(boolean enabled) {
        // The container, label and value get the same color so that all three match.
        int backgroundColor = getBackgroundColor(enabled);
        MaterialRippleLayout container = (MaterialRippleLayout) findCachedView(R.id.container);
        container.setBackgroundColor(backgroundColor);
        ((TextView)findCachedView(R.id.labelView)).setBackgroundColor(backgroundColor);
        ((TextView)findCachedView(R.id.valueView)).setBackgroundColor(backgroundColor);
    }

    private int getBackgroundColor(boolean enabled) {
        // ContextCompat.getColor turns the resource id into an ARGB int on every API level.
        int colorId = enabled ? R.color.white : R.color.gray_light;
        return androidx.core.content.ContextCompat.getColor(getContext(), colorId);
    }

    public final void setOnClickListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        MaterialRippleLayout parent = (MaterialRippleLayout)findCachedView(R.id.container);
        Intrinsics.areEqual(parent, "container");
        // Adapts the Kotlin Function0 to the click helper's lambda, which must return
        // Unit.INSTANCE.
        ViewClicks.setBlockingClickListener(parent, () -> {
            listener.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void setChosenValue(String chosenValue) {
        TextView valueView = (TextView)findCachedView(R.id.valueView);
        Intrinsics.areEqual(valueView, "valueView");
        valueView.setText(chosenValue);
    }

    private HashMap viewCache;

    /**
     * Same lazy id-to-view cache as in ChooseFilterAccountItem: a null lookup is cached and
     * retried on each call.
     */
    public View findCachedView(int viewId) {
        if (viewCache==null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(viewId);
        if (view==null) {
            view = findViewById(viewId);
            viewCache.put(viewId, (Object)view);
        }
        return (View)view;
    }
}
