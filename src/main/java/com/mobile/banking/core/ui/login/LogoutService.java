/*
 * Runs a shared five-minute countdown. When it expires, it sets a static flag, broadcasts the
 * ACTION_LOGOUT intent and stops the service. onCreate replaces the timer but does not start it:
 * restartTimer starts it and cancelTimer stops it. Callers read and clear the flag through
 * isLogoutRequested and resetLogoutFlag.
 */
package com.mobile.banking.core.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.core.app.JobIntentService;

import java.util.concurrent.TimeUnit;

public class LogoutService extends JobIntentService {

    private static CountDownTimer countDownTimer;
    private static boolean logoutRequested = false;

    public static void startWork(Context context, Intent intent) {
        // Every enqueue of this service uses job id 1.
        enqueueWork(context, LogoutService.class, 1, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Five minutes is 300000 ms. The timer ticks each second, and the tick does nothing.
        countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(5), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                logoutRequested = true;
                sendBroadcast(new Intent("ACTION_LOGOUT"));
                stopSelf();
            }
        };
    }

    /**
     * Does nothing until onCreate has built a timer. Otherwise it restarts the full five minutes
     * from zero.
     */
    public static void restartTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    public static void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public static boolean isLogoutRequested() {
        return logoutRequested;
    }

    public static void resetLogoutFlag() {
        logoutRequested = false;
    }
}
