/*
 * Static helpers the job tests share to drive the app inside Robolectric. pointAtBackend starts
 * the local backend once and writes its URL into the app's server preference, and every helper
 * that talks to the backend calls it first. Screens are not started by hand: next pops the app's
 * started intents and open builds the named activity. Meanwhile waitUntil alternates main-looper
 * runs with short sleeps so work on other threads can finish. The remaining helpers tap views,
 * read texts and dialogs, and change the signed-in user's lists at the backend without going
 * through the app.
 */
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
    /**
     * URL returned by backend.Server.start, kept so later calls reuse the running server; null
     * until the first pointAtBackend.
     */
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
        // Rewritten on every call, even when the server already runs, so a test that pointed the
        // app at another server is undone by the next call.
        app().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).edit()
                .putString("Prefs.Filter.Server.Url", baseUrl).commit();
        return baseUrl;
    }

    /** Runs the main looper until the condition holds, while the backend answers on its own threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 500 rounds of a looper idle plus a 20 ms sleep give a limit of roughly 10 seconds, plus
        // the time the looper work itself takes.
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
        // The intent must name an explicit component, and the cast is unchecked, so T has to match
        // the class the intent names.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the app starts a screen of the given class, then opens it. */
    public static <T extends Activity> T next(Class<T> cls) throws Exception {
        // One-element array so the lambda can hand the matching intent out.
        final Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Each poll removes one started intent, and intents for other screens are dropped, so
            // a screen started before the wanted one can no longer be opened with next.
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
        // Login answers asynchronously, so the home screen is found through next once the app
        // starts it.
        return next(LibraryActivity.class);
    }

    /** The seed reader with subscribed general and internal catalogs. */
    public static LibraryActivity signIn() throws Exception {
        return signIn("reader@example.com", "secret123");
    }

    /** The texts of all TextViews under a view, in layout order (lays the view tree out first). */
    public static java.util.List<String> texts(View root) {
        // Running the looper for 50 ms lets pending layout and posted updates settle before the
        // tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        java.util.List<String> out = new java.util.ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    /** Clicks the shown TextView under a view that has the given text. */
    public static void clickText(View view, String text) {
        if (!clickTextIn(view, text)) {
            throw new AssertionError("no text " + text);
        }
    }

    private static boolean clickTextIn(View view, String text) {
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE
                && text.equals(((android.widget.TextView) view).getText().toString())) {
            // performClick returns true only when a click listener ran, so a matching view without
            // one lets the search go on, and clickText fails if nothing else matches.
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickTextIn(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collectTexts(View view, java.util.List<String> out) {
        // Only each TextView's own visibility is checked; groups are entered whatever their
        // visibility, and a Button counts as a TextView.
        if (view instanceof android.widget.TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** What the stand-in backend answers to a GET of the path (relative to its base URL). */
    public static String backendGet(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(pointAtBackend() + path).openConnection();
        // The \A delimiter makes the whole response a single token; an empty body yields no token,
        // hence the empty string.
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Picks an entry of the home screen's drawer menu, as a tap on it does. */
    public static void drawer(LibraryActivity home, int itemId) {
        android.support.design.widget.NavigationView nav = home.findViewById(R.id.navigation_drawer);
        // performIdentifierAction runs the menu item's selection callback, the same path a tap in
        // the drawer takes.
        nav.getMenu().performIdentifierAction(itemId, 0);
    }

    /** How many message dialogs with this content were shown so far. */
    public static int dialogsSaying(String content) {
        int n = 0;
        // Counts over every dialog Robolectric recorded as shown during the test, and only
        // MaterialDialogs that have a content view.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.afollestad.materialdialogs.MaterialDialog
                    && ((com.afollestad.materialdialogs.MaterialDialog) d).getContentView() != null
                    && content.equals(((com.afollestad.materialdialogs.MaterialDialog) d).getContentView().getText().toString())) {
                n++;
            }
        }
        return n;
    }

    /** Posts an item to a current-user list (borrowed-items, watch-list) straight at the backend, as another device of the user would. */
    public static int postElsewhere(String list, int itemId) throws Exception {
        java.net.HttpURLConnection c = elsewhere("POST", list);
        c.setDoOutput(true);
        // The body is a JSON object with the item id, for example {"id": 102} for itemId 102.
        c.getOutputStream().write(("{\"id\": " + itemId + "}").getBytes("UTF-8"));
        if (c.getResponseCode() != 201) {
            throw new AssertionError("post failed: " + c.getResponseCode());
        }
        // Returns the id field of the backend's answer, the value deleteElsewhere takes as
        // entryId.
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"))
                .getAsJsonObject().get("id").getAsInt();
    }

    /** Deletes an entry of a current-user list (e.g. returns a borrowed item) straight at the backend. */
    public static void deleteElsewhere(String list, int entryId) throws Exception {
        java.net.HttpURLConnection c = elsewhere("DELETE", list + "/" + entryId);
        // getResponseCode sends the request; any status other than 204 fails the test.
        if (c.getResponseCode() != 204) {
            throw new AssertionError("delete failed: " + c.getResponseCode());
        }
    }

    private static java.net.HttpURLConnection elsewhere(String method, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(pointAtBackend()
                + "scoopcor/api/v1/users/current-user/" + path).openConnection();
        c.setRequestMethod(method);
        // The header carries the app's current access token, so a user must be signed in before
        // these helpers are used.
        c.setRequestProperty("authorization", unnamed.UserStore.getInstance().getAccessToken());
        return c;
    }
}
