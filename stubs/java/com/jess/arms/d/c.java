// Stand-in for the MVPArms framework's permission request utility, written from this app's calls.
package com.jess.arms.d;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class c {
    private c() { }

    /** Told whether the permissions were granted. */
    public interface a {
        /** All granted. */
        void a();

        /** Some refused. */
        void b();
    }

    /**
     * Requests those of the permissions not yet granted through the helper; the callback hears the
     * outcome, the error handler any failure. With nothing left to request, it is granted at once.
     */
    public static void a(final a callback, com.tbruyelle.a.b rxPermissions, final RxErrorHandler errorHandler,
                         String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!d.a(rxPermissions).isGranted(permission)) needed.add(permission);
        }
        if (needed.isEmpty()) {
            callback.a();
            return;
        }
        rxPermissions.request(needed.toArray(new String[0])).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) callback.a();
                else callback.b();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                errorHandler.handleError(t);
            }
        });
    }
}
