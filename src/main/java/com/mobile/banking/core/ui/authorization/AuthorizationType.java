/*
 * Associates each authorization kind with a drawable resource; the lump-sum, open and plain
 * package kinds share the package icon.
 */
package com.mobile.banking.core.ui.authorization;

import com.mobile.banking.core.R;

public enum AuthorizationType {
    PAYMENT(R.drawable.aut_payment),
    PAYMENTS_LUMPSUM_PACKAGE(R.drawable.aut_package),
    COUNTERPARTY(R.drawable.aut_counterparty),
    PAYMENTS_OPEN_PACKAGE(R.drawable.aut_package),
    PACKAGE(R.drawable.aut_package);

    private Integer kindDrawable;

    AuthorizationType(Integer kindDrawable) {
        this.kindDrawable = kindDrawable;
    }

    public Integer getKindDrawable() {
        return kindDrawable;
    }

}
