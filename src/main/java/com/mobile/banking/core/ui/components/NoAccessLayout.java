/*
 * Relative layout that inflates no_access_layout into itself and shows an error message with a
 * lock icon. The message comes from the errorLabel XML attribute in the attribute-taking
 * constructors, or later from setErrorLabel. updateLockIcon hides the icon.
 */
package com.mobile.banking.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.HashMap;

public final class NoAccessLayout extends RelativeLayout {
    private HashMap viewCache;

    /**
     * Without attributes only the layout is inflated, so the label keeps whatever text the layout
     * defines.
     */
    public NoAccessLayout(Context context) {
        super(context);
        inflateLayout();
    }

    public NoAccessLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout();
        applyAttributes(context, attributeSet);
    }

    public NoAccessLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflateLayout();
        applyAttributes(context, attributeSet);
    }

    private final void inflateLayout() {
        View.inflate(getContext(), R.layout.no_access_layout, this);
    }

    private final void applyAttributes(Context context, AttributeSet attributeSet) {
        // The string is read before recycle, which must stay the last use of the TypedArray; a
        // missing errorLabel gives null, which clears the label.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.NoAccessLayout, 0, 0);
        String string = obtainStyledAttributes.getString(R.styleable.NoAccessLayout_errorLabel);
        obtainStyledAttributes.recycle();
        TextView textView = (TextView) findCachedViewById(R.id.noAccessErrorLabel);
        textView.setText(string);
    }

    public final void setErrorLabel(CharSequence label) {
        TextView textView = (TextView) findCachedViewById(R.id.noAccessErrorLabel);
        textView.setText(label);
    }

    public final void updateLockIcon() {
        ImageView imageView = (ImageView) findCachedViewById(R.id.lockIcon);
        ViewExtensions.gone(imageView);
    }

    /**
     * Views are cached by boxed id after the first findViewById; a null result is stored but reads
     * as a miss, so it is searched again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
