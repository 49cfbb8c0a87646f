package unnamed;

import com.torberio.eperpuswl.id.btpn.BuildConfig;
import com.torberio.scoop.application.AppDelegate;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final Companion Companion = new Companion();

    public final String getBaseUrl() {
        // The server is chosen by the index stored in the preferences
        int server = AppDelegate.getAppContext().getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0)
                .getInt("Prefs.Filter.Server", 0);
        // 0, also the default when unset, selects prod, 1 selects staging, and any other value
        // selects dev.
        return BaseApiClient.getServerUrl(server != 0 ? server != 1 ? "https://dev.backend.example/" : "https://staging.backend.example/"
                : "https://prod.backend.example/");
    }

    public final OkHttpClient provideOkHttpClient() {
        // Connect timeout is 10 seconds and read timeout 35 seconds; the interceptors are added in
        // this order. Headers and bodies are logged in debug builds only.
        OkHttpClient okHttpClient = (new OkHttpClient.Builder()).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(35L, TimeUnit.SECONDS).addInterceptor((Interceptor)(new HeaderInterceptor())).addInterceptor((Interceptor)(new HttpLoggingInterceptor()).setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)).build();
        return okHttpClient;
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(baseUrl).client(okHttpClient).addConverterFactory((Converter.Factory)GsonConverterFactory.create()).build();
        return retrofit;
    }

    /**
     * Retrofit builds the ApiService implementation from the interface.
     */
    public final ApiService provideApiService(Retrofit retrofit) {
        Object service = retrofit.create(ApiService.class);
        return (ApiService)service;
    }

    /**
     * Each of these providers returns the shared getInstance() object rather than creating a new
     * one.
     */
    public final CacheStore provideRealmManager() {
        CacheStore instance = CacheStore.getInstance();
        return instance;
    }

    public final ReaderLauncher provideReaderManager() {
        ReaderLauncher instance = ReaderLauncher.getInstance();
        return instance;
    }

    public final ClientManager provideClientManager() {
        ClientManager instance = ClientManager.getInstance();
        return instance;
    }

    public final DownloadManager provideDownloadProgressRepository() {
        DownloadManager instance = DownloadManager.getInstance();
        return instance;
    }

    public final CatalogApi provideSharedLibraryService() {
        CatalogApi instance = CatalogApi.getInstance();
        return instance;
    }

    public final UserStore provideTokenManager() {
        UserStore instance = UserStore.getInstance();
        return instance;
    }

    public static final class Companion {
        private Companion() {}
    }
}
