/*
 * Rewrites every outgoing OkHttp request to carry the app's standard headers before sending it on.
 * It sets the access token from UserStore as the authorization header, plus a user agent, a
 * language and a JSON accept type. A JSON content type is added only to POST and PUT. A version
 * header is added only when the build flavor check in AppUtilsKt passes. The response is returned
 * unchanged.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final public class HeaderInterceptor implements Interceptor {

    /**
     * Header names are lowercase. HTTP treats header names case-insensitively, so servers accept
     * them as sent.
     */
    private String authorizationHeader = "authorization";
    private String userAgentHeader = "user-agent";
    private String cacheControlHeader = "cache-control";
    private String acceptHeader = "accept";
    private String contentTypeHeader = "content-type";
    private String ifNoneMatchHeader = "if-none-match"; // etag
    private String acceptLanguageHeader = "accept-language";
    private String versionHeader = "version";

    private String acceptValue = "application/json";
    private String cacheControlValue = "no-cache";
    private String contentTypeValue = "application/json";
    private String acceptLanguageValue = "id-ID";

    private String versionValue = "2.0";

    private final String httpGet = "GET";
    private final String httpPost = "POST";
    private final String httpPut = "PUT";
    private final String httpDelete = "DELETE";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        String method = request.method();

        // header() replaces any existing value of the same name, so these values override anything
        // set on the request itself.
        builder.header(authorizationHeader, UserStore.getInstance().getAccessToken());
        builder.header(userAgentHeader, userAgent());
        builder.header(acceptLanguageHeader, acceptLanguageValue);
        builder.header(acceptHeader, acceptValue);

        // Only POST and PUT carry a JSON body in these endpoints, so other methods get no content
        // type.
        if (httpPost.equals(method) || httpPut.equals(method)) {
            builder.header(contentTypeHeader, contentTypeValue);
        }

        if (AppUtilsKt.isTelkomselFlavor()) {
            builder.header(versionHeader, versionValue);
        }

        // The rebuilt request goes down the chain, and the original request object is left
        // unchanged.
        Response response = chain.proceed(builder.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request.build())");

        return response;
    }

    private String userAgent() {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Underscores in the app name become spaces. The result reads as the app name, a slash,
        // the app version, then the device model and Android release in parentheses.
        Object[] objArr = {StringsKt.replace("eperpus_btpn_android", "_", " ", false), "1.7.0", Build.MODEL, Build.VERSION.RELEASE};
        String format = String.format("%s/%s (%s; Android %s)", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
