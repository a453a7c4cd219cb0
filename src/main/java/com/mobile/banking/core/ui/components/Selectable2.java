/*
 * Declares one contract for items that expose a string identifier.
 */
package com.mobile.banking.core.ui.components;

public interface Selectable2 {
    String getId();
}
