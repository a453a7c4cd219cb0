/*
 * Answers lookups against the service types held in an injected ChargesHolder: a service type code
 * can be turned into its name, and callers can ask whether any service types exist at all.
 */
package com.mobile.banking.thaipayments.routing;

import com.mobile.banking.thaipayments.data.dto.charges.ChargesHolder;
import com.mobile.banking.thaipayments.data.dto.charges.Charges;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OptionLookup {

    private ChargesHolder dto;

    @Inject
    public OptionLookup(ChargesHolder dto) {
        this.dto = dto;
    }

    /**
     * Scans the list in order and returns the name of the first service type whose code equals
     * key; returns null when the charges or the list are missing or nothing matches.
     */
    public String findValueByKey(String key) {
        String data = null;

        if (dto.getCharges() != null && dto.getCharges().getServiceTypes() != null) {
            for (Charges.ServiceType chargeOn : dto.getCharges().getServiceTypes()) {
                if (chargeOn.getCode().equals(key)) {
                    data = chargeOn.getName();
                    break;
                }
            }
        }

        return data;
    }

    /**
     * False for missing charges, a missing list or an empty list.
     */
    public boolean hasOptions() {
        return dto.getCharges() != null
            && dto.getCharges().getServiceTypes() != null
            && dto.getCharges().getServiceTypes().size() > 0;
    }
}
