/*
 * Robolectric tests for the news screen and the user list. `SEEDED` is the expected tag order and
 * the article titles under each tag, and the news test compares tabs and each tab's list against
 * it once the asynchronous load fills them. The user test drags the refresh layout, then completes
 * the spinner's end-of-animation by reflection, and checks the adapter survives the refresh.
 * `start` confirms the manifest declares each activity before building it and records it for
 * `tearDown`.
 */
package com.belvazo.suwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belvazo.suwen.mvp.ui.activity.NewsActivity;
import com.belvazo.suwen.mvp.ui.activity.UserActivity;
import com.belvazo.suwen.mvp.ui.adapter.TabPagerAdapter;
import com.belvazo.suwen.mvp.ui.adapter.UserAdapter;
import com.belvazo.suwen.mvp.ui.widget.CoordinatorTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /** stubs/parse-server/seed.json: the tags in their Order, each with its articles' titles in order. */
    private static final Map<String, List<String>> SEEDED = new LinkedHashMap<>();
    static {
        SEEDED.put("养生", Arrays.asList("子时入睡养肝胆", "春季养肝三法", "八段锦入门"));
        SEEDED.put("饮食", Arrays.asList("五谷为养", "秋季润燥食谱"));
        // The same title is listed under both the first and third tags, so an article can belong
        // to more than one tag.
        SEEDED.put("运动", Arrays.asList("八段锦入门", "饭后百步走"));
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    @Test
    public void newsScreenHasATabPerSeededTagAndTheFirstTabListsSeededArticles() {
        NewsActivity news = start(NewsActivity.class);
        TabLayout tabs = ((CoordinatorTabLayout) news.findViewById(R.id.coordinatortablayout)).getTabLayout();
        // Tabs appear only after the tags load, so the test waits for at least one.
        Waits.until(() -> tabs.getTabCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(new ArrayList<>(SEEDED.keySet()), names);

        ViewPager pager = news.findViewById(R.id.vp);
        assertEquals(0, pager.getCurrentItem());
        // Every tab lists its own tag's articles, in their order.
        TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
        Waits.until(() -> {
            for (int i = 0; i < names.size(); i++) {
                // A page whose view is not yet created gives `titles` a null list and an empty
                // result, so the wait keeps going.
                if (!SEEDED.get(names.get(i)).equals(titles((RecyclerView) adapter.getItem(i).getView()))) return false;
            }
            return true;
        });
        // The header reaches under the status bar only; the navigation bar stays opaque.
        assertEquals(0, news.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so titles are those laid out on screen, in order.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void userListOpensWithItsAdapterAndPullingDownRefreshesAgain() throws Exception {
        UserActivity users = start(UserActivity.class);
        RecyclerView list = users.findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = users.findViewById(R.id.swipeRefreshLayout);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertTrue(adapter instanceof UserAdapter);

        // A downward drag past the trigger distance starts the spinner and its settle animation.
        long t = SystemClock.uptimeMillis();
        // The drag runs down the middle of the layout.
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px each take the finger from y = 10 to 610.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + 60 * i, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue(swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Legacy graphics never draws, so the draw pass's end-of-animation call on the spinner
        // view (the layout's child other than the list) is made here; the layout then calls its
        // listener, and UserActivity.onRefresh runs refresh(true) and stops the spinner.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        animationEnd.invoke(swipe.getChildAt(swipe.getChildAt(0) == list ? 1 : 0));
        assertFalse(swipe.isRefreshing());
        // The refresh must keep the same adapter instance rather than install a new one.
        assertSame(adapter, list.getAdapter());
    }

    private <T extends Activity> T start(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // A null resolve would mean the manifest lacks the activity, and the test fails here
        // instead of inside the build.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so `tearDown` pauses, stops and destroys it.
        started.add(controller);
        return controller.get();
    }
}
