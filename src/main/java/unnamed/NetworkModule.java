/*
 * Supplies the network stack and the shared singletons for ViewModelComponentImpl. getBaseUrl
 * picks a server from a stored preference. provideOkHttpClient builds the HTTP client, and
 * provideRetrofit joins the two with a Gson converter. provideApiService then creates the API
 * interface from that Retrofit, in the order the component's factories call them. The remaining
 * provide methods each return the getInstance() result of their class, so every component gets the
 * same objects.
 */
package unnamed;

import android.content.Context;

import com.torberio.eperpuswl.id.btpn.BuildConfig;
import com.torberio.scoop.application.AppDelegate;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final Companion Companion = new Companion();

    public final String getBaseUrl() {
        // The server is chosen by the index stored in the preferences
        int server = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", Context.MODE_PRIVATE)
                .getInt("Prefs.Filter.Server", 0);
        // The mapping is 0 or no stored value to the prod URL, 1 to staging, and any other value,
        // such as 2 or -1, to dev. The choice is passed through BaseApiClient.getServerUrl, whose
        // result is what Retrofit receives.
        return BaseApiClient.getServerUrl(server != 0 ? server != 1 ? "https://dev.backend.example/" : "https://staging.backend.example/"
                : "https://prod.backend.example/");
    }

    public final OkHttpClient provideOkHttpClient() {
        // Connect timeout is 10 seconds and read timeout 35 seconds; the interceptors are added in
        // this order. Headers and bodies are logged in debug builds only.
        return new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(35L, TimeUnit.SECONDS).addInterceptor(new HeaderInterceptor()).addInterceptor(new HttpLoggingInterceptor().setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)).build();
    }

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so getBaseUrl's result must keep
     * its trailing slash.
     */
    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public final ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public final CacheStore provideRealmManager() {
        return CacheStore.getInstance();
    }

    public final ReaderLauncher provideReaderManager() {
        return ReaderLauncher.getInstance();
    }

    public final ClientManager provideClientManager() {
        return ClientManager.getInstance();
    }

    public final DownloadManager provideDownloadProgressRepository() {
        return DownloadManager.getInstance();
    }

    public final CatalogApi provideSharedLibraryService() {
        return CatalogApi.getInstance();
    }

    public final UserStore provideTokenManager() {
        return UserStore.getInstance();
    }

    public static final class Companion {
        private Companion() {}
    }
}
