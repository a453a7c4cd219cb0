package com.mobile.banking.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric starts the app's Application once per test but keeps one class loader, and so one set of
 * static fields, for many tests; on a phone each start is a new process. Before each start this clears the
 * process-wide singletons that the app sets once per process.
 */
public class OneProcessPerTest implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        clear("com.squareup.picasso.Picasso", "singleton");
        // the inactivity timer and its logout flag (LogoutService) live as long as the process
        clear("com.mobile.banking.core.ui.login.LogoutService", "countDownTimer");
        clear("com.mobile.banking.core.ui.login.LogoutService", "logoutRequested");
        // JobIntentService keeps the job scheduler of the process it first enqueued work in
        clear("androidx.core.app.JobIntentService", "sClassWorkEnqueuer");
        // a new process has no crash handler yet (the app's start installs CustomActivityOnCrash's),
        // and the app's exit after a crash ends the app, not the test JVM
        Thread.setDefaultUncaughtExceptionHandler(null);
        ProcessExit.trap();
        // FileProvider keeps each authority's roots, and so the first test's data directory, per process.
        clear("androidx.core.content.FileProvider", "sCache");
        // The app's event bus, with the subscriptions of the screens of the earlier start.
        clear("com.mobile.banking.core.util.bus.EventBus", "instance");
        // The login screen's "a PIN was refused" mode, kept for the whole process.
        clear("com.mobile.banking.core.ui.login.LoginFragment", "loginErrorShown");
        // ButterKnife's click debounce: a tap turns it off until the main looper runs its re-enable, which a test
        // that ends right after a tap leaves queued
        enable("butterknife.internal.DebouncingOnClickListener", "enabled");
    }

    private static void enable(String className, String fieldName) {
        try {
            Class<?> cls = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            if (initialized(cls)) {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(null, Boolean.TRUE);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(String className, String fieldName) {
        try {
            Class<?> cls = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            if (!initialized(cls)) {
                return;
            }
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            if (java.util.Map.class.isAssignableFrom(field.getType())) {
                ((java.util.Map<?, ?>) field.get(null)).clear();
            } else {
                field.set(null, field.getType() == boolean.class ? Boolean.FALSE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether an earlier start ran the class's static initializer (touching a field now would run it). */
    private static boolean initialized(Class<?> cls) throws ReflectiveOperationException {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        return !(Boolean) unsafe.getClass().getMethod("shouldBeInitialized", Class.class).invoke(unsafe, cls);
    }
}
