/*
 * Checks email syntax with a regex and then applies extra rules to the local and domain parts
 * around '@'. Null or empty input is reported as valid. The constructor is private, so the shared
 * INSTANCE is used.
 */
package com.mobile.banking.core.util.text;

import java.util.regex.Pattern;

public class EmailValidator {

    public final static EmailValidator INSTANCE = new EmailValidator();

    /**
     * The local part is a single alphanumeric, or starts and ends with one and allows '.', '+',
     * '_' and '-' in between. The domain starts and ends with an alphanumeric. Neither part allows
     * '@', so exactly one '@' matches.
     */
    private final static Pattern emailPattern = Pattern.compile("^(([a-zA-Z0-9][a-zA-Z0-9\\.\\+_\\-]*[a-zA-Z0-9]|[a-zA-Z0-9])@[a-zA-Z0-9](\\.?[\\-a-zA-Z0-9]*[a-zA-Z0-9])+)$");

    private final static Pattern repeatedDashPattern = Pattern.compile("[-]{2,}");

    private final static boolean[] allowedChars = buildAllowedChars();

    private static boolean[] buildAllowedChars() {
        boolean[] result = new boolean[128];

        result['.'] = true;
        result['-'] = true;
        result['+'] = true;
        result['_'] = true;

        return result;
    }

    private EmailValidator() {
    }

    public boolean isValidEmail(String email) {
        if (email != null && !email.isEmpty()) {
            if (email.contains(" ")) {
                return false;
            }

            if (!emailPattern.matcher(email).matches()) {
                return false;
            }

            // The pattern permits a single '@', so split yields exactly the local part and the
            // domain part.
            String[] split = email.split("@");

            // Check that there no repeated special chars on the account part
            if (hasRepeatedSpecialChar(split[0])) {
                return false;
            }

            // Must have at least one dot in the domain part
            if (!split[1].contains(".")) {
                return false;
            }

            // Check that there are no weird dot dashes in the domain part
            if (hasDotDashDomain(split[1])) {
                return false;
            }

            // Check for repeated  dashes in the domain part
            if (hasRepeatedDash(split[1])) {
                return false;
            }
        }

        return true;
    }

    private boolean hasRepeatedSpecialChar(String email) {
        // Flags two identical special characters in a row, such as "a..b" or "a__b". The regex has
        // already limited the input to ASCII, so each byte indexes within the 128-entry table.
        byte oldChar = '!';

        for (byte b : email.getBytes()) {
            if (isAllowedChar(b) && oldChar == b) {
                return true;
            }

            oldChar = b;
        }

        return false;
    }

    private boolean isAllowedChar(byte b) {
        return allowedChars[b];
    }

    /**
     * For example, "b.-c.com" passes the regex but is rejected here.
     */
    private boolean hasDotDashDomain(String domain) {
        return domain.contains(".-");
    }

    private boolean hasRepeatedDash(String domain) {
        return repeatedDashPattern.matcher(domain).find();
    }

}
