/*
 * Wraps the app's default SharedPreferences so any object can be stored as a Gson JSON string
 * under a key and read back as a given class. Every instance opens the same preferences, so values
 * written through one are seen by all others.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;

public class PreferenceStore {
    public static String EMPTY = "";
    File file = null;
    String listKey = "LISTKEY";
    String mapKey = "HASHMAPKEY";
    String classKey = "CLASSKEY";

    Context context;
    SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        preferences =  PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public void putValue(String key, Object object){
        // A String such as news is stored in its quoted JSON form, so it must be read back through
        // getValue rather than a plain getString.
        String json = new Gson().toJson(object);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, json);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public<T> T getValue(String key, Class<T> classOfT){

        String json = preferences.getString(key, null);
        if(json == null)
            return null;
        try {
            return new Gson().fromJson(json, classOfT);
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
            throw new IllegalArgumentException("Object stored with key "
                    + key + " is instance of other class");
        }
    }

    //Remove a key
    public void remove(String key){
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    //Remove a key
    public void removeValue(String key){
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
