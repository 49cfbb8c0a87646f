/*
 * Sends Google Analytics events for library actions (borrow, download, return) and for search
 * steps. Each track method maps its state enum to an action string, builds a label from a JSON
 * payload or the search keyword, and passes both to sendEvent. sendEvent sets only the non-empty
 * fields on a HitBuilders.EventBuilder and sends the hit through the given Tracker. trackSearch
 * keeps state between calls in a SharedPreferences file: the last started keyword and the ordinal
 * of the last tracked search event, which it uses to drop a repeated result event. The track
 * methods and sendEvent catch and print every exception, so a tracking failure does not reach the
 * caller.
 */
package unnamed;

import android.content.SharedPreferences;

import com.torberio.scoop.application.AppDelegate;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;


public class AnalyticsHelper {

    /**
     * Each library tracker maps these three stages to its own action string.
     */
    public enum ItemActionState {
        Started,
        Succeed,
        Failed
    }

    public enum LibraryActionType {
        Borrow,
        Download, Return, ExpandInformation, ExpandSummary
    }




    /**
     * The ordinal of these constants is persisted as LatestTypeSearch, so reordering them changes
     * how a stored value is read back.
     */
    public enum SearchEvent2 {
        Started,
        CompleteWithResults,
        CompleteWithNoResult,
        TappedOnResult,
        SelectedSuggetion
    }


/**
 * data must be a JSON object string, and name and id are read as strings, with a missing or null
 * field becoming empty. For example, {"name":"Atlas","id":12} with msg "limit" gives the label
 * "Atlas (ID: 12) - reason: limit". Invalid JSON throws inside the try, so no event is sent.
 */
public static void trackBorrow(Tracker t, String data, ItemActionState status, String msg){


   try{

       String action = "";

       // A null status makes this switch throw; the catch absorbs it, and nothing is sent.
       switch (status){
           case Started:
               action = "Attempted to Borrow";
               break;
           case Succeed:
               action = "Succeed Borrowing";
               break;
           case Failed:
               action = "Failed Borrowing";
               break;
           default:
               return;
       }



       String label = "";
       JSONObject jsonObject = new JSONObject(data);
       String name = jsonObject.has("name") && !jsonObject.isNull("name") ? jsonObject.getString("name") : "";
       String id = jsonObject.has("id") && !jsonObject.isNull("id") ? jsonObject.getString("id") : "";
       label = name + " (ID: " + id + ")";
       if (msg != null && !msg.isEmpty()){
           label += " - reason: " + msg;
       }


       // The event is sent with category "Libraries" and no numeric value.
       sendEvent(t, "Libraries", action, label, null);


   } catch (Exception e){
    e.printStackTrace();
   }




}

    /**
     * Builds the same label as trackBorrow, from the "name" and "id" keys.
     */
    public static void trackDownload(Tracker t, String data, ItemActionState status, String msg){


        try{

            String action = "";

            switch (status){
                case Started:
                    action = "Attempted to Download";
                    break;
                case Succeed:
                    action = "Succeed Downloading";
                    break;
                case Failed:
                    action = "Failed Downloading";
                    break;
                default:
                    return;
            }



            String label = "";
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.has("name") && !jsonObject.isNull("name") ? jsonObject.getString("name") : "";
            String id = jsonObject.has("id") && !jsonObject.isNull("id") ? jsonObject.getString("id") : "";
            label = name + " (ID: " + id + ")";
            if (msg != null && !msg.isEmpty()){
                label += " - reason: " + msg;
            }


            sendEvent(t, "Libraries", action, label, null);


        } catch (Exception e){
            e.printStackTrace();
        }




    }


    /**
     * Reads "item_name" and "item_id" instead of "name" and "id", so it expects a different
     * payload shape. For example, {"item_name":"Atlas"} gives "Atlas (ID: )".
     */
    public static void trackReturn(Tracker t, String data, ItemActionState status, String msg){


        try{

            String action = "";

            switch (status){
                case Started:
                    action = "Attempted to Return";
                    break;
                case Succeed:
                    action = "Succeed Returning";
                    break;
                case Failed:
                    action = "Failed Returning";
                    break;
                default:
                    return;
            }



            String label = "";
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.has("item_name") && !jsonObject.isNull("item_name") ? jsonObject.getString("item_name") : "";
            String id = jsonObject.has("item_id") && !jsonObject.isNull("item_id") ? jsonObject.getString("item_id") : "";
            label = name + " (ID: " + id + ")";
            if (msg != null && !msg.isEmpty()){
                label += " - reason: " + msg;
            }


            sendEvent(t, "Libraries", action, label, null);


        } catch (Exception e){
            e.printStackTrace();
        }
    }




/**
 * What name means depends on the event: a reason, the selected item, or the suggestion source. The
 * keyword is lowercased first, so a null keyword throws into the catch and sends nothing.
 */
public static void trackSearch(SearchEvent2 event, String name, String keyword){

    try{
        String label = "";
        String action = "";
        keyword = keyword.toLowerCase();


        // Only CompleteWithResults is suppressed, and only when the previously tracked event was
        // also CompleteWithResults and the keyword matches the last started keyword. Trace:
        // Started "Atlas" saves "atlas". CompleteWithResults "atlas" is sent and stores ordinal 1.
        // A second CompleteWithResults "ATLAS" then returns here.
        if (event == SearchEvent2.CompleteWithResults){
            int lastType = getLatestSearchType();
            if (lastType == event.ordinal()){
                String latestKeyword = getLatestKeyword();
                if (keyword.equalsIgnoreCase(latestKeyword)){
                    return;
                }
            }


        }




        switch (event) {
            case Started:
                action = "Started Search";
                label = keyword;
                // Only Started updates the stored keyword, so the check above compares against the
                // most recent started search.
                saveLatestKeyword(keyword);
                break;
            case CompleteWithResults:
                label = keyword;
                action = "Search Completed with Results";

                break;
            case CompleteWithNoResult:
                label = keyword;
                action = "Search Completed with No Result";
                label = String.format("%s - reason: %s", label, name);

                break;

            case TappedOnResult:
                action = "Tapped on Search Result";
                label = keyword;
                label = String.format("%s - selected item: %s", label, name);
                break;

            case SelectedSuggetion:
                action = "Selected Suggestion";
                label = keyword;
                // An empty name means the choice came from recent history. A null name throws into
                // the catch.
                if (name.isEmpty()){
                    label = String.format("%s - source: recent history", label);

                } else {
                    label = String.format("%s - source: suggestion from %s", label, name);
                }
                break;

            default:
                return;
        }

        // The type is stored just before sending, and suppressed calls return earlier without
        // updating it.
        saveLatestSearchType(event.ordinal());

        // Search events always go to the app tracker from AppDelegate, while the library methods
        // take a caller-supplied tracker.
        sendEvent(AppDelegate.getTracker(TrackerType.APP_TRACKER), "Searches", action, label, null);


} catch (Exception e){
    e.printStackTrace();
}

}

/**
 * Writes to the same preferences file and key that getLatestKeyword reads. apply updates the
 * in-memory value at once and writes to disk in the background.
 */
public static void saveLatestKeyword(String str) {
    SharedPreferences pref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString("LatestKeywordSearch", str);
    editor.apply();
}

private static String getLatestKeyword(){
    SharedPreferences pref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0);
    String str = pref.getString("LatestKeywordSearch", "");
    return str;
}




private static void saveLatestSearchType(int value) {
    SharedPreferences pref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0);
    SharedPreferences.Editor editor = pref.edit();
    editor.putInt("LatestTypeSearch", value);
    editor.apply();
}

/**
 * When nothing is stored, the default 0 equals Started's ordinal.
 */
private static int getLatestSearchType(){
    SharedPreferences pref = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0);
    return pref.getInt("LatestTypeSearch", 0);
}






    /**
     * A null or empty string field is left unset instead of being sent empty, and value is sent as
     * a long. A null tracker throws at send and is caught.
     */
    public static void sendEvent(Tracker t, String category, String action, String label, Integer value){

        try{
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            if (category != null && !category.isEmpty()){
                eventBuilder.setCategory(category);
            }

            if (action != null && !action.isEmpty()){
                eventBuilder.setAction(action);
            }

            if (label != null && !label.isEmpty()){
                eventBuilder.setLabel(label);
            }

            if (value != null){
                eventBuilder.setValue(value.longValue());
            }


            t.send(eventBuilder.build());



        } catch (Exception e){
            e.printStackTrace();
        }

    }




}
