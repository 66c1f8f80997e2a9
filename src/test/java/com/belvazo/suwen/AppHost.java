/*
 * Runs the app under Robolectric as a plain program: it resolves the package's launch intent,
 * builds that activity, then advances the main looper in 50 ms steps, drawing the window each
 * step, until the activity starts another one or 100 steps pass. The last frame is saved as a
 * numbered PNG, and the intent just started becomes the next screen, for at most five screens.
 * `draw` is shared by the frame loop and the final snapshot.
 */
package com.belvazo.suwen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's host here (README's start command, not a test): starts the launcher activity named in
 * the manifest, follows each screen it opens, and writes a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        // The `screens.dir` system property overrides the output folder.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops after five screens, or sooner when a screen starts nothing within its frames.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Cleared so the frame loop runs until this screen starts something.
            intent = null;
            // Frames are drawn as the clock runs, so that the screen's animations play.
            for (int frame = 0; frame < 100 && intent == null; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                draw(activity);
                // Reading the next started activity consumes it, so each intent drives exactly one
                // following screen.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Bitmap shot = draw(activity);
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: " + png);
        }
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view can be 0 × 0, and `Bitmap.createBitmap` rejects zero sizes,
        // so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
