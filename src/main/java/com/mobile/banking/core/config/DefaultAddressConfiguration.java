package com.mobile.banking.core.config;

import com.mobile.banking.core.R;

/**
 * Addresses are shown by their free-text lines, labelled "Address line 1" to "Address line 3".
 */
public class DefaultAddressConfiguration implements AddressConfiguration {

    @Override
    public Boolean isForeignFormat() {
        return Boolean.FALSE;
    }

    @Override
    public int getFirstLineLabel() {
        return R.string.address_first_line_label;
    }

    @Override
    public int getSecondLineLabel() {
        return R.string.address_second_line_label;
    }

    @Override
    public int getThirdLineLabel() {
        return R.string.address_third_line_label;
    }
}
