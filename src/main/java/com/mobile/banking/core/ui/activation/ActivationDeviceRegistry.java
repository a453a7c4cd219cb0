package com.mobile.banking.core.ui.activation;

import com.mobile.banking.core.data.model.servicesModel.authentication.EnrollmentRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the phone's IMEIs read on activation step one until the activation request is built from
 * them; cleared once the activation is answered.
 */
@Singleton
public class ActivationDeviceRegistry {

    private List<String> imeis;

    @Inject
    public ActivationDeviceRegistry() {
    }

    public void setImeis(List<String> imeis) {
        this.imeis = imeis;
    }

    /**
     * One IMEI identifier per stored IMEI; null when none were read (the request then leaves the
     * field out).
     */
    public List<EnrollmentRequest.AdditionalIdentifier> getRegistrationData() {
        if (imeis == null || imeis.isEmpty()) {
            return null;
        }
        List<EnrollmentRequest.AdditionalIdentifier> identifiers = new ArrayList<>();
        for (String imei : imeis) {
            identifiers.add(EnrollmentRequest.AdditionalIdentifier.forImei(imei));
        }
        return identifiers;
    }

    public void clear() {
        imeis = null;
    }
}
