package unnamed;

import com.torberio.scoop.application.AppDelegate;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final Companion Companion = new Companion();

    public final String getBaseUrl() {
        // The server is chosen by the index stored in the preferences
        int server = AppDelegate.instance.getSharedPreferences("com.torberio.eperpuswl.id.btpn", 0)
                .getInt("Prefs.Filter.Server", 0);
        // 0, also the default when unset, selects prod, 1 selects staging, and any other value
        // selects dev.
        return server != 0 ? server != 1 ? "https://dev.backend.example/" : "https://staging.backend.example/"
                : "https://prod.backend.example/";
    }

    public final HttpClient provideOkHttpClient() {
        // Connect timeout is 10 seconds and read timeout 35 seconds; the interceptors are added in
        // this order.
        HttpClient okHttpClient = (new HttpClient.Builder()).connectTimeout(10L, TimeUnit.SECONDS).readTimeout(35L, TimeUnit.SECONDS).addInterceptor((Interceptor)(new HeaderInterceptor())).addInterceptor((Interceptor)(new HttpLoggingInterceptor()).setLevel(HttpLoggingInterceptor.Level.BODY)).build();
        return okHttpClient;
    }

    public final Retrofit provideRetrofit(HttpClient okHttpClient, String baseUrl) {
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
    public final RealmManager provideRealmManager() {
        RealmManager instance = RealmManager.getInstance();
        return instance;
    }

    public final ReaderManager provideReaderManager() {
        ReaderManager instance = ReaderManager.getInstance();
        return instance;
    }

    public final ClientManager provideClientManager() {
        ClientManager instance = ClientManager.getInstance();
        return instance;
    }

    public final DownloadProgressRepository provideDownloadProgressRepository() {
        DownloadProgressRepository instance = DownloadProgressRepository.getInstance();
        return instance;
    }

    public final SharedLibraryService provideSharedLibraryService() {
        SharedLibraryService instance = SharedLibraryService.getInstance();
        return instance;
    }

    public final TokenManager provideTokenManager() {
        TokenManager instance = TokenManager.getInstance();
        return instance;
    }

    public static final class Companion {
        private Companion() {}
    }
}
