package com.mobile.banking.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;

/** What a user does on a screen besides what Ui offers: taps on ripple rows, toolbar menus. */
public final class UserActions {

    private UserActions() {
    }

    /** Taps a view; a ripple layout hands the tap to the view it wraps, as its touch handling does. */
    public static void tap(View view) {
        (view instanceof MaterialRippleLayout ? ((ViewGroup) view).getChildAt(0) : view).performClick();
    }

    /** Chooses an item of the toolbar's menu (its action or its overflow entry). */
    public static void chooseMenuItem(Activity activity, int toolbarId, int itemId) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0);
    }
}
