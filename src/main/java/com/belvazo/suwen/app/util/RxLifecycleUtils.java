/*
 * Gives a transformer that ends an Observable when its view's Lifecycle reaches destroyed, by
 * applying takeUntil with a signal stream built from that Lifecycle.
 */
package com.belvazo.suwen.app.util;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Binds a stream to a view's screen: once the screen is destroyed, nothing more reaches the view.
 * A view that is not a lifecycle owner leaves the stream as it is.
 */
public class RxLifecycleUtils {

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (!(view instanceof LifecycleOwner)) {
            return upstream -> upstream;
        }
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        // Observable.create runs this body on each subscription, so every bound stream registers
        // its own observer.
        Observable<Object> destroyed = Observable.create(emitter -> {
            // Already destroyed: emit at once, so the bound stream completes as soon as it is
            // subscribed.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(lifecycle);
                return;
            }
            lifecycle.addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself before signalling, so one destroy event
                        // fires it only once.
                        lifecycle.removeObserver(this);
                        emitter.onNext(event);
                    }
                }
            });
        });
        return upstream -> upstream.takeUntil(destroyed);
    }
}
