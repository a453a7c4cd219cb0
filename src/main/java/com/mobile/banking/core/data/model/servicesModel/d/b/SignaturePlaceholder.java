/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.mobile.banking.core.data.model.servicesModel.d.b;

public class SignaturePlaceholder {

    public SignaturePlaceholder() {
    }
}
