// Stand-in for the MVPArms framework's Application base, written from this app's calls.
package com.jess.arms.base;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class a extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        final Application app = this;
        final com.jess.arms.b.c appManager = new com.jess.arms.b.c(this);
        final Gson gson = new Gson();
        final com.jess.arms.b.f repositoryManager = new com.jess.arms.b.f(baseUrl(), gson);
        final RxErrorHandler errorHandler = new RxErrorHandler();
        final ImageLoader imageLoader = new ImageLoader();
        final Map<String, Object> extras = new HashMap<>();
        appComponent = new AppComponent() {
            @Override public Application a() { return app; }
            @Override public com.jess.arms.b.c b() { return appManager; }
            @Override public com.jess.arms.b.f c() { return repositoryManager; }
            @Override public RxErrorHandler d() { return errorHandler; }
            @Override public ImageLoader e() { return imageLoader; }
            @Override public Gson g() { return gson; }
            @Override public Map<String, Object> i() { return extras; }
        };
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** Base URL of the app's Retrofit services. */
    protected abstract String baseUrl();
}
