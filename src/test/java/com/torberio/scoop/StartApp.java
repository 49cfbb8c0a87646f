/*
 * Launches the app without a display and captures the screen it ends on. start writes the server
 * address into the app's preferences, opens the launch activity, then repeatedly idles the main
 * looper and opens whatever activity the app asked for next. open builds each activity from its
 * intent, and save renders the final one to a PNG.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.torberio.scoop.activity.SplashActivity;

/**
 * Starts the app as a user does: the stand-in backend on this machine, the app pointed at it,
 * the application from the manifest (Robolectric), then the launcher screen. Each screen the app
 * opens is started in turn until none opens for a while; that screen is saved as
 * target/start-screen.png. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Steps of 100 ms (counted, since Robolectric's clock stands still between messages). */
    private static final int SETTLE_STEPS = 30;
    /**
     * Upper bound on loop passes; only quiet passes sleep 100 ms, so the bound allows at most
     * about a minute of sleeping plus the work done in each pass.
     */
    private static final int TIMEOUT_STEPS = 600;

    @Test
    public void start() throws Exception {
        String baseUrl = backend.Server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Written before any screen is created, and with commit, so the value is already stored
        // when launch continues.
        app.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).edit()
                .putString("Prefs.Filter.Server.Url", baseUrl).commit();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Falls back to the splash screen when the package manager reports no launcher intent.
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity.class);
        }
        Activity screen = open(launch);
        int quiet = 0;
        // The loop ends after 30 quiet passes in a row, about 3 seconds with no new screen, or
        // after 600 passes in all.
        for (int step = 0; step < TIMEOUT_STEPS && quiet < SETTLE_STEPS; step++) {
            // Answers of the backend come back as messages on the main looper.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            // Only intents that name a component can be built into activities; any others count as
            // quiet passes.
            if (next != null && next.getComponent() != null) {
                screen = open(next);
                quiet = 0;
            } else {
                quiet++;
                Thread.sleep(100);
            }
        }
        assertNotNull(screen);
        File png = save(screen, new File("target/start-screen.png"));
        System.out.println("StartApp: " + screen.getClass().getSimpleName() + " at " + baseUrl + " -> " + png.getPath());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the create, start and resume steps, so the returned screen is visible and
        // ready for the loop.
        ActivityController<Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    private static File save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        // An activity that was never laid out has zero size; it is then measured to the display,
        // 720 x 1280 pixels for 360 x 640 dp at xhdpi's scale of 2.
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
