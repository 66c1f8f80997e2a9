/*
 * Robolectric tests for the splash, main and exit screens, the solar-term wheel, the background
 * service and the `SwUtils` date logic. Several tests depend on the static `SwUtils.currentIndex`,
 * so tests set it directly and `tearDown` puts it back to -1 after destroying every controller
 * recorded in `started`. Helpers build calendar entries relative to today, tap the wheel at a
 * chosen height, and read a `TextView`'s text by id.
 */
package com.belvazo.suwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.suwen.app.service.DemoService;
import com.belvazo.suwen.app.util.SwUtils;
import com.belvazo.suwen.mvp.model.parse.HealthGuide;
import com.belvazo.suwen.mvp.ui.activity.MainActivity;
import com.belvazo.suwen.mvp.ui.activity.WelComeActivity;
import com.belvazo.suwen.mvp.ui.widget.CircleLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Controllers that `tearDown` takes down; tests add to it those they leave running.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // `currentIndex` is static and outlives a test, so it is reset to the -1 that `indexFor`
        // also uses before calling `getCurrentIndex`.
        SwUtils.currentIndex = -1;
    }

    @Test
    public void splashOpensMainScreenAndTheDialSelectsATerm() {
        ActivityController<WelComeActivity> splash = Robolectric.buildActivity(WelComeActivity.class).setup();
        started.add(splash);
        // The fade plays on drawn frames; when it ends the splash opens the main screen and closes.
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Gives the splash up to 40 × 50 ms = 2 s of clock, stopping as soon as it has started an
        // activity.
        for (int i = 0; i < 40 && shadowOf(splash.get()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Drawing into a throwaway 1 × 1 bitmap is what advances the fade.
            splash.get().getWindow().getDecorView().draw(new Canvas(frame));
        }
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        int current = SwUtils.getCurrentIndex();
        TextView splashDesc = splash.get().findViewById(R.id.tv_jq_desc);
        assertEquals(SwUtils.getSolarTermDescs()[current], splashDesc.getText().toString());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        MainActivity activity = main.get();
        assertEquals(SwUtils.getSolarTermName(current), text(activity, R.id.jieqi_name));
        // The next term wraps modulo 24: when current is 23, index 0 is expected.
        assertEquals(SwUtils.getSolarTermName((current + 1) % 24), text(activity, R.id.tv_next_jq_name));

        // The second selection binds into the body fragment that the first one re-attached.
        for (int other : new int[]{(current + 5) % 24, (current + 9) % 24}) {
            ((CircleLayout) activity.findViewById(R.id.circle_menu)).setSelection(other);
            // Two seconds of clock let the selection's rotation and rebinding settle before the
            // texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(SwUtils.getSolarTermName(other), text(activity, R.id.jieqi_name));
            assertEquals(SwUtils.getSolarTermTime(other)[0], text(activity, R.id.jieqi_detail));
            ViewGroup pictures = activity.findViewById(R.id.jq_f1_imgs);
            // The condition holds once every picture cell's first child `ImageView` has a
            // drawable. The final count check keeps an empty container from passing vacuously.
            Waits.until(() -> {
                for (int i = 0; i < pictures.getChildCount(); i++) {
                    if (((ImageView) ((ViewGroup) pictures.getChildAt(i)).getChildAt(0)).getDrawable() == null) return false;
                }
                return pictures.getChildCount() > 0;
            });
        }
    }

    @Test
    public void leavingTheMainScreenDuringTheHeaderFlipDoesNotCrash() {
        Robolectric.buildActivity(WelComeActivity.class).setup().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A tap on the bottom of the ring selects the term opposite the current one at once.
        CircleLayout wheel = main.get().findViewById(R.id.circle_menu);
        // `y` is 95% of the diameter, near the bottom of the ring; the assertion expects the term
        // 12 ahead, wrapped modulo 24.
        tapRing(wheel, 2 * wheel.getCircleRadius() * 0.95f);
        assertEquals(SwUtils.getSolarTermName((SwUtils.getCurrentIndex() + 12) % 24), text(main.get(), R.id.jieqi_name));
        // The header's picture flips for 600 ms and swaps the image halfway.
        main.pause().stop().destroy();
        // Runs the clock past the flip's midpoint after the activity is destroyed; the test passes
        // if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aTapOnTheWheelsTopSlotReportsTheTermItShowsOnce() {
        // Fixes the selected term at 10 so the expected report is known.
        SwUtils.currentIndex = 10;
        CircleLayout wheel = new CircleLayout(RuntimeEnvironment.getApplication());
        List<Integer> reports = new ArrayList<>();
        wheel.setOnItemClickListener(reports::add);
        // Both listeners feed one list, so the assertion also proves that only one of them fires,
        // and only once.
        wheel.setOnRotationFinishedListener(reports::add);
        // The top of the ring is the selected slot: the tap wobbles the wheel in place.
        tapRing(wheel, 2 * wheel.getCircleRadius() * 0.05f);
        assertEquals(Arrays.asList(10), reports);
    }

    @Test
    public void backTwiceExitsThroughExitActivity() {
        Robolectric.buildActivity(WelComeActivity.class).setup().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(main);
        // Drops intents from setup so the check after the first back press sees only what the key
        // press started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.get().getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The second back press starts `ExitActivity`; the test then runs that activity and
        // expects the main screen to be finishing.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.belvazo.suwen.mvp.ui.activity.ExitActivity", exit.getComponent().getClassName());
        Robolectric.buildActivity(com.belvazo.suwen.mvp.ui.activity.ExitActivity.class, exit).setup();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void theManifestDeclaresDemoServiceAndItStarts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoService.class);
        // A non-null resolve shows the manifest declares the service.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
        // Runs create, one start command (flags 0, start id 1), then destroy; the test passes if
        // none of them throws.
        Robolectric.buildService(DemoService.class, intent).create().startCommand(0, 1).destroy();
    }

    @Test
    public void currentIndexIsTheLastTermDatedOnOrBeforeToday() {
        // Dates −20, −10, −1, +3, +9 days: the last on or before today is the third entry, id 3.
        // With a 0 in fourth place the result is id 4. When every date is past, 0 is expected
        // rather than the last id.
        assertEquals(3, indexFor(-20, -10, -1, 3, 9));
        assertEquals(4, indexFor(-20, -10, -1, 0, 9));
        assertEquals(0, indexFor(-20, -10, -5, -3, -1));
    }

    @Test
    public void nextTriggerTimeWrapsFromTheLastTermToTheFirst() {
        String[] times = new String[24];
        // Term i falls on the first of month i / 2 + 1 of 2017, so terms 22 and 23 fall on
        // 2017-12-01.
        for (int i = 0; i < 24; i++) times[i] = String.format("2017-%02d-01 08:00:00", i / 2 + 1);
        // Term 0 moves to 2018 so that the wrap from the last term lands on a later time.
        times[0] = "2018-02-04 05:28:00";
        SwUtils.setSolarTermTimes(times);
        SwUtils.currentIndex = 23;
        // With index 23 the next trigger is term 0's time; with index 2 it is term 3's time,
        // 2017-02-01 08:00:00.
        assertEquals(SwUtils.parseDate(times[0], "yyyy-MM-dd HH:mm:ss").getTime(), SwUtils.getNextTriggerTime());
        SwUtils.currentIndex = 2;
        assertEquals(SwUtils.parseDate(times[3], "yyyy-MM-dd HH:mm:ss").getTime(), SwUtils.getNextTriggerTime());
    }

    /** Entries with ids 1.. dated the given number of days from today; returns getCurrentIndex. */
    private static int indexFor(int... days) {
        List<HealthGuide> entries = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < days.length; i++) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, days[i]);
            // Ids run from 1, so an index read from an entry is its 1-based position.
            HealthGuide entry = new HealthGuide(i + 1);
            // The date is kept in the subtitle as `yyyy-MM-dd`.
            entry.setSubtitle(format.format(date.getTime()));
            entries.add(entry);
        }
        SwUtils.setCalendarEntries(entries);
        // Cleared to -1 so the returned index is worked out from these entries.
        SwUtils.currentIndex = -1;
        return SwUtils.getCurrentIndex();
    }

    /** Taps the wheel on its vertical centre line at the given height. */
    private static void tapRing(CircleLayout wheel, float y) {
        // A radius from the left edge is the ring's vertical centre line.
        float x = wheel.getCircleRadius();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point 50 ms apart make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
