/*
 * Serves as the Dagger factory that builds ApiService. On each call, get() takes a Retrofit from
 * the injected provider and hands it to NetworkModule.provideApiService.
 * Preconditions.checkNotNull turns a null result into an exception with the given message.
 * ViewModelComponentImpl wraps the result of create in DoubleCheck, so the service is built once
 * per component.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<ApiService> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiServiceFromProvider(networkModule, retrofitProvider);
  }

  public static ApiService provideApiServiceFromProvider(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    // Calling retrofitProvider.get() here means the Retrofit instance, and with it the OkHttp
    // client and base URL, is resolved when the first service is built.
    return provideApiService(networkModule, retrofitProvider.get());
  }

  public static ApiServiceProvider create(
      NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(networkModule, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
