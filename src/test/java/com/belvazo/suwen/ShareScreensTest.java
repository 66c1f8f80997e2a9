/*
 * Drives the app's screens under Robolectric: each test starts on the main screen, clicks its
 * views and checks the screens or the share output that the clicks produce. Every activity a test
 * starts is kept in one list so that tearDown can destroy them all. Share progress events arrive
 * through EventBus into a second list, which the share test reads. Setup empties the shadow
 * application's intent queue, so nextStarted sees only what a test's own click launched.
 * Asynchronous results are awaited with Waits.until, which runs the main looper.
 */
package com.belvazo.suwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.event.ShareEvent;
import com.belvazo.suwen.mvp.ui.activity.MainActivity;
import com.belvazo.suwen.mvp.ui.activity.ShiChensActivity;
import com.belvazo.suwen.mvp.ui.activity.WelComeActivity;
import com.belvazo.suwen.mvp.ui.activity.YearDetailActivity;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareScreensTest {
    /**
     * Every controller that start() built, in start order; tearDown pauses, stops and destroys
     * each of them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * ShareEvent types in arrival order, filled only while this object is registered, which
     * happens only in the share test.
     */
    private final List<ShareEvent.IMG_TYPE> shareStates = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openMainScreen() {
        Robolectric.buildActivity(WelComeActivity.class).setup().destroy();
        main = start(MainActivity.class, null);
        // Drops the intents queued while the welcome and main screens started, so nextStarted
        // returns the intent that the test's click launched.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // The field is static, so without this reset the next test would begin with the value this
        // test left behind.
        SwUtils.currentIndex = -1;
    }

    @Test
    public void headerPicturesOpenThePeriodAndYearScreens() {
        // Taken before the click, and every expected text below is derived from this one index.
        int current = SwUtils.getCurrentIndex();
        main.findViewById(R.id.shichen_img).performClick();
        ShiChensActivity shichens = start(ShiChensActivity.class, nextStarted(ShiChensActivity.class));

        String name = SwUtils.getSolarTermName(current);
        assertEquals(name, text(shichens, R.id.jieqi_name));
        String desc = text(shichens, R.id.tv_jieqi_desc);
        // Longitude is (current - 3) * 15 degrees, wrapped into 0..359: index 3 gives 0, index 0
        // gives (360 - 45) % 360 = 315, and index 23 gives 660 % 360 = 300.
        assertTrue(desc, desc.startsWith(name) && desc.contains("黄经" + (360 + (current - 3) * 15) % 360 + "度"));
        RecyclerView grid = shichens.findViewById(R.id.rv_jieqi);
        // One row per solar term: 24 terms of 15 degrees make 360.
        assertEquals(24, grid.getAdapter().getItemCount());
        String[] range = SwUtils.getSolarTermTime(current);
        // Null when that row is not laid out, so this also checks that the current term's row is
        // in view.
        RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(current);
        assertNotNull(row);
        // Row text is the name, then the start time without its first five characters, then the
        // end time in brackets.
        assertEquals(name + range[0].substring(5) + "(" + range[1] + ")",
                ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        // The clock may not yet hold a time right after start-up, so the looper is run until the
        // text looks like 03-21 08:15:42.
        Waits.until(() -> text(shichens, R.id.btn_cur_time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        main.findViewById(R.id.year_img).performClick();
        YearDetailActivity year = start(YearDetailActivity.class, nextStarted(YearDetailActivity.class));
        assertTrue(year.findViewById(R.id.year_detail_layout).isShown());
        assertTrue(year.findViewById(R.id.toolbar_share).hasOnClickListeners());
    }

    @Test
    public void shareOnMainScreenWritesTheHalfSizedPageImageAndClosesTheDialog() {
        // Registered only in this test, so shareStates stays empty in the other one.
        EventBus.getDefault().register(this);
        File image = new File(main.getExternalFilesDir(null), "share_main.png");
        // Deleted first, so that isFile below proves this share wrote the file.
        image.delete();
        View page = main.findViewById(R.id.jieqi_view);
        ImageView qr = main.findViewById(R.id.share_qr);
        int qrW = ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth();
        int qrH = ((BitmapDrawable) qr.getDrawable()).getBitmap().getHeight();
        int screenW = main.getResources().getDisplayMetrics().widthPixels;
        int capturedW = page.getWidth();
        // The page plus the QR image scaled to screen width: with a 1080-pixel screen, a 300x150
        // QR and a 1080x1500 page, the result is 1080 by 1500 + 540 = 2040. The float cast keeps
        // 150/300 from becoming 0.
        int capturedH = page.getHeight() + (int) (screenW * ((float) qrH / qrW));
        assertTrue(capturedW > 0 && page.getHeight() > 0);

        main.findViewById(R.id.toolbar_share).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading dialog opened on the share click", loading instanceof MaterialDialog);
        assertTrue(loading.isShowing());
        // Checked before any looper idling, so STATING must have been posted during the click
        // itself.
        assertEquals(ShareEvent.IMG_TYPE.STATING, shareStates.get(0));

        Waits.until(() -> shareStates.contains(ShareEvent.IMG_TYPE.END));
        assertTrue(image.isFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), bounds);
        // The file is half size, with integer division: 1080x2040 gives 540x1020, and an odd 2041
        // would also give 1020.
        assertEquals(capturedW / 2, bounds.outWidth);
        assertEquals(capturedH / 2, bounds.outHeight);

        OnekeyShare shown = OnekeyShare.getLastShown();
        assertNotNull(shown);
        assertEquals(image.getPath(), shown.getImagePath());
        assertEquals(main.getString(R.string.app_name), shown.getTitle());
        // The dialog may close on a later looper pass than the one that delivered END, hence the
        // second wait.
        Waits.until(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Subscriber
    private void onShareState(ShareEvent event) {
        // Appended on delivery, so index 0 holds the first event.
        shareStates.add(event.getType());
    }

    private Intent nextStarted(Class<? extends Activity> expected) {
        // Takes and removes the oldest intent the application has started; an empty queue gives
        // null and fails the test.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the view is not a TextView and NullPointerException when
        // the id is not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
