/*
 * Single-method callback that the input items call after changing error state, so the owner can
 * update visibility.
 */
package com.mobile.banking.core.ui.components.paymentsMore;

@FunctionalInterface
public interface ValidMoreInterface {

    void applyVisibility();
}
