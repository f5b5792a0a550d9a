/*
 * Produces an OkHttpClient by passing a base OkHttpClient from its own provider, two int timeouts,
 * a logging interceptor, an ApiHeadersInterceptor, a SetCookieInterceptor and the Application to
 * NetworkModule.provideOkHttpClient. The returned client is whatever the module returns; the
 * provided client is only one of its inputs. get resolves all seven providers at call time, and
 * the static method refuses a null result.
 */
package app.di3;

import android.app.Application;

import app.http.interceptors.ApiHeadersInterceptor;
import app.http.interceptors.SetCookieInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideOkHttpClientFactory implements InstanceProvider {
  private final NetworkModule module;

  private final InstanceProvider<OkHttpClient> okHttpClientProvider;

  /**
   * The Integer from each timeout provider is unboxed into an int, so a null value throws
   * NullPointerException inside get.
   */
  private final InstanceProvider<Integer> connectTimeoutProvider;

  private final InstanceProvider<Integer> readTimeoutProvider;

  private final InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final InstanceProvider<ApiHeadersInterceptor> tokenProvider;

  /**
   * The SetCookieInterceptor from this provider reaches the module through the parameter named
   * trackingInterceptor.
   */
  private final InstanceProvider<SetCookieInterceptor> languageProvider;

  private final InstanceProvider<Application> applicationProvider;

  public ProvideOkHttpClientFactory(NetworkModule module,
      InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<Integer> connectTimeoutProvider,
      InstanceProvider<Integer> readTimeoutProvider,
      InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider,
      InstanceProvider<ApiHeadersInterceptor> tokenProvider,
      InstanceProvider<SetCookieInterceptor> languageProvider, InstanceProvider<Application> applicationProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectTimeoutProvider = connectTimeoutProvider;
    this.readTimeoutProvider = readTimeoutProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.tokenProvider = tokenProvider;
    this.languageProvider = languageProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments are evaluated left to right, so providers are asked from the base client through to
   * the application; nothing is cached between calls.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, okHttpClientProvider.get(), connectTimeoutProvider.get(), readTimeoutProvider.get(), loggingInterceptorProvider.get(), tokenProvider.get(), languageProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to the constructor; each call makes a separate factory.
   */
  public static ProvideOkHttpClientFactory create(NetworkModule module,
      InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<Integer> connectTimeoutProvider,
      InstanceProvider<Integer> readTimeoutProvider,
      InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider,
      InstanceProvider<ApiHeadersInterceptor> tokenProvider,
      InstanceProvider<SetCookieInterceptor> languageProvider, InstanceProvider<Application> applicationProvider) {
    return new ProvideOkHttpClientFactory(module, okHttpClientProvider, connectTimeoutProvider, readTimeoutProvider, loggingInterceptorProvider, tokenProvider, languageProvider, applicationProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      OkHttpClient okHttpClient, int connectTimeout, int readTimeout,
      HttpLoggingInterceptor loggingInterceptor, ApiHeadersInterceptor apiHeadersInterceptor,
      SetCookieInterceptor trackingInterceptor, Application application) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(okHttpClient, connectTimeout, readTimeout, loggingInterceptor, apiHeadersInterceptor, trackingInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
