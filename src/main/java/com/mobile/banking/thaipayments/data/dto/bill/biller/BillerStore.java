/*
 * Keeps one BillerCatalog in memory as a Dagger singleton: setCatalog replaces it, clear drops it,
 * and findBiller searches it.
 */
package com.mobile.banking.thaipayments.data.dto.bill.biller;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BillerStore {

    private BillerCatalog catalog;

    @Inject
    public BillerStore() {
    }

    public BillerCatalog getCatalog() {
        return catalog;
    }

    /**
     * A linear scan that returns the first biller whose id equals billerId, or null when no
     * catalog or billers list is loaded or nothing matches.
     */
    public BillerCatalog.Biller findBiller(String billerId) {
        if (catalog != null && catalog.getBillers() != null) {
            for (BillerCatalog.Biller biller : catalog.getBillers()) {
                if (biller.getId().equals(billerId)) {
                    return biller;
                }
            }
        }

        return null;
    }

    public void setCatalog(BillerCatalog catalog) {
        this.catalog = catalog;
    }

    public void clear() {
        catalog = null;
    }
}
