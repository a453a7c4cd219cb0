/*
 * Custom FrameLayout that inflates an account row into itself and has setters for the row's name,
 * number, click action and enabled look. Each child view is looked up by id the first time and
 * then served from a private map. Disabling the row hides the select icon and disables the
 * container, which carries the click listener.
 */
package com.mobile.banking.core.ui.components.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.mobile.banking.core.R;
import com.mobile.banking.core.util.ext.ViewClicks;
import com.mobile.banking.core.util.ext.ViewExtensions;

import java.util.HashMap;

public final class ChooseFilterAccountItem extends FrameLayout {

    public ChooseFilterAccountItem(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this view, so
        // findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.choose_filter_account_item, this, true);
    }

    public final void setName(String name) {
        TextView accountName = (TextView) findCachedView(R.id.accountName);
        Intrinsics.areEqual(accountName, "accountName");
        accountName.setText(name);
    }

    public final void setNumber(String number) {
        TextView accountNumber = (TextView) findCachedView(R.id.accountNumber);
        Intrinsics.areEqual(accountNumber, "accountNumber");
        accountNumber.setText(number);
    }

    public final void setOnClickListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        ConstraintLayout parent = (ConstraintLayout) findCachedView(R.id.container);
        Intrinsics.areEqual(parent, "container");
        // Wraps the Kotlin listener in a lambda that returns Unit.INSTANCE, the value a
        // Unit-returning Kotlin function must give back.
        ViewClicks.setBlockingClickListener(parent, () -> {
            listener.invoke();
            return Unit.INSTANCE;
        });
    }

    public final void setItemEnabled(boolean enabled) {
        // The icon follows the enabled flag, so a disabled row shows no select arrow.
        setSelectIconVisible(enabled);
        ConstraintLayout parent = (ConstraintLayout) findCachedView(R.id.container);
        Intrinsics.areEqual(parent, "container");
        parent.setEnabled(enabled);
    }

    private void setSelectIconVisible(boolean visible) {
        ImageView arrowIcon = (ImageView) findCachedView(R.id.selectAccountsIcon);
        if (visible) {
            ViewExtensions.visible((View) arrowIcon);
        } else {
            ViewExtensions.gone((View) arrowIcon);
        }
    }

    public final void setNumberVisible(boolean visible) {
        TextView number = (TextView) findCachedView(R.id.accountNumber);
        if (visible) {
            ViewExtensions.visible((View) number);
        } else {
            ViewExtensions.gone((View) number);
        }
    }

    /**
     * Created lazily on the first lookup and keyed by view id.
     */
    private HashMap viewCache;

    public View findCachedView(int viewId) {
        if (viewCache==null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        // A missing view is stored as null. Because get then returns null again, that lookup
        // repeats on every later call.
        if (view==null) {
            view = findViewById(viewId);
            viewCache.put(viewId, (Object)view);
        }
        return (View) view;
    }
}
