/*
 * Maps an HTTP status code to a lookup key string. Callers reach keyFor through the shared
 * companion field, because Companion's constructor is private.
 */
package com.mobile.banking.core.data.errors;

public final class ErrorCodes {

    public ErrorCodes() {
    }

    public final static ErrorCodes.Companion companion = new ErrorCodes.Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Nine status codes (400, 401, 403, 404 and 500 through 504) each get their own key. Any
         * other value, including 0 or a negative code, takes the default branch. For example, 502
         * returns "#7" and 505 returns "#0".
         */
        public final String keyFor(int errorCode) {
            String lookupKey;
            switch (errorCode) {
                case 400: {
                    lookupKey = "#1";
                    break;
                }
                case 401: {
                    lookupKey = "#2";
                    break;
                }
                case 403: {
                    lookupKey = "#3";
                    break;
                }
                case 404: {
                    lookupKey = "#4";
                    break;
                }
                case 500: {
                    lookupKey = "#5";
                    break;
                }
                case 501: {
                    lookupKey = "#6";
                    break;
                }
                case 502: {
                    lookupKey = "#7";
                    break;
                }
                case 503: {
                    lookupKey = "#8";
                    break;
                }
                case 504: {
                    lookupKey = "#9";
                    break;
                }
                default: {
                    lookupKey = "#0";
                    break;
                }
            }
            return lookupKey;
        }
    }

}
