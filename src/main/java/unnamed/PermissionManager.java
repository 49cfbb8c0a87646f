/*
 * Lazily created singleton around the support-library permission calls. checkPermission answers at
 * once by calling back into its host. requestPermissionWithCode only shows the system prompt and
 * returns, so its answer arrives later in the activity. The two methods share no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Checks and requests runtime permissions. A check reports at once through PermissionCallback; a
 * request is answered in the activity's onRequestPermissionsResult with the given request code.
 */
public final class PermissionManager {

    private static PermissionManager instance;

    /**
     * Synchronized so that two first calls cannot each create an instance.
     */
    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * The host is both the context that holds the permission and the callback that gets the
     * outcome: the permission lands in exactly one of the two lists.
     */
    public <T extends Context & PermissionCallback> void checkPermission(String permission, T host) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // There is one permission per call, so one list holds it and the other stays empty; for
        // example, granted holds it and denied is [].
        if (ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED) {
            granted.add(permission);
        } else {
            denied.add(permission);
        }
        host.onResult(granted, denied);
    }

    public void requestPermissionWithCode(Activity activity, String permission, int requestCode) {
        // The permission is wrapped in a one-element array; the request code is what matches the
        // later result to this request.
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }

    public interface PermissionCallback {
        void onResult(ArrayList<String> grantedPermissions, ArrayList<String> deniedPermissions);
    }
}
