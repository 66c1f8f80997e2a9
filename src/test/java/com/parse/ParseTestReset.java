/*
 * Tears down Parse's previous initialisation, allowing for the one failure that destroy can hit,
 * and does nothing when Parse was never set up.
 */
package com.parse;

/**
 * Robolectric makes a new application for each test in one process, and Parse takes one
 * initialisation per process: this undoes the last one.
 */
public final class ParseTestReset {
    private ParseTestReset() {
    }

    public static void reset() {
        // In the process's first test nothing has initialised Parse yet, so there is nothing to
        // undo.
        if (Parse.isInitialized()) {
            // The queue's connectivity listener is never set up here, and its teardown would fail.
            Parse.eventuallyQueue = null;
            try {
                Parse.destroy();
            } catch (NullPointerException e) {
                // The last initialisation's background task made a queue meanwhile; destroy took
                // it out before failing on it, so a second call finishes.
                Parse.destroy();
            }
        }
    }
}
