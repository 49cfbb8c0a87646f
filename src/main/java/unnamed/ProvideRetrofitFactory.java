/*
 * Dagger factory that builds a Retrofit instance through NetworkModule.provideRetrofit from an
 * OkHttpClient and a base URL string. Each get() pulls fresh values from both providers and calls
 * the module again, so any sharing of instances has to come from the providers or the component's
 * scoping.
 */
package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<String> urlProvider;

  public ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<String> urlProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.urlProvider = urlProvider;
  }

  @Override public Retrofit get() {
    return provide(module, httpClientProvider, urlProvider);
  }

  public static Retrofit provide(NetworkModule instance, Provider<OkHttpClient> httpClientProvider,
      Provider<String> urlProvider) {
    // Both providers are resolved here, client first and URL second, on every call to provide.
    return provideChecked(instance, httpClientProvider.get(), urlProvider.get());
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<String> urlProvider) {
    return new ProvideRetrofitFactory(module, httpClientProvider, urlProvider);
  }

  public static Retrofit provideChecked(NetworkModule instance, OkHttpClient httpClient, String url) {
    // A null result from provideRetrofit becomes a NullPointerException carrying this message,
    // rather than reaching the code that injected it.
    return Preconditions.checkNotNull(instance.provideRetrofit(httpClient, url), "Cannot return null from a non-@Nullable @Provides method");
  }
}
