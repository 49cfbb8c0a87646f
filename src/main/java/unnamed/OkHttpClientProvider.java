package unnamed;

/**
 * Factory for the HTTP client. Each get() builds a new client, so the component wraps it in
 * DoubleCheck to reuse one.
 */
public final class OkHttpClientProvider implements Factory<HttpClient> {
  private final NetworkModule networkModule;

  public OkHttpClientProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public HttpClient get() {
    return provideOkHttpClient(networkModule);
  }

  public static HttpClient provideOkHttpClient(NetworkModule instance) {
    return provideNonNullOkHttpClient(instance);
  }

  public static OkHttpClientProvider create(NetworkModule networkModule) {
    return new OkHttpClientProvider(networkModule);
  }

  public static HttpClient provideNonNullOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
