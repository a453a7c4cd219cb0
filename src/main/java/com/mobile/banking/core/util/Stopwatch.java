package com.mobile.banking.core.util;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class Stopwatch {

    /**
     * Registra o tempo de início para um identificador único.
     *
     */
    public static void start(String id)  {
        Objects.requireNonNull(id);
        // Starting an id again overwrites its earlier start time.
        startTimes.put(id, System.nanoTime());
    }

    /**
     * Registra o tempo de término para um identificador único e retorna a diferença
     * entre o início e o término, em milissegundos.
     *
     */
    @SuppressLint("DefaultLocale")
    public static Long stop(String id)  {
        Objects.requireNonNull(id);
        Long startTime = startTimes.get(id);
        // An id with no pending start returns null and logs nothing.
        if (startTime != null) {
            long endTime = System.nanoTime();
            // toMillis truncates, so 1,999,999 ns reports 1ms.
            final long millis = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
            final String message = String.format("%s: [%dms]", id, millis);
            Timber.asTree();
            Timber.tag(tag).d(message);
            // Removing the entry makes a second stop for the same id return null.
            startTimes.remove(id);
            return millis;
        }
        return null;
    }

    private static final String tag = "u";

    private Stopwatch() { }

    /**
     * Holds at most one pending start per id.
     */
    private static HashMap<String, Long> startTimes = new HashMap<>();
}
