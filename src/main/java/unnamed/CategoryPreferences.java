/*
 * Saves, reads and clears a chosen category string in default shared preferences via
 * PreferenceStore, choosing the key by the isInternal flag.
 */
package unnamed;

import android.content.Context;

public class CategoryPreferences {


    public static void setSelectedCategory(String category, Context context, boolean isInternal) {
        PreferenceStore prefs = new PreferenceStore(context);
        String key = isInternal? "selected_internal_category": "selected_category";
        prefs.putValue(key, category);
    }

    public static String getSelectedCategory(Context context, boolean isInternal) {
        PreferenceStore prefs = new PreferenceStore(context);
        String key = isInternal? "selected_internal_category": "selected_category";

        // Returns null when nothing was stored under the key; otherwise the value is parsed back
        // from the JSON form putValue wrote.
        return prefs.getValue(key, String.class);
    }

    public static void clearSelectedCategory(Context context) {
        PreferenceStore prefs = new PreferenceStore(context);
        prefs.remove("selected_internal_category");
        prefs.remove("selected_category");
    }

    public static void clearCategory(Context context) {
        PreferenceStore prefs = new PreferenceStore(context);
        // These keys differ from the two the setter and getter use, so a selected category stays
        // in place.
        prefs.remove("category");
        prefs.remove("internal_category");
    }
}
