package unnamed;

import android.os.Environment;

import java.util.Locale;

/**
 * Holds the same value as AppStorage.appStorageRoot, always ending with "/".
 */
public class StoragePaths {


    /**
     * this will be base path of the storage.
     */
    public static final String appStorageRoot = String.format(Locale.US, "%s%s", Environment.getExternalStorageDirectory().getAbsolutePath(), "/");




}
