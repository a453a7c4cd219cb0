/*
 * Android service that runs the SafetyNet attestation flow on each start command. It resets its
 * retry counter, creates a fresh SafetyNetViewModel over the injected repository and marks the
 * repository as not attesting. onDestroy sets that repository flag back to true.
 */
package com.mobile.banking.core.util.safetynet;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import com.mobile.banking.core.data.repository.SafetyNetAttestation;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class SafetyNetService extends LifecycleService {

    @Inject
    SafetyNetAttestation repository;
    int retryCount;

    SafetyNetViewModel viewModel;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come after super.onCreate and before onStartCommand, which uses
        // repository.
        AndroidInjection.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timber.log.Timber.d("SafetyNetService started", new Object[0]);
        retryCount = 0;
        viewModel = new SafetyNetViewModel(repository);
        repository.setAttesting(false);
        // Attestation is started here unless the caller asked to skip it
        if(intent == null || !intent.getBooleanExtra("fromLogging", false)) {
            viewModel.startAttestation();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        repository.setAttesting(true);
        super.onDestroy();
    }
}
