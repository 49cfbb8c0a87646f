package unnamed;

import android.os.Environment;

/**
 * Root of external storage; it always ends with "/".
 */
public class AppStorage {

    /**
     * this is the path where files can be saved.
     */
    public final static String appStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
}
