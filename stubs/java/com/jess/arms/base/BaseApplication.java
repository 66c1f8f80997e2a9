// Stand-in for the MVPArms framework's Application base, written from this app's calls.
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        final Application app = this;
        final AppManager appManager = new AppManager(this);
        final Gson gson = new Gson();
        final RepositoryManager repositoryManager = new RepositoryManager(baseUrl(), gson);
        final RxErrorHandler errorHandler = new RxErrorHandler();
        final ImageLoader imageLoader = new ImageLoader();
        final Map<String, Object> extras = new HashMap<>();
        // The component is built by hand here, from a plain Gson and an unconfigured error handler
        // and image loader, whereas MVPArms builds its AppComponent through Dagger.
        appComponent = new AppComponent() {
            @Override public Application application() { return app; }
            @Override public AppManager appManager() { return appManager; }
            @Override public RepositoryManager repositoryManager() { return repositoryManager; }
            @Override public RxErrorHandler rxErrorHandler() { return errorHandler; }
            @Override public ImageLoader imageLoader() { return imageLoader; }
            @Override public Gson gson() { return gson; }
            @Override public Map<String, Object> extras() { return extras; }
        };
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** Base URL of the app's Retrofit services. */
    protected abstract String baseUrl();
}
