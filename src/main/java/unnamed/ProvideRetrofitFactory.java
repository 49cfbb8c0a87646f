package unnamed;

import retrofit2.Retrofit;

/**
 * Nothing is cached between get() calls.
 */
public final class ProvideRetrofitFactory implements DaggerFactory<Retrofit> {
  private final AppComponent module;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<String> urlProvider;

  public ProvideRetrofitFactory(AppComponent module, Provider<HttpClient> httpClientProvider,
      Provider<String> urlProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.urlProvider = urlProvider;
  }

  @Override public Retrofit get() {
    return provide(module, httpClientProvider, urlProvider);
  }

  public static Retrofit provide(AppComponent instance, Provider<HttpClient> httpClientProvider,
      Provider<String> urlProvider) {
    // Both providers are read on every call, httpClientProvider before urlProvider, since Java
    // evaluates arguments left to right.
    return provideChecked(instance, httpClientProvider.get(), urlProvider.get());
  }

  public static ProvideRetrofitFactory create(AppComponent module,
      Provider<HttpClient> httpClientProvider, Provider<String> urlProvider) {
    return new ProvideRetrofitFactory(module, httpClientProvider, urlProvider);
  }

  public static Retrofit provideChecked(AppComponent instance, HttpClient httpClient, String url) {
    // A null result is rejected here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideRetrofit(httpClient, url), "Cannot return null from a non-@Nullable @Provides method");
  }
}
