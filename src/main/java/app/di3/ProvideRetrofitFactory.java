/*
 * Builds a Retrofit instance by passing the OkHttpClient resolved from its provider to
 * NetworkModule.provideRetrofit. get, create and the static method form the usual path: store,
 * resolve at call time, delegate and reject null.
 */
package app.di3;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideRetrofitFactory implements InstanceProvider {
  private final NetworkModule module;

  private final InstanceProvider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitFactory(NetworkModule module, InstanceProvider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The client provider is asked on every call, so each Retrofit is built around whatever client
   * that provider currently yields.
   */
  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      InstanceProvider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null Retrofit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
