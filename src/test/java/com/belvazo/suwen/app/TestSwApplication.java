/*
 * Resets Parse before the app's own start-up runs, so each test's new application can initialise
 * Parse again.
 */
package com.belvazo.suwen.app;

import com.parse.ParseTestReset;

/**
 * Robolectric's application for tests (found by its name): the app's own, after Parse's earlier
 * initialisation in this process is undone.
 */
public class TestSwApplication extends SwApplication {

    @Override
    public void onCreate() {
        ParseTestReset.reset();
        super.onCreate();
    }
}
