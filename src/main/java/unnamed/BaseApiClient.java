/*
 * Supplies each API client with its Retrofit instance. The constructor takes the app context and
 * builds Retrofit on the URL from getBaseUrl, with an OkHttp client whose interceptor stamps every
 * request with JSON, authorization, user-agent and language headers. Subclasses override
 * getBaseUrl to use their own host, and both hosts shown pass through getServerUrl. A server URL
 * saved in the app's preferences therefore redirects every client. Static helpers build the user
 * agent and the API path prefixes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.torberio.scoop.application.AppDelegate;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/* Base class for API clients
* Contains the base url and the HTTP client configuration
* Contains header names and values
* */
public class BaseApiClient {

    public static String pathSeparator = "/";
    protected Retrofit retrofit;
    protected Context context;

    // map header
    protected static String acceptHeader = "accept";
    protected static String acceptLanguageHeader = "accept-language";
    protected static String authorizationHeader = "authorization";
    protected static String cacheControlHeader = "cache-control";
    protected static String contentTypeHeader = "content-type";
    protected static String userAgentHeader = "user-agent";
    protected static String ifNoneMatchHeader = "if-none-match";
    protected static String versionHeader = "version";


    // value header
    protected static String jsonMediaType = "application/json";
    protected static String noCacheValue = "no-cache";
    protected static String jsonContentType = "application/json";
    protected static String formMediaType = "application/x-www-form-urlencoded";
    protected static String defaultLocale = "id-ID";
    protected static String apiVersion = "2.0";


    // http methods
    private static String httpGetMethod = "GET";
    private static String httpPostMethod = "POST";
    private static String httpPutMethod = "PUT";
    private static String httpDeleteMethod = "DELETE";


    /**
     * API path prefixes.
     */
    public enum ApiPath {
        scoopcor
    }

    /**
     * The context must be set before initRetrofit, because createHttpClient reads it to decide on
     * logging; with a null context, logging stays off.
     */
    protected BaseApiClient() {
        context = AppDelegate.getAppContext();
        initRetrofit();
    }

    public static String getDefaultUrl() {
        getServerFilter();
        return getServerUrl("https://admin.api.example/");
    }

    /**
     * A URL stored under "Prefs.Filter.Server.Url" (a server chosen in the settings, e.g. a test
     * server) replaces the given host. Unset, the given host is used.
     */
    public static String getServerUrl(String defaultUrl) {
        // The preference is read anew on each call, but a client's Retrofit keeps the URL that was
        // read when the client was built.
        return AppDelegate.appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE)
                .getString("Prefs.Filter.Server.Url", defaultUrl);
    }

    public static int getServerFilter() {
        return AppDelegate.appContext.getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE)
                .getInt("Prefs.Filter.Server", 0);
    }

    /**
     * Method to get builded user agent. Contain App name, version number, phone model, and OS version
     *
     * @return String value
     */
    public static String getUserAgent() {
        // Underscores become spaces, giving e.g. "reader app android/1.7.0 (MODEL; Android
        // RELEASE)" with the device's model and OS release filled in.
        return String.format("%s/%s (%s; Android %s)",
                "reader_app_android".replace("_", " "), "1.7.0", Build.MODEL, Build.VERSION.RELEASE);
    }

    /**
     * Method to get API path string.
     *
     * @param path is enum type
     * @return String value
     */
    protected static String getApiPath(ApiPath path) {
        // scoopcor gives "scoopcor/api/v1"; any value without a case gives an empty string.
        String newPath = "";
        switch (path) {
            case scoopcor:
                newPath = "scoopcor/api/v1";
                break;
            default:
                newPath = "";
                break;
        }
        return newPath;
    }



    /**
     * getBaseUrl is overridable and runs here during construction, so a subclass's version sees
     * its own fields still unset. Retrofit's builder rejects a base URL that doesn't end in a
     * slash, so a saved server URL without one makes build throw.
     */
    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // logging Interceptor; body logs include the authorization header, so only debuggable builds get it
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }

        // header interceptor
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request currentRequest = chain.request();
                Request.Builder newRequestBuilder = currentRequest.newBuilder();

                String method;
                method = currentRequest.method();

                if (method.equalsIgnoreCase(httpGetMethod)) {
                    newRequestBuilder.header(acceptHeader, jsonMediaType);

                } else if (method.equalsIgnoreCase(httpPostMethod)) {
                    newRequestBuilder
                            .header(acceptHeader, jsonMediaType)
                            .header(contentTypeHeader, jsonContentType);

                } else if (method.equalsIgnoreCase(httpPutMethod)) {
                    newRequestBuilder
                            .header(acceptHeader, jsonMediaType)
                            .header(contentTypeHeader, jsonContentType);

                } else if (method.equalsIgnoreCase(httpDeleteMethod)) {
                    newRequestBuilder.header(acceptHeader, jsonMediaType);
                }

                // The version header, 2.0, is added only when this flavor check passes.
                if (AppUtilsKt.isTelkomselFlavor()) {
                    newRequestBuilder
                            .header(versionHeader, apiVersion);
                }

                UserStore userStore = UserStore.getInstance();
                // This runs for every request. The access token goes in exactly as stored, and
                // OkHttp's header() rejects a null value, so getAccessToken must return non-null.
                // accept-language is the lowercased country, e.g. "us" for a US locale, or empty
                // when the locale has no country.
                newRequestBuilder
                        .header(authorizationHeader, userStore.getAccessToken())
                        .header(userAgentHeader, buildUserAgent())
                        .header(acceptLanguageHeader, Locale.getDefault().getCountry().toLowerCase());

                Request newRequest = newRequestBuilder.build();
                return chain.proceed(newRequest);
            }
        };
        httpClientBuilder.addInterceptor(headerInterceptor);
        return httpClientBuilder.build();
    }

    /**
     * Default host for clients that don't override this method.
     */
    public String getBaseUrl() {
        return getDefaultUrl();
    }

    // region build UA per device.
    private String buildUserAgent() {
        return getUserAgent();
    }
    // endregion
}
