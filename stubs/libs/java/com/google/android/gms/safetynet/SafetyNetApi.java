/*
 * Stand-in for Google Play services' SafetyNet API (play-services-safetynet): the attestation answer,
 * the compact JWS that SafetyNetClient.attest makes.
 */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class AttestationResponse {
        private final String jwsResult;

        public AttestationResponse(String jwsResult) {
            this.jwsResult = jwsResult;
        }

        public String getJwsResult() {
            return jwsResult;
        }
    }
}
