/*
 * Serves as the Dagger factory for the OkHttpClient. get() calls
 * NetworkModule.provideOkHttpClient, and a null result fails with the given message. The component
 * wraps it in DoubleCheck, so its Retrofit uses one client with one set of timeouts and
 * interceptors.
 */
package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  public OkHttpClientProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(networkModule);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return provideNonNullOkHttpClient(instance);
  }

  public static OkHttpClientProvider create(NetworkModule networkModule) {
    return new OkHttpClientProvider(networkModule);
  }

  public static OkHttpClient provideNonNullOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
