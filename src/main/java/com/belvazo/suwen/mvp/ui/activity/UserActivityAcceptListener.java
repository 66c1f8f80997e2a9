/*
 * Adapts a UserActivity to RxJava's Consumer interface; instances are made only through create.
 */
package com.belvazo.suwen.mvp.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Raw Consumer that passes each emitted value to UserActivity.setStatusBarColor.
 */
final class UserActivityAcceptListener implements Consumer {
    private final UserActivity activity;

    private UserActivityAcceptListener(UserActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(UserActivity activity) {
        return new UserActivityAcceptListener(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The raw Consumer accepts any Object, so a value that is not an Integer throws
        // ClassCastException here, which accept's signature lets propagate to the stream.
        activity.setStatusBarColor((Integer)value);
    }
}
