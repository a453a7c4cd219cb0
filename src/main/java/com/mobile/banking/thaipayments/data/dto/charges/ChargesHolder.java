package com.mobile.banking.thaipayments.data.dto.charges;

import kotlin.collections.CollectionsKt;

import com.mobile.banking.core.util.ValueUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared slot for the latest Charges. It stays null until setCharges is called and again after
 * clearCharges.
 */
@Singleton
public class ChargesHolder {

    private Charges charges;
    @Inject
    public ChargesHolder() {
    }

    public Charges getCharges() {
        return charges;
    }

    public void setCharges(Charges charges) {
        this.charges = charges;
    }

    // Falls back to an empty entry when nothing is stored at that index.
    public Charges.ChargeOn getChargeOn(int indexChargeOn) {
        // Only the upper bound is checked, so the index must not be negative. With three entries,
        // 0 to 2 are read and 3 falls back.
        if( charges!=null && ValueUtils.isNotEmpty(charges.getChargesOn()) && !(charges.getChargesOn().size()-1<indexChargeOn) ){
            return charges.getChargesOn().get(indexChargeOn);
        }
        return new Charges.ChargeOn();
    }

    /**
     * charges must already be set, because it is read without a null check. A match whose
     * name is null still returns null, not "".
     */
    public String getChargeOnName(String chargeOn) {
        if (charges.getChargesOn() == null) {
            return "";
        }
        Charges.ChargeOn c = CollectionsKt.firstOrNull(charges.getChargesOn(), i -> i.getCode().equals((chargeOn)));
        return c == null ? "" : c.getName();
    }

    public void clearCharges() {
        charges = null;
    }
}
