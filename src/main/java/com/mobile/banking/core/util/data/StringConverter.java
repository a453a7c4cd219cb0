/*
 * Declares a pair of String-to-String operations, format and parse, for implementers to supply.
 */
package com.mobile.banking.core.util.data;

public interface StringConverter {
    String format(String input);

    String parse(String input);
}
