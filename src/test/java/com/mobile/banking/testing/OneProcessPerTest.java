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
        // ButterKnife's click debounce: a tap turns it off until the main looper runs its re-enable, which a test
        // that ends right after a tap leaves queued
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void clear(String className, String fieldName) {
        set(className, fieldName, null);
    }

    private static void set(String className, String fieldName, Object value) {
        try {
            Class<?> cls = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            if (!initialized(cls)) {
                return;
            }
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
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
