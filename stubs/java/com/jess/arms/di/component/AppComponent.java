// Stand-in for the MVPArms framework's application-wide component, written from this app's calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.Map;

public interface AppComponent {
    Application application();

    /** The app manager: tracked activities, messages, activity starts. */
    AppManager appManager();

    /** The repository manager: Retrofit services on the base URL. */
    RepositoryManager repositoryManager();

    me.jessyan.rxerrorhandler.core.RxErrorHandler rxErrorHandler();

    com.jess.arms.widget.imageloader.ImageLoader imageLoader();

    com.google.gson.Gson gson();

    /** Extras shared across the app (the logged-in user is kept under "user"). */
    Map<String, Object> extras();
}
