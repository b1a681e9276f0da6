/*
 * Lazily created logger singleton that writes debug, info, warning and error lines to Android's
 * Log under one fixed tag, but only while enabled is true. Building it also creates the shared
 * SharedHelper.instance (kind 0) if none exists yet, and keeps that helper as delegate.
 */
package app.perflog;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    /**
     * Volatile, so the unlocked null check in getInstance sees a fully built logger published by
     * another thread.
     */
    public static volatile PerfLogger instance;
    public final SharedHelper delegate;

    /**
     * Starts false, so every logging method does nothing until a caller sets it.
     */
    public boolean enabled = false;

    public PerfLogger() {
        SharedHelper helper;
        synchronized (SharedHelper.class) {
            if (SharedHelper.instance == null) {
                SharedHelper.instance = new SharedHelper(0);
            }
            helper = SharedHelper.instance;
        }
        delegate = helper;
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building a logger.
     */
    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (enabled) {
            // Formatting runs only when enabled, and Locale.ENGLISH keeps numbers formatted the
            // same whatever the device locale.
            String message = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", message);
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", message);
        }
    }

    public final void infoFormat(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", message);
        }
    }

    public final void warn(String message) {
        if (enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (enabled) {
            String message = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", message);
        }
    }
}
