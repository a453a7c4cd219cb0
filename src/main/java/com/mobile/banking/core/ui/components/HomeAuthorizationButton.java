/*
 * Ripple-wrapped dashboard button that shows a count beside a label, with active and inactive
 * looks. Construction inflates home_authorization_button and resolves both text colors once.
 * setLabel, setActiveState and setDefaultErrorButton then all update the same homeButtonLabel view
 * through a lazily built id-to-view cache. setActiveState picks the look from the count alone.
 */
package com.mobile.banking.core.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeAuthorizationButton extends MaterialRippleLayout {
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    /**
     * Both hold -1 only until resolveTextColors replaces them at the end of construction.
     */
    private int activeTextColor;
    private int inactiveTextColor;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Bit 2 of mask drops attributeSet to null and bit 4 forces defStyleAttr to 0; the marker
     * argument is ignored.
     */
    public HomeAuthorizationButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HomeAuthorizationButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.activeTextColor = -1;
        this.inactiveTextColor = -1;
        View.inflate(context, R.layout.home_authorization_button, this);
        resolveTextColors();
    }

    /**
     * Example: if both color resources resolve to opaque white 0xFFFFFFFF, the inactive color
     * becomes 0x80FFFFFF; if they differ, the inactive resource is used as it is.
     */
    private final void resolveTextColors() {
        this.activeTextColor = ViewExtensions.getCompatColor(this, R.color.dashboard_button_text_color_active);
        // When both colors are the same, the inactive one is the active color at half opacity
        this.inactiveTextColor = this.activeTextColor == ViewExtensions.getCompatColor(this, R.color.dashboard_button_text_color_inactive) ? ColorUtils.setAlphaComponent(this.activeTextColor, 128) : ViewExtensions.getCompatColor(this, R.color.dashboard_button_text_color_inactive);
    }

    public final void setLabel(String str, Integer num) {
        TextView textView = (TextView) findCachedViewById(R.id.homeButtonLabel);
        // Counts of 1000 or more collapse to "999+" and a null count shows "-", so num 1500 with
        // str "Pending" gives "999+ Pending" and null gives "- Pending".
        final String format = String.format("%s %s", Arrays.copyOf(new Object[]{num != null ? num.intValue() < 1000 ? String.valueOf(num.intValue()) : "999+" : "-", str}, 2));
        textView.setText(format);
    }

    public final void setActiveState(Integer num) {
        // Null, zero and negative counts all take the inactive branch, which also disables the
        // whole button so it no longer fires clicks.
        if (num == null || num.intValue() <= 0) {
            TextView textView = (TextView) findCachedViewById(R.id.homeButtonLabel);
            textView.setBackgroundResource(R.drawable.dashboard_button_rounded_corners_inactive);
            textView.setTextColor(this.inactiveTextColor);
            textView.setEnabled(false);
            setEnabled(false);
            return;
        }
        TextView textView2 = (TextView) findCachedViewById(R.id.homeButtonLabel);
        textView2.setBackgroundResource(R.drawable.dashboard_button_rounded_corners);
        textView2.setTextColor(this.activeTextColor);
        textView2.setEnabled(true);
        setEnabled(true);
    }

    public final void setDefaultErrorButton(String name) {
        TextView textView = (TextView) findCachedViewById(R.id.homeButtonLabel);
        // name is used as a format string with "-" as its only argument, so "%s Transfers" becomes
        // "- Transfers"; the button is then forced inactive.
        final String format = String.format(name, Arrays.copyOf(new Object[]{"-"}, 1));
        textView.setText(format);
        setActiveState(null);
    }

    public HomeAuthorizationButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View v = (View) this.viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            this.viewCache.put(id, v);
        }
        return v;
    }
}
