package com.mobile.banking.testing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;

import com.mobile.banking.core.config.DefaultAppConfig;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;

/**
 * Runs the app as a user meets it: the bank-server stand-in on the port the app's own AppConfig names, the
 * main looper and its clock driven forward, and each activity the app starts created in turn.
 */
public final class AppDriver implements AutoCloseable {

    private static final long STEP_MILLIS = 50;

    private final BankServer server;
    private Activity current;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public AppDriver() throws Exception {
        server = BankServer.start(Integer.parseInt(new DefaultAppConfig().getServerPort()));
    }

    public BankServer server() {
        return server;
    }

    /** Creates, starts and resumes the given activity as the current screen. */
    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        controllers.put(controller.get(), controller);
        current = controller.get();
        return controller.get();
    }

    /**
     * The screen that started the finished one comes back on top, as on a phone: stopped while the other
     * covered it, it restarts, gets the finished screen's result and resumes.
     */
    public void returnTo(Activity caller, Activity finished) {
        ActivityController<? extends Activity> controller = controllers.get(caller);
        Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(caller);
        if (stage == Stage.RESUMED) {
            controller.pause();
        }
        if (stage != Stage.STOPPED) {
            controller.stop();
        }
        controller.restart();
        Shadows.shadowOf(caller).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        controller.resume();
    }

    /** The user leaves the app for another (the home button): the screen pauses and stops. */
    public void leave(Activity screen) {
        controllers.get(screen).pause().stop();
    }

    /** The app comes back on the screen it was left on: it restarts and resumes. */
    public void comeBack(Activity screen) {
        controllers.get(screen).restart().resume();
    }

    public Activity current() {
        return current;
    }

    /**
     * Lets the app run (its threads, the server, the main looper's clock) for the given time; the main
     * looper's clock moves on at least that much, however slowly a busy machine runs the steps.
     */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long advanced = 0; advanced < millis || System.currentTimeMillis() < end; advanced += STEP_MILLIS) {
            step();
        }
    }

    /** Runs the app until the condition holds, at most the given time; false when it never did. */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            step();
        }
        return condition.getAsBoolean();
    }

    /**
     * Runs the app until the current screen starts another activity, then creates that activity as the
     * current screen; null when none was started in time.
     */
    public Activity follow(long millis) {
        final Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null, millis);
        if (next[0] == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a picture of the current screen (needs @GraphicsMode(NATIVE) on the test class). */
    public File screenshot(String name) throws Exception {
        View root = current.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void step() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        server.stop();
    }
}
