/*
 * Keeps the latest SafetyNet attestation result, wrapped in a Resource, in a singleton so that
 * separate components can store and read it. The field is null until set and again after
 * clearAttestationResult, so readers must handle null.
 */
package com.mobile.banking.core.util.safetynet;

import com.mobile.banking.core.data.result.Resource;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafetyNetResultHolder {

    private Resource<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> attestationResult;

    @Inject
    public SafetyNetResultHolder() {
    }

    public Resource<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> getAttestationResult() {
        return attestationResult;
    }

    public void setAttestationResult(Resource<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse> attestationResult) {
        this.attestationResult = attestationResult;
    }

    public void clearAttestationResult() {
        this.attestationResult = null;
    }
}
