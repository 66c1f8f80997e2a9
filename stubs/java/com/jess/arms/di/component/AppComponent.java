// Stand-in for the MVPArms framework's application-wide component, written from this app's calls.
package com.jess.arms.di.component;

import android.app.Application;

import java.util.Map;

public interface AppComponent {
    Application a();

    /** The app manager: tracked activities, messages, activity starts. */
    com.jess.arms.b.c b();

    /** The repository manager: Retrofit services on the base URL. */
    com.jess.arms.b.f c();

    me.jessyan.rxerrorhandler.core.RxErrorHandler d();

    com.jess.arms.widget.imageloader.ImageLoader e();

    com.google.gson.Gson g();

    /** Extras shared across the app (the logged-in user is kept under "user"). */
    Map<String, Object> i();
}
