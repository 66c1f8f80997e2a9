// Stand-in for the MVPArms framework's UI utilities, written from this app's calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class UiUtils {
    private UiUtils() { }

    /** True for null, an empty char sequence, collection, map or array. */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
        return false;
    }

    /** Shows the message to the user (toast through the app manager). */
    public static void makeText(String message) {
        appManager().showMessage(message);
    }

    /** Starts the activity through the app manager. */
    public static void startActivity(Intent intent) {
        appManager().startActivity(intent);
    }

    /** dp to px. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A dimension in px: the value of the dimen resource when the int is a resource id (it has a
     * package byte), else the int itself taken as dp.
     */
    public static int getDimens(Context context, int dimen) {
        if ((dimen >>> 24) == 0) return dip2px(context, (float) dimen);
        return (int) context.getResources().getDimension(dimen);
    }

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The colour of the colour resource. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Sets up the list with the layout manager. */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private static AppManager appManager() {
        AppManager manager = AppManager.get();
        if (manager == null) throw new IllegalStateException("no app manager: the Application is not a BaseApplication");
        return manager;
    }
}
