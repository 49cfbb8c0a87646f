package unnamed;

import com.torberio.scoop.application.AppDelegate;

public final class PolicyModule {
    public final BorrowedPolicy providePolicy(ApiService apiService) {
        Intrinsics.b(apiService, "apiService");
        return new BorrowedPolicy(apiService);
    }

    /**
     * Reads the setting from the app context on every call; nothing is cached here.
     */
    public final boolean isSettingEnabled() {
        return SettingsReader.from(AppDelegate.getAppContext()).isEnabled();
    }
}
