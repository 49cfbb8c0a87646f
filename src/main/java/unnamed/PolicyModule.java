/*
 * Supplies a DetailItemCall built around the given ApiService, and reports whether the app
 * currently has notifications enabled.
 */
package unnamed;

import android.support.v4.app.NotificationManagerCompat;
import kotlin.jvm.internal.Intrinsics;

import com.torberio.scoop.application.AppDelegate;

public final class PolicyModule {
    public final DetailItemCall provideDetailItemCall(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        return new DetailItemCall(apiService);
    }

    public final boolean isSettingEnabled() {
        // Asks the system on every call through the application context, so a change the user
        // makes in settings shows up on the next call.
        return NotificationManagerCompat.from(AppDelegate.getAppContext()).areNotificationsEnabled();
    }
}
