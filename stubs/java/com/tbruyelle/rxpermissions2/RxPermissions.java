// Stand-in for RxPermissions (runtime permission requests as an Observable), written from this
// app's calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "RxPermissions.request";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits once whether all the permissions are granted, asking the user for those that are not.
     * The answer comes back through a headless fragment; an activity that is not a
     * FragmentActivity cannot receive it, so there the request is made and the current state
     * emitted.
     */
    public Observable<Boolean> request(final String... permissions) {
        boolean all = true;
        for (String p : permissions) all &= isGranted(p);
        if (all) return Observable.just(true);
        // RxPermissions itself also works from a plain Activity and waits for the user's answer
        // before emitting; this stub emits false at once.
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, RequestFragment.REQUEST_CODE);
            return Observable.just(false);
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        final RequestFragment f = fragment;
        return Observable.create(emitter -> {
            f.pending = emitter;
            f.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
        });
    }

    /** Headless fragment that receives the permission answer. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        ObservableEmitter<Boolean> pending;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            boolean all = grantResults.length > 0;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            if (pending == null) return;
            pending.onNext(all);
            pending.onComplete();
            pending = null;
        }
    }
}
