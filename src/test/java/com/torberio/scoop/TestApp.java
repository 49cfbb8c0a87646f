package com.torberio.scoop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.activity.LibraryActivity;
import com.torberio.scoop.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Set-up the job tests share: the stand-in backend on this machine, the app pointed at it through
 * its server preference, and the screens opened the way the app opens them.
 */
public final class TestApp {
    private static String baseUrl;

    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in backend once per test JVM and points the app's base URLs at it. */
    public static String pointAtBackend() throws Exception {
        if (baseUrl == null) {
            baseUrl = backend.Server.start();
        }
        app().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).edit()
                .putString("Prefs.Filter.Server.Url", baseUrl).commit();
        return baseUrl;
    }

    /** Runs the main looper until the condition holds, while the backend answers on its own threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Sets up the screen that an intent names, as the system does when the app starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the app starts a screen of the given class, then opens it. */
    public static <T extends Activity> T next(Class<T> cls) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(cls.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return open(started[0]);
    }

    /** Types into the text field of a TextInputLayout. */
    public static void type(Activity activity, int layoutId, String text) {
        TextInputLayout layout = activity.findViewById(layoutId);
        assertNotNull(layout.getEditText());
        layout.getEditText().setText(text);
    }

    public static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
    }

    /** Signs the given account in through the login screen and returns the home screen it opens. */
    public static LibraryActivity signIn(String email, String password) throws Exception {
        pointAtBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_email_layout, email);
        type(login, R.id.input_password_layout, password);
        click(login, R.id.login_button);
        return next(LibraryActivity.class);
    }

    /** The seed reader with subscribed general and internal catalogs. */
    public static LibraryActivity signIn() throws Exception {
        return signIn("reader@example.com", "secret123");
    }
}
