package com.mobile.banking.core.util.wear;

import android.app.Activity;

import androidx.lifecycle.n;
import androidx.lifecycle.w;

import com.google.android.gms.wearable.o;
import com.google.android.gms.wearable.s;

import java.util.List;

import javax.inject.Inject;

public class WearViewModel extends w {
    private n<Boolean> connectionState;

    @Inject
    public WearViewModel() {
        this.connectionState = new n<>();
    }

    /**
     * Each call starts a new query but returns the same holder. The result arrives later: true
     * when at least one entry is listed, false for an empty list or a failure.
     */
    public n<Boolean> checkWearConnection(Activity activity) {
        s.a(activity).f()
                .a((com.google.android.gms.d.d_2<List<o>>) connecteds -> postConnectionResult(connecteds))
                .a((com.google.android.gms.d.c_2) exception -> postConnectionFailure(exception));
        return connectionState;
    }

    private void postConnectionResult(List<o> connecteds) {
        connectionState.a(connecteds.size() > 0);
    }

    private void postConnectionFailure(Exception exception) {
        connectionState.a(false);
    }
}
