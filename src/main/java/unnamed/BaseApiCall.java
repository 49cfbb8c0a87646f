package unnamed;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared base for the call wrappers. It holds the relative API path and the error-body parsing.
 */
public class BaseApiCall {
    private final String apiBasePath = "scoopcor/api/v1";

    public final String getApiBasePath() {
        return this.apiBasePath;
    }

    /**
     * Malformed JSON, an empty body and a JSON null never escape this method. The caller gets a
     * message whose userMessage is the localized network-error string.
     */
    public final ApiFailureMessage parseErrorMessage(String response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        ApiFailureMessage message = new ApiFailureMessage();

        ApiFailureMessage result;
        try {
            // Lets the JSONException handler compile; Gson itself never throws it.
            if (false) {
                throw (JSONException) null;
            }
            result = (ApiFailureMessage) (new Gson()).fromJson(response, ApiFailureMessage.class);
            // An empty body or a JSON null parses to null and fails this check.
            Intrinsics.checkExpressionValueIsNotNull(result, "Gson().fromJson(response\u2026ilureMessage::class.java)");
            return result;
        } catch (JSONException | JsonSyntaxException | IllegalStateException e) {
            e.printStackTrace();
            // developerMessage holds Unit's string form, not the raw body.
            message.developerMessage = Unit.INSTANCE.toString();
            message.userMessage = AppDelegate.getAppContext().getString(R.string.eperpus_message_network_error);
            result = message;
            return result;
        }
    }
}
