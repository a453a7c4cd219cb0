package com.mobile.banking.testing;

import java.security.Permission;

/**
 * After a crash the app ends its own process (CustomActivityOnCrash, once it has started the crash
 * screen, calls System.exit); in a test that would end the test JVM. This turns such an exit into an
 * {@link Ended} thrown where the app asked to exit; every other exit (the JVM's own) goes through.
 */
public final class ProcessExit {

    /** The app ended its process. */
    public static final class Ended extends SecurityException {
        private static final long serialVersionUID = 1L;

        Ended(int status) {
            super("the app ended its process (status " + status + ")");
        }
    }

    private static boolean trapped;

    private ProcessExit() {
    }

    @SuppressWarnings("removal")
    static synchronized void trap() {
        if (trapped) {
            return;
        }
        trapped = true;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("cat.ereza.customactivityoncrash.")) {
                        throw new Ended(status);
                    }
                }
            }

            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }
        });
    }
}
