/*
 * State lives in the single instance's fields (clientLoaded, listener, the open dialog) and in the
 * preferences (client versions and the must-update flag), which outlive the process. check()
 * either replays the stored flag or fetches the client. Every fetch outcome ends in
 * applyLowestVersion, which sets the flag and then either shows the dialog on AppDelegate's
 * current activity or notifies the listener. A listener set after the answer has arrived is not
 * called for it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.eperpuswl.id.btpn.BuildConfig;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.Client;
import com.torberio.scoop.model.key.Preferences;
import com.torberio.scoop.model.util.ApiFailureMessage;

import retrofit2.Call;

/**
 * Checks the running version against the client record (GET clients/100). The record is fetched
 * once until resetClientLoaded is called, and its versions are kept in the preferences. When the
 * running version is below the lowest supported one, a dialog that cannot be closed asks for an
 * update; otherwise the listener hears onDismissed. Without an answer from the server the kept
 * lowest version decides.
 */
public class ClientManager {

    /**
     * onDismissed runs only when the version passes; a dialog shown for an old version gives no
     * callback.
     */
    public interface UpdateListener {
        void onDismissed();
    }

    private static ClientManager instance;
    private UpdateListener listener;
    /**
     * Guards against repeat fetches. It is cleared again on failure, on error, or when no activity
     * can show the dialog.
     */
    private boolean clientLoaded;
    private MaterialDialog mustUpdateDialog;

    public static synchronized ClientManager getInstance() {
        if (instance == null) {
            instance = new ClientManager();
        }
        return instance;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * True while the last check found the running version unsupported.
     */
    public boolean isMustUpdateShown() {
        // Read from the preferences, so the answer outlives the process; it is false before any
        // check has run.
        return getPreferences().getBoolean(Preferences.keyHasMustUpdateAlertBeingShowed, false);
    }

    public void resetClientLoaded() {
        clientLoaded = false;
    }

    public void check() {
        // A replayed answer of "supported" returns without calling the listener, so onDismissed
        // comes only from a fetch.
        if (clientLoaded) {
            // The screen that follows one that got the answer shows the dialog too.
            if (isMustUpdateShown()) {
                showMustUpdateDialog();
            }
            return;
        }
        // Set before the request, so another check made while it is running does not fetch again.
        clientLoaded = true;
        UserApi.getInstance().getClient(new ApiCallback<Client>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int statusCode, Client client) {
                saveClient(client);
                // The fresh value decides here; saveClient has already kept it for later checks
                // that get no answer.
                applyLowestVersion(client.lowestSupportedVersion);
            }

            @Override
            public void onFailure(int statusCode, ApiFailureMessage failureMessage) {
                clientLoaded = false;
                // If no version was ever kept, null reaches isVersionBelow, which returns false,
                // so the listener hears onDismissed.
                applyLowestVersion(getPreferences().getString(Preferences.keyClientLowestVersion, null));
            }

            @Override
            public void onError(Call<?> call, Throwable t) {
                clientLoaded = false;
                applyLowestVersion(getPreferences().getString(Preferences.keyClientLowestVersion, null));
            }
        });
    }

    private void applyLowestVersion(String lowestVersion) {
        if (isVersionBelow(BuildConfig.VERSION_NAME, lowestVersion)) {
            // The flag is written before the dialog, so a later check on another screen replays
            // it.
            getPreferences().edit().putBoolean(Preferences.keyHasMustUpdateAlertBeingShowed, true).apply();
            showMustUpdateDialog();
        } else {
            getPreferences().edit().putBoolean(Preferences.keyHasMustUpdateAlertBeingShowed, false).apply();
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    private void saveClient(Client client) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(Preferences.keyClientName, client.name);
        editor.putString(Preferences.keyClientLatestVersion, client.version);
        editor.putString(Preferences.keyClientLowestVersion, client.lowestSupportedVersion);
        editor.putString(Preferences.keyClientLowestOSVersion, client.lowestOsVersion);
        // apply() writes in the background but updates the in-memory values at once, so later
        // reads in this process see them.
        editor.apply();
    }

    /**
     * Compares dotted versions part by part: "1.7.0" is below "1.10". A missing or empty lowest
     * version never counts as above.
     */
    static boolean isVersionBelow(String version, String lowestVersion) {
        // Example: "1.7.0" against "1.10" has equal first parts, then 7 < 10 is ascending, so the
        // result is true. "1.10.0" against "1.10" pads the missing part with 0, every part is
        // equal, and equal counts as not below.
        if (lowestVersion == null || lowestVersion.isEmpty()) {
            return false;
        }
        String[] parts = version.split("\\.");
        String[] lowestParts = lowestVersion.split("\\.");
        for (int i = 0; i < Math.max(parts.length, lowestParts.length); i++) {
            AppMaintenance.ComparisonResult result = AppMaintenance.compareInts(
                    i < parts.length ? parseVersionPart(parts[i]) : 0,
                    i < lowestParts.length ? parseVersionPart(lowestParts[i]) : 0);
            if (result != AppMaintenance.ComparisonResult.orderedSame) {
                return result == AppMaintenance.ComparisonResult.orderedAscending;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            // Surrounding spaces are trimmed; a part such as "0-beta" or "rc1" does not parse and
            // counts as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showMustUpdateDialog() {
        final Activity activity = AppDelegate.getCurrentActivity();
        // The dialog is already up on this very activity. A different current activity gets a
        // fresh dialog, which replaces the reference to the old one.
        if (mustUpdateDialog != null && mustUpdateDialog.isShowing() && mustUpdateDialog.getOwnerActivity() == activity) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            // No screen to show it on: the next screen's check fetches and tries again.
            clientLoaded = false;
            return;
        }
        // Not cancelable and not auto-dismissed, so neither back nor the update button closes it;
        // returning from the store still finds it open.
        mustUpdateDialog = new MaterialDialog.Builder(activity)
                .title(R.string.eperpus_title_update_required)
                .content(R.string.eperpus_message_update_required)
                .positiveText(R.string.eperpus_btn_update)
                .cancelable(false)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        openStore(activity);
                    }
                })
                .build();
        mustUpdateDialog.setOwnerActivity(activity);
        mustUpdateDialog.show();
    }

    private void openStore(Activity activity) {
        try {
            // The market link is tried first. When no app handles it, the same application id is
            // appended to the web base URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.googleplay_market_link) + BuildConfig.APPLICATION_ID)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.playstore_base_url) + BuildConfig.APPLICATION_ID)));
        }
    }

    private SharedPreferences getPreferences() {
        // Every read and write in this class goes through this one private preferences file.
        return AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE);
    }
}
