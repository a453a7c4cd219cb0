/*
 * An event that carries one boolean, fixed at construction and read through getValue.
 */
package com.mobile.banking.core.util.bus.event;

public class BooleanEvent {
    private boolean value;

    public BooleanEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
