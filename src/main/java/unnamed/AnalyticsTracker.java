/*
 * trackAppOpen and trackPageView build a JSON log with createLog, which stamps the common fields,
 * and saveLog stores its text under a type number. start() gathers both types and posts them
 * through AnalyticsService as one JSON array. Only on success does it delete the ids it sent. The
 * posting flag, shared between start() and the callback, keeps a second post from starting before
 * the first has answered.
 */
package unnamed;

import com.torberio.eperpuswl.id.btpn.BuildConfig;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.model.util.EmptyContentSuccessResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;

/**
 * Keeps the app's own usage logs (app opens, time spent on the pages of a book) as AnalyticLog
 * records in the store until start() has posted them through AnalyticsService. Logs are removed
 * only after the server accepted them, so a failed post is tried again on the next start.
 */
public class AnalyticsTracker {

    /**
     * Each record is stored with one of these types, and start() reads back only these two, so a
     * new kind of log needs its own findTyped call there.
     */
    static final int logTypeAppOpen = 1;
    static final int logTypePageView = 2;

    private static AnalyticsTracker instance;
    private boolean posting;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackAppOpen() {
        saveLog(logTypeAppOpen, createLog("app_open"));
    }

    /**
     * duration is in seconds; page is the page label ("6" or "6,7" for a spread).
     */
    public void trackPageView(double duration, String page, String orientation, Long borrowingId, int itemId, long pageStartTime) {
        JSONObject log = createLog("page_view");
        try {
            log.put("duration", duration);
            log.put("page", page);
            log.put("orientation", orientation);
            // A missing borrowing id becomes JSON null, so the key is present in every page_view
            // log.
            log.put("borrowing_id", borrowingId != null ? borrowingId : JSONObject.NULL);
            log.put("item_id", itemId);
            log.put("page_start_time", formatTime(pageStartTime));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        saveLog(logTypePageView, log);
    }

    /**
     * Posts every kept log as one JSON array. A post still running makes this call do nothing.
     */
    public void start() {
        if (posting) {
            return;
        }
        List<AnalyticLog> logs = new ArrayList<>();
        logs.addAll(CacheStore.getInstance().findTyped(logTypeAppOpen));
        logs.addAll(CacheStore.getInstance().findTyped(logTypePageView));
        if (logs.isEmpty()) {
            return;
        }

        JSONArray data = new JSONArray();
        // Ids are captured before posting, so onSuccess deletes exactly the records sent and not
        // ones saved while the post was running.
        final Integer[] ids = new Integer[logs.size()];
        for (int i = 0; i < logs.size(); i++) {
            ids[i] = logs.get(i).getId();
            try {
                // Content that fails to parse is left out of the array, yet its id stays in ids
                // and is deleted on success.
                data.put(new JSONObject(logs.get(i).getLogContent()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Set only after both early returns, so an empty store never leaves it set; every callback
        // outcome clears it.
        posting = true;
        AnalyticsService.getInstance().postAnalytics(data.toString(), new ApiCallback<EmptyContentSuccessResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int httpStatus, EmptyContentSuccessResponse result) {
                CacheStore.getInstance().deleteTypedByIds(ids);
                posting = false;
            }

            @Override
            public void onFailure(int httpStatus, ApiFailureMessage failureMessage) {
                // Nothing is deleted, so the same records go out again on the next start().
                posting = false;
            }

            @Override
            public void onError(Call<?> apiCall, Throwable t) {
                posting = false;
            }
        });
    }

    private JSONObject createLog(String activity) {
        JSONObject log = new JSONObject();
        try {
            log.put("activity", activity);
            log.put("datetime", formatTime(System.currentTimeMillis()));
            log.put("app_version", BuildConfig.VERSION_NAME);
            log.put("device_id", DeviceRegistrar.getUniqueDeviceId());
            UserStore userStore = UserStore.getInstance();
            // Logs made while logged out have no user_id key at all.
            if (userStore.isLoggedIn()) {
                log.put("user_id", userStore.getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return log;
    }

    private void saveLog(int type, JSONObject content) {
        AnalyticLog log = new AnalyticLog();
        log.setType(type);
        log.setContent(content.toString());
        CacheStore.getInstance().saveTypedRecord(log);
    }

    private static String formatTime(long millis) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Locale.US keeps the digits ASCII, and the UTC zone matches the literal Z suffix.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
