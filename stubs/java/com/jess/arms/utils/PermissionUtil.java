// Stand-in for the MVPArms framework's permission request utility, written from this app's calls.
package com.jess.arms.utils;

import java.util.ArrayList;
import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {
    private PermissionUtil() { }

    /** Told whether the permissions were granted. */
    public interface RequestPermission {
        /** All granted. */
        void onRequestPermissionSuccess();

        /** Some refused. */
        void onRequestPermissionFailure();
    }

    /**
     * Requests those of the permissions not yet granted through the helper; the callback hears the
     * outcome, the error handler any failure. With nothing left to request, it is granted at once.
     */
    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         final RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!Preconditions.checkNotNull(rxPermissions).isGranted(permission)) needed.add(permission);
        }
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.request(needed.toArray(new String[0])).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) callback.onRequestPermissionSuccess();
                else callback.onRequestPermissionFailure();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                errorHandler.handleError(t);
            }
        });
    }
}
