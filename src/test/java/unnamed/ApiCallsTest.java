/*
 * Checks how the API call classes report answers they cannot read. A small local HttpServer
 * replies with a body that is not JSON, and each call must reach onError and nothing else. A
 * second test gives parseErrorMessage bodies that hold no usable message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.TestApp;
import com.torberio.scoop.model.util.ApiFailureMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** How the API calls report a server answer they cannot read. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {
    /** Records which callback each call reached. */
    static final class Outcome implements ApiCallback<Object> {
        /**
         * Callback names in the order they arrived; exactly one entry per call is expected.
         */
        final List<String> events = new ArrayList<>();

        public void onStart() {
        }

        public void onSuccess(int httpStatus, Object result) {
            events.add("success");
        }

        public void onFailure(int httpStatus, ApiFailureMessage failureMessage) {
            events.add("failure");
        }

        public void onError(Call<?> apiCall, Throwable t) {
            events.add("error");
        }
    }

    @Test
    public void anAnswerWhoseBodyDoesNotParseReachesOnError() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not json".getBytes(StandardCharsets.UTF_8);
            // POST gets 201 and every other method 200, so each call sees a success status and
            // only the body parse can fail.
            exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 201 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The app's server preference now points here; the next TestApp.pointAtBackend call writes
        // the backend's URL back.
        TestApp.app().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE).edit()
                .putString("Prefs.Filter.Server.Url", base).commit();
        try {
            List<Outcome> outcomes = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                outcomes.add(new Outcome());
            }
            UserApi.getInstance().fetchByUrl(base + "items/1", Object.class, outcomes.get(0));
            // Raw casts let the one Outcome type serve callbacks typed for other results.
            UserApi.getInstance().registerNotificationToken("token", (ApiCallback) outcomes.get(1));
            CatalogApi.getInstance().getCatalogItems(base + "items", 1, 20, "laut", (ApiCallback) outcomes.get(2));
            CatalogApi.getInstance().getCatalogItemsByCategory(base + "items", "Fiksi", 1, 20, (ApiCallback) outcomes.get(3));
            CatalogApi.getInstance().getSuggestions("items", "laut", (ApiCallback) outcomes.get(4));
            // Waits until every call has reached some callback; the loop below then requires error
            // to be the only one.
            TestApp.waitUntil(() -> outcomes.stream().allMatch(o -> !o.events.isEmpty()));
            for (Outcome outcome : outcomes) {
                assertEquals("[error]", outcome.events.toString());
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void anEmptyOrNullErrorBodyGivesTheNetworkErrorMessage() {
        String networkError = TestApp.app().getString(R.string.eperpus_message_network_error);
        // Both an empty body and the literal text null must fall back to the network error string.
        assertEquals(networkError, new BaseApiCall().parseErrorMessage("").userMessage);
        assertEquals(networkError, new BaseApiCall().parseErrorMessage("null").userMessage);
    }
}
