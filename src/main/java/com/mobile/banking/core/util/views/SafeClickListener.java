/*
 * A click listener, usable as a lambda, that runs click() only while ClickGuard.isBlocked()
 * returns false.
 */
package com.mobile.banking.core.util.views;

import android.view.View;

@FunctionalInterface
public interface SafeClickListener extends View.OnClickListener {
    @Override
    default void onClick(View v) {
        if (ClickGuard.isBlocked())
            return;
        click();
    }

    void click();

}
