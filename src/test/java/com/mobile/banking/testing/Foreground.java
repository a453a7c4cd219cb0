package com.mobile.banking.testing;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * On a phone only the screen on top runs: opening a screen pauses and stops the ones beneath it (and
 * their listeners, such as the logout receiver each screen registers in onStart, go quiet). AppDriver
 * leaves every screen it has created started; this pauses and stops all of them but the given one,
 * as the system does.
 */
public final class Foreground {

    private Foreground() {
    }

    public static void keepOnly(AppDriver app, Activity top) {
        List<Activity> others = new ArrayList<>();
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.STARTED, Stage.PAUSED}) {
            others.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        }
        others.remove(top);
        for (Activity activity : others) {
            if (ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity) == Stage.RESUMED) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            }
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                    ReflectionHelpers.ClassParameter.from(boolean.class, true),
                    ReflectionHelpers.ClassParameter.from(String.class, "another screen is on top"));
        }
        app.run(100);
    }
}
