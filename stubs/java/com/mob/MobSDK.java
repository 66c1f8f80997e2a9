// Stand-in for MobSDK's entry point (the ShareSDK vendor's SDK set-up), written from this app's
// calls.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private static Context context;

    private MobSDK() { }

    /** Keeps the application context the SDK works with. */
    public static void init(Context ctx) {
        // Only the context is kept here, whereas MobSDK's own init also sets up the SDK.
        context = ctx.getApplicationContext();
    }
}
