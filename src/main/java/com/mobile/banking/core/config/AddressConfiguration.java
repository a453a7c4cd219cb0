package com.mobile.banking.core.config;

/**
 * How addresses are shown and how their free-text lines are labelled.
 */
public interface AddressConfiguration {

    /** True: street, postcode and city come before the free-text lines; false: the lines first. */
    Boolean isForeignFormat();

    /** String resource of the first address line's label. */
    int getFirstLineLabel();

    int getSecondLineLabel();

    int getThirdLineLabel();
}
