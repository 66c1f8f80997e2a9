/*
 * Polls a condition for up to 20 seconds, running the main looper's queued tasks between checks,
 * and fails the test when time runs out.
 */
package com.belvazo.suwen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Parse, Retrofit and the share stand-in answer on other threads and call back through the main
 * looper: run it until the condition holds.
 */
public final class Waits {
    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        // The condition is tested before any idling, so one that already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives background threads time to post their callbacks; an interrupt fails the
                // test.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
