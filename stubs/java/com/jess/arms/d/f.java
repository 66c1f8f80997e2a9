// Stand-in for the MVPArms framework's UI utilities, written from this app's calls.
package com.jess.arms.d;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.b.c;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class f {
    private f() { }

    /** True for null, an empty char sequence, collection, map or array. */
    public static boolean a(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
        return false;
    }

    /** Shows the message to the user (toast through the app manager). */
    public static void a(String message) {
        appManager().a(message);
    }

    /** Starts the activity through the app manager. */
    public static void a(Intent intent) {
        appManager().a(intent);
    }

    /** dp to px. */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A dimension in px: the value of the dimen resource when the int is a resource id (it has a
     * package byte), else the int itself taken as dp.
     */
    public static int a(Context context, int dimen) {
        if ((dimen >>> 24) == 0) return a(context, (float) dimen);
        return (int) context.getResources().getDimension(dimen);
    }

    /** Screen width in px. */
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The colour of the colour resource. */
    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Sets up the list with the layout manager. */
    public static void a(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private static c appManager() {
        c manager = c.get();
        if (manager == null) throw new IllegalStateException("no app manager: the Application is not a com.jess.arms.base.a");
        return manager;
    }
}
