/*
 * Custom LinearLayout that shows a label, a value and a separator view from the section_with_label
 * layout. The constructor reads the sectionLabel, sectionValue and separatorVisibility XML
 * attributes, inflates the layout into itself, then fills the children. getCachedView finds those
 * children by id and keeps them in a map. The setters later change the value text or the separator
 * visibility through the same cache.
 */
package com.mobile.banking.core.util.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Triple;

import com.mobile.banking.core.R;

import java.util.HashMap;

public final class SectionWithLabel extends LinearLayout {
    private HashMap viewCache;

    public SectionWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before inflation, and the children are looked up only after
        // inflateLayout, since findViewById finds nothing before the layout is attached.
        Triple<String, String, Integer> attributes = readAttributes(context, attrs);
        String labelAttr = attributes.getFirst();
        String valueAttr = attributes.getSecond();
        int separatorAttr = attributes.getThird().intValue();
        inflateLayout(context);
        TextView label = (TextView)this.getCachedView(R.id.label);
        Intrinsics.areEqual((Object)label, "label");
        label.setText((CharSequence)labelAttr);
        TextView value = (TextView)this.getCachedView(R.id.value);
        Intrinsics.areEqual((Object)value, "value");
        value.setText((CharSequence)valueAttr);
        View separator = this.getCachedView(R.id.separator);
        Intrinsics.areEqual((Object)separator, "separator");
        // The attribute value goes straight to setVisibility, so its default 0 equals View.VISIBLE
        // and the separator shows unless the XML says otherwise.
        separator.setVisibility(separatorAttr);
    }

    private final Triple<String, String, Integer> readAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context != null ? context.getTheme() : null;
        TypedArray typedArray = (TypedArray)null;
        if (theme != null) {
            typedArray = theme.obtainStyledAttributes(attrs, R.styleable.SectionWithLabel, 0, 0);
        }

        Triple attributes;
        try {
            String text;
            // A missing attribute or typed array gives an empty string, so setText never receives
            // null.
            if (typedArray == null || (text = typedArray.getString(R.styleable.SectionWithLabel_sectionLabel)) == null) {
                text = "";
            }

            String sectionLabel = text;
            String storedValue;
            if (typedArray != null) {
                storedValue = typedArray.getString(R.styleable.SectionWithLabel_sectionValue);
                if (storedValue != null) {
                    text = storedValue;
                } else {
                    text = "";
                }
            } else {
                text = "";
            }

            String sectionValue = text;
            if (typedArray == null) {
                // With no theme there is no typed array, and this throws before getInt is reached.
                Intrinsics.throwNpe();
            }
            int separatorAttr = typedArray.getInt(R.styleable.SectionWithLabel_separatorVisibility, 0);
            attributes = new Triple(sectionLabel, sectionValue, separatorAttr);
        } finally {
            if (typedArray != null) {
                // Recycling in finally returns the typed array to the pool even when reading
                // throws.
                typedArray.recycle();
            }

         }

        return attributes;
    }

    private final void inflateLayout(Context context) {
        // attachToRoot true adds the inflated children directly under this layout.
        LayoutInflater.from(context).inflate(R.layout.section_with_label, (ViewGroup)this, true);
    }

    public final void setSectionValue(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        TextView value = (TextView)this.getCachedView(R.id.value);
        Intrinsics.areEqual((Object)value, "value");
        value.setText((CharSequence)text);
    }

    public final void setSeparatorVisibility(int visibility) {
        View separator = this.getCachedView(R.id.separator);
        Intrinsics.areEqual((Object)separator, "separator");
        separator.setVisibility(visibility);
    }

    public final void setSectionValueOrHideIfEmpty(String text) {
        // Null is treated as empty, so null, "" or "   " all hide the whole section. A non-blank
        // value only sets the text and leaves visibility as it is.
        if(StringsKt.isBlank((CharSequence)(text != null ? text : ""))) {
            setVisibility(GONE);
        } else {
            TextView value = (TextView)this.getCachedView(R.id.value);
            Intrinsics.areEqual((Object)value, "value");
            value.setText((CharSequence)text);
        }
    }

    // Looks up a child view by id and caches it for later calls
    public View getCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys. A missing id stores null, so a later call searches again.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
