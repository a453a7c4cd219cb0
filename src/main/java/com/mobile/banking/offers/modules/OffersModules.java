/*
 * Declares an empty final class with no fields or methods.
 */
package com.mobile.banking.offers.modules;

public final class OffersModules {
}
