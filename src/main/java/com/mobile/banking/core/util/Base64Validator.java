/*
 * Checks whether a string, after StringExtensions removes its whitespace, is well-formed Base64
 * text: groups of four characters from the standard alphabet, with at most one final group padded
 * by one or two '='.
 */
package com.mobile.banking.core.util;

import javax.inject.Inject;

import com.mobile.banking.core.util.ext.StringExtensions;

public final class Base64Validator {

    @Inject
    public Base64Validator() {
    }

    public final boolean isValidBase64( final String data ) {
        final kotlin.text.RegexOption multilineOption = kotlin.text.RegexOption.MULTILINE;
        final kotlin.text.Regex base64Regex =
                new kotlin.text.Regex( "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)?$",
                        multilineOption );

        // Null or empty input returns false without running the regex.
        if ( data != null && data.length() != 0 ) {
            final CharSequence charSequence = StringExtensions.removeWhiteSpaces( data );

            /*
             * Data length must be a multiple of four
             * */
            if ( charSequence.length() % 4 == 0 ) {
                // Regex.matches must cover the whole sequence, so any stray character fails.
                if ( base64Regex.matches( charSequence ) ) {
                    return true;
                }

            }
        }
        return false;
    }
}
