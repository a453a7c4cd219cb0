/*
 * Callback that StickyHeaderAdapter fires when the final row of its last section is bound.
 */
package com.mobile.banking.core.util.views.sections;

public interface OnLastItemBindListener {
    void onLastItemBind();
}
