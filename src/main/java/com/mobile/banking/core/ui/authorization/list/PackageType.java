/*
 * Turns a name string into a PackageType, and when the string matches no constant it logs the
 * error and falls back to NON_SPECIFIED.
 */
package com.mobile.banking.core.ui.authorization.list;

import com.mobile.banking.core.util.base.CrashlyticsLogger;

public enum PackageType {
    PAYROLL_PACKAGE,
    NEGOTIATED_PACKAGE,
    STANDARD_PACKAGE,
    ENTIRE_PACKAGE,
    NON_SPECIFIED;

    public static final Parser Companion = new Parser();

    public static final class Parser {
        private Parser() {
        }

        public final PackageType parse(String str) {
            PackageType packageType;
            try {
                // valueOf needs the exact constant name, so "payroll_package" ends up as
                // NON_SPECIFIED.
                packageType = PackageType.valueOf(str);
            } catch (IllegalArgumentException e) {
                CrashlyticsLogger.logError((Throwable) e);
                packageType = PackageType.NON_SPECIFIED;
            }
            return packageType;
        }
    }
}
