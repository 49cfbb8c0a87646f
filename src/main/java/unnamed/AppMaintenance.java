/*
 * Start-up clean-up steps plus an integer comparison. The steps touch the download folder under
 * AppStorage.appStorageRoot, the saved catalog preferences and the CacheStore tables. One lazily
 * created instance serves the instance steps, while compareInts is static and also decides
 * ClientManager's version check.
 */
package unnamed;

import com.torberio.scoop.application.AppDelegate;

import java.io.File;

/**
 * One-off clean-ups that AppDelegate runs when the app starts after an install or an update from
 * an older version.
 */
public class AppMaintenance {

    /**
     * Result of comparing a left value with a right one: ascending means left < right.
     */
    public enum ComparisonResult {
        orderedAscending,
        orderedSame,
        orderedDescending
    }

    private static AppMaintenance instance;

    public static synchronized AppMaintenance getInstance() {
        if (instance == null) {
            instance = new AppMaintenance();
        }
        return instance;
    }

    /**
     * Example: compareInts(3, 5) is orderedAscending, compareInts(5, 3) is orderedDescending, and
     * equal values give orderedSame.
     */
    public static ComparisonResult compareInts(int left, int right) {
        if (left < right) {
            return ComparisonResult.orderedAscending;
        } else if (left > right) {
            return ComparisonResult.orderedDescending;
        }
        return ComparisonResult.orderedSame;
    }

    private File getDownloadFolder() {
        // The name is appended directly, so appStorageRoot must end with a separator; the leading
        // dot makes the folder hidden.
        return new File(AppStorage.appStorageRoot + ".eperpus_btpn_android/");
    }

    /**
     * A fresh install starts with an empty download folder holding only the .nomedia file, so
     * books left by an earlier install are not shown as downloaded.
     */
    public void deleteDownloadFolder() {
        File folder = getDownloadFolder();
        FileUtils.deleteRecursively(folder);
        // Recreated right after the recursive delete, so the folder exists afterwards even if it
        // was absent before.
        folder.mkdirs();
        FileUtils.createNoMediaFile();
    }

    /**
     * Versions before 109 kept the books in the visible folder "eperpus_btpn_android"; it becomes
     * the hidden download folder.
     */
    public void renameDownloadFolder() {
        File oldFolder = new File(AppStorage.appStorageRoot + "eperpus_btpn_android/");
        File folder = getDownloadFolder();
        // Renames only when the old folder exists and the new one does not, so an existing hidden
        // folder is never replaced; the .nomedia step runs either way.
        if (oldFolder.exists() && !folder.exists()) {
            oldFolder.renameTo(folder);
        }
        FileUtils.createNoMediaFile();
    }

    /**
     * The saved catalog choice of versions before 120 is dropped; the first cached catalog is used
     * until the user chooses again.
     */
    public void clearSelectedCatalog() {
        PreferenceStore preferenceStore = new PreferenceStore(AppDelegate.getAppContext());
        preferenceStore.removeValue("selectedCatalog");
        preferenceStore.removeValue("selectedInternalCatalog");
    }

    /**
     * Records kept by versions before 121 are dropped with the books they point at; the borrowed
     * list and the catalogs are fetched again.
     */
    public void clearLocalData() {
        // A failure in any step is printed and swallowed, and the steps after it are skipped.
        try {
            CacheStore.getInstance().clearCatalogs();
            CacheStore.getInstance().clearBorrowed();
            CacheStore.getInstance().clearLinks();
            deleteDownloadFolder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
