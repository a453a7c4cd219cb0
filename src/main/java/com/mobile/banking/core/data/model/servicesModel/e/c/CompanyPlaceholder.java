/*
 * Empty class holding no state, with only a no-argument constructor.
 */
package com.mobile.banking.core.data.model.servicesModel.e.c;

public class CompanyPlaceholder {

    public CompanyPlaceholder() {
    }
}
