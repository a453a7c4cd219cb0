/*
 * Reports whether any wearable node is connected, through a LiveData that the screen observes.
 */
package com.mobile.banking.core.util.wear;

import android.app.Activity;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

import javax.inject.Inject;

public class WearViewModel extends ViewModel {
    private MediatorLiveData<Boolean> connectionState;

    @Inject
    public WearViewModel() {
        this.connectionState = new MediatorLiveData<>();
    }

    /**
     * Every call starts a fresh node query but returns the same LiveData. Observers get true when
     * at least one node is connected, and false for none or on failure. Listeners added without an
     * executor run on the main thread, which setValue requires.
     */
    public MediatorLiveData<Boolean> checkWearConnection(Activity activity) {
        Wearable.getNodeClient(activity).getConnectedNodes()
                .addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<List<Node>>) connecteds -> postConnectionResult(connecteds))
                .addOnFailureListener((com.google.android.gms.tasks.OnFailureListener) exception -> postConnectionFailure(exception));
        return connectionState;
    }

    private void postConnectionResult(List<Node> connecteds) {
        connectionState.setValue(connecteds.size() > 0);
    }

    private void postConnectionFailure(Exception exception) {
        connectionState.setValue(false);
    }
}
