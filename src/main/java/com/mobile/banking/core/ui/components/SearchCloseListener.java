/*
 * Adapts a Kotlin function to SearchView.OnCloseListener and returns its Boolean result from
 * onClose; true tells the SearchView to skip its default clearing and collapsing.
 */
package com.mobile.banking.core.ui.components;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.functions.Function0;

final class SearchCloseListener implements SearchView.OnCloseListener {
    private final Function0 onSearchClose;

    SearchCloseListener(Function0 onSearchClose) {
        this.onSearchClose = onSearchClose;
    }

    @Override
    public final boolean onClose() {
        Object invoke = this.onSearchClose.invoke();
        return ((Boolean) invoke).booleanValue();
    }
}
