// Stand-in for RxErrorHandler's central error handler, written from this app's calls.
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

import com.jess.arms.utils.UiUtils;

/** Handles an Rx error: logs it and shows its message to the user. */
public class RxErrorHandler {
    private static final String TAG = "RxErrorHandler";

    /**
     * This stub always logs the error and shows it as a toast; RxErrorHandler itself hands the
     * error to the listener it was built with.
     */
    public void handleError(Throwable t) {
        Log.e(TAG, "error", t);
        String message = t.getMessage();
        UiUtils.makeText(message != null ? message : t.getClass().getSimpleName());
    }
}
