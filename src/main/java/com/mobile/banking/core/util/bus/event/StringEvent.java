/*
 * An event holding one string, fixed at construction in its private field.
 */
package com.mobile.banking.core.util.bus.event;

public class StringEvent {
    private String text;

    public StringEvent(String value) {
        this.text = value;
    }
}
