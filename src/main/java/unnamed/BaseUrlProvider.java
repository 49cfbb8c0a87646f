/*
 * Serves as the Dagger factory for the base URL. Each get() calls NetworkModule.getBaseUrl and
 * rereads the server preference. The component reads it only while building its cached Retrofit,
 * so the URL is fixed after the first build.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlProvider implements Factory<String> {
  private final NetworkModule networkModule;

  public BaseUrlProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public String get() {
    return provideBaseUrl(networkModule);
  }

  public static String provideBaseUrl(NetworkModule instance) {
    return provideNonNullBaseUrl(instance);
  }

  public static BaseUrlProvider create(NetworkModule networkModule) {
    return new BaseUrlProvider(networkModule);
  }

  public static String provideNonNullBaseUrl(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.getBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
