package com.mobile.banking.testing;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/** What a user does on a screen besides taps (Touch): choosing from a toolbar's menu. */
public final class UserActions {

    private UserActions() {
    }

    /** Chooses an item of the toolbar's menu (its action or its overflow entry). */
    public static void chooseMenuItem(Activity activity, int toolbarId, int itemId) {
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0);
    }
}
