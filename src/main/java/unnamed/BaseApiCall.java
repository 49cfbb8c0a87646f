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
     * Malformed JSON never escapes this method. The caller gets a message whose userMessage is the
     * localized network-error string.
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
            message = (ApiFailureMessage) (new Gson()).fromJson(response, ApiFailureMessage.class);
            Intrinsics.checkExpressionValueIsNotNull(message, "Gson().fromJson(response\u2026ilureMessage::class.java)");
            result = message;
            return result;
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
            // developerMessage holds Unit's string form, not the raw body.
            message.developerMessage = Unit.INSTANCE.toString();
            message.userMessage = AppDelegate.getAppContext().getString(R.string.eperpus_message_network_error);
            result = message;
            return result;
        }
    }
}
