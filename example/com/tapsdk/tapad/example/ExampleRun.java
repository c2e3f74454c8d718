/*
 * Serves the ad's icon and two gifs from a local server and starts the activity with the
 * choreographer paused. It then pumps the main looper in 16 ms steps until both app icons have
 * loaded, and runs 150 more frames for the animations. Finally it writes every visible text and
 * each listener log line to banners.txt and draws the decor view into banners.png. Nothing is
 * asserted, and the run only produces files.
 */
package com.tapsdk.tapad.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tapsdk.tapad.LocalServer;
import com.tapsdk.tapad.model.entities.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * Runs ExampleActivity on Robolectric with example/ad.json, its icon and gifs served on 127.0.0.1,
 * and writes what it shows to target/example (under -Dbuild.dir if set): banners.txt (each
 * banner's visible texts and the listener's log) and banners.png (the screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h260dp-xhdpi")
public class ExampleRun {

    @Test
    public void showBanners() throws Exception {
        // Try-with-resources keeps the server up until both output files are written.
        try (LocalServer server = new LocalServer()) {
            server.serve("/example/icon.png", icon(), "image/png");
            // One gif body is reused for both gif paths.
            byte[] gif = Base64.decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7", 0);
            server.serve(AdInfo.UI_STYLES_PATH + "tapad_banner_train_rotate.gif", gif, "image/gif");
            server.serve(AdInfo.UI_STYLES_PATH + "tapad_banner_waves_landscape_gif.gif", gif, "image/gif");
            // server.url("") is the base against which the "/"-paths in ad.json are resolved.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                    .putExtra(ExampleActivity.EXTRA_AD_FILE, "example/ad.json")
                    .putExtra(ExampleActivity.EXTRA_RESOURCES_URL, server.url(""));
            // Frames come as the clock advances; the waves animation never ends.
            ShadowChoreographer.setPaused(true);
            // setup() drives the activity through create, start and resume, so onCreate has bound
            // both banners.
            ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
            ImageView wavesIcon = activity.wavesBanner.appIconView;
            ImageView trainIcon = activity.trainBanner.appIconView;
            // The deadline is 10 seconds of real time. Each pass advances the paused looper clock
            // by 16 ms and then really sleeps 20 ms, giving off-thread image loading time to
            // finish. The loop stops once both icons have drawables; on timeout it simply goes on.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                    && (wavesIcon.getDrawable() == null || trainIcon.getDrawable() == null); Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            // The train's enter and door animations take 1.8 seconds.
            for (int i = 0; i < 150; i++) {
                // 150 × 16 ms = 2.4 s of looper time, more than the 1.8 s the animations need.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }

            // Without -Dbuild.dir this is target/example.
            File out = new File(System.getProperty("build.dir", "target"), "example");
            out.mkdirs();
            try (PrintWriter writer = new PrintWriter(new File(out, "banners.txt"), "UTF-8")) {
                writeTexts(writer, "waves", activity.wavesBanner);
                writeTexts(writer, "train", activity.trainBanner);
                // ShadowLog has captured the Log.i calls made by the listeners.
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExampleActivity.TAG)) {
                    writer.println("listener: " + item.msg);
                }
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap is sized from the decor view's laid-out width and height, which the
            // earlier looper runs produced.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            try (FileOutputStream png = new FileOutputStream(new File(out, "banners.png"))) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
    }

    /**
     * Walks the view tree depth-first and prints only the TextViews that are shown. Each such
     * TextView needs a resource id, since its entry name labels the line.
     */
    private static void writeTexts(PrintWriter writer, String banner, View view) {
        if (view instanceof TextView && view.isShown()) {
            writer.println(banner + " " + view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(writer, banner, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A stand-in app icon: a plain purple square. */
    private static byte[] icon() {
        // A 96×96 solid purple PNG.
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(94, 53, 177));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }
}
