/*
 * Thin view model over the SafetyNet attestation repository, which is also passed to its
 * error-aggregating base class. Each method forwards to the repository. getAttestationLiveData
 * calls startAttestation again rather than returning a stored result.
 */
package com.mobile.banking.core.util.safetynet;

import androidx.lifecycle.LiveData;

import com.mobile.banking.core.data.model.servicesModel.details.device.NonceHolder;
import com.mobile.banking.core.data.repository.SafetyNetAttestation;
import com.mobile.banking.core.data.result.Resource;
import com.mobile.banking.core.util.f.ErrorAggregatingViewModel;

import javax.inject.Inject;

public class SafetyNetViewModel extends ErrorAggregatingViewModel {

    private SafetyNetAttestation repository;
    public static final Integer[] RETRY_DELAYS_ALL = new Integer[]{0, 15, 35, 60, 90, 150};

    // Same delays as RETRY_DELAYS_ALL without the leading zero
    public final static Integer[] RETRY_DELAYS = new Integer[]{15, 35, 60, 90, 150};

    @Inject
    public SafetyNetViewModel(SafetyNetAttestation repository) {
        super(repository);
        this.repository = repository;
    }

    /**
     * Discards the LiveData that repository.startAttestation returns; observe
     * getAttestationLiveData to see a result.
     */
    public void startAttestation() {
        repository.startAttestation();
    }

    public LiveData<Resource<NonceHolder>> getResponseLiveData() {
        return repository.fetchServiceStatus();
    }

    public LiveData<Resource<com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse>> getAttestationLiveData() {
        return repository.startAttestation();
    }
}
