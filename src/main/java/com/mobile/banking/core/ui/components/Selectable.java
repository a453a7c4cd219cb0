/*
 * Parcelable list item with a title string resource id and a mutable selected flag.
 */
package com.mobile.banking.core.ui.components;

import android.os.Parcelable;

public interface Selectable extends Parcelable {
    int getTitleResId();

    boolean isSelected();

    void setSelected(boolean z);
}
