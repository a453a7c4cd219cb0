/*
 * Holds the splash logo until two things have happened: a timer of 1800 ms has elapsed and the
 * Wearable node lookup has succeeded. Each completion sets its own flag and then checks the other,
 * so whichever finishes second calls navigateToHome, which closes the splash and opens
 * HomeActivity. A failed lookup shows the no-connection text instead and never navigates.
 */
package com.mobile.banking.wearcore.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.mobile.banking.wearcore.R;
import com.mobile.banking.wearcore.ui.HomeActivity;
import com.mobile.banking.wearcore.utils.base.WearBaseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashScreenActivity extends WearBaseActivity {

    private ImageView logoView;
    private TextView noConnectionView;

    private boolean isTimerFinished = false;
    private boolean isDataLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        logoView = (ImageView) findViewById(R.id.logo);
        noConnectionView = (TextView) findViewById(R.id.noConnection);

        bindRestartEvent();
        onSwipeLeft();
    }

    private void bindRestartEvent() {
        // A successful lookup counts even when the node list is empty; only a failure stops
        // navigation.
        Wearable.getNodeClient(this).getConnectedNodes()
                .addOnSuccessListener(this, this::onNodesFound)
                .addOnFailureListener((OnFailureListener) this::onNodesError);
    }

    private void onNodesFound(List<Node> connectedNodes) {
        onDataReady();
    }

    private void onNodesError(@NonNull Exception e) {
        showConnectionError();
    }

    private void onSwipeLeft() {
        // observeOn delivers the tick on the main thread, the same thread as the node listeners,
        // so both flags are read and written on one thread.
        getDisposables().add(io.reactivex.Single
                .timer(1800, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onTimerElapsed));
    }

    private void onTimerElapsed(@NonNull Long aLong) throws Exception {
        // Example: if the lookup succeeded at 500 ms, isTimerFinished is already true when this
        // fires at 1800 ms, so it navigates; otherwise it only sets isDataLoaded and waits.
        final boolean finished = isTimerFinished;

        isDataLoaded = true;
        if (finished) {
            navigateToHome();
        }
    }

    private void showOfflineState() {
        logoView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.VISIBLE);
    }

    private void navigateToHome() {
        // The splash finishes as HomeActivity starts, so going back does not return to it.
        finish();
        startActivity(new Intent(this, HomeActivity.class));
    }

    private void showConnectionError() {
        showOfflineState();
    }

    private void onDataReady() {
        isTimerFinished = true;

        if (isDataLoaded) {
            navigateToHome();
        }
    }

    @Override
    protected void onSwipeRight() {
        super.onSwipeRight();
        finish();
    }
}
