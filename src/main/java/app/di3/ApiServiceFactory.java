/*
 * Builds the PortalApi service for injection by resolving ten inputs from their own
 * InstanceProviders and passing them, in a fixed order, to NetworkModule.provideApiServiceMW. The
 * constructor or create stores the module and providers. get then asks every provider at call time
 * and hands the values to the static provideApiService, which delegates to the module and refuses
 * a null result. Only the module and the providers are kept, so each get call resolves every
 * provider again and returns whatever the module builds.
 */
package app.di3;

import android.app.Application;

import app.api.service.PortalApi;
import app.http.interceptors.ApiHeadersInterceptor;
import app.http.interceptors.AuthorizationInterceptor;
import app.http.interceptors.LoginCookieInterceptor;
import app.http.interceptors.SetCookieInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ApiServiceFactory implements InstanceProvider {
  /**
   * The module that does the actual construction; this class only gathers its arguments.
   */
  private final NetworkModule module;

  private final InstanceProvider<OkHttpClient> okHttpClientProvider;

  /**
   * Both timeout providers yield boxed Integers that get unboxes into int parameters, so a null
   * from either throws NullPointerException before the module is reached.
   */
  private final InstanceProvider<Integer> connectTimeoutProvider;

  private final InstanceProvider<Integer> readTimeoutProvider;

  private final InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * These four interceptor providers feed the ApiHeadersInterceptor, SetCookieInterceptor,
   * LoginCookieInterceptor and AuthorizationInterceptor arguments, in that order, after the
   * logging interceptor.
   */
  private final InstanceProvider<ApiHeadersInterceptor> tokenProvider;

  private final InstanceProvider<SetCookieInterceptor> languageProvider;

  private final InstanceProvider<LoginCookieInterceptor> sessionProvider;

  private final InstanceProvider<AuthorizationInterceptor> repositoryProvider;

  private final InstanceProvider<Application> applicationProvider;

  public ApiServiceFactory(NetworkModule module, InstanceProvider<OkHttpClient> okHttpClientProvider,
      InstanceProvider<Integer> connectTimeoutProvider, InstanceProvider<Integer> readTimeoutProvider,
      InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider,
      InstanceProvider<ApiHeadersInterceptor> tokenProvider,
      InstanceProvider<SetCookieInterceptor> languageProvider,
      InstanceProvider<LoginCookieInterceptor> sessionProvider,
      InstanceProvider<AuthorizationInterceptor> repositoryProvider,
      InstanceProvider<Application> applicationProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.connectTimeoutProvider = connectTimeoutProvider;
    this.readTimeoutProvider = readTimeoutProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.tokenProvider = tokenProvider;
    this.languageProvider = languageProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are resolved from the HTTP client
   * through to the application.
   */
  @Override
  public PortalApi get() {
    return provideApiService(module, okHttpClientProvider.get(), connectTimeoutProvider.get(), readTimeoutProvider.get(), loggingInterceptorProvider.get(), tokenProvider.get(), languageProvider.get(), sessionProvider.get(), repositoryProvider.get(), applicationProvider.get());
  }

  /**
   * Behaves like calling the constructor; no instance is shared between calls.
   */
  public static ApiServiceFactory create(NetworkModule module,
      InstanceProvider<OkHttpClient> okHttpClientProvider, InstanceProvider<Integer> connectTimeoutProvider,
      InstanceProvider<Integer> readTimeoutProvider,
      InstanceProvider<HttpLoggingInterceptor> loggingInterceptorProvider,
      InstanceProvider<ApiHeadersInterceptor> tokenProvider,
      InstanceProvider<SetCookieInterceptor> languageProvider,
      InstanceProvider<LoginCookieInterceptor> sessionProvider,
      InstanceProvider<AuthorizationInterceptor> repositoryProvider,
      InstanceProvider<Application> applicationProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider, connectTimeoutProvider, readTimeoutProvider, loggingInterceptorProvider, tokenProvider, languageProvider, sessionProvider, repositoryProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds the resolved values build the service without a factory
   * instance.
   */
  public static PortalApi provideApiService(NetworkModule instance, OkHttpClient okHttpClient,
      int connectTimeout, int readTimeout, HttpLoggingInterceptor loggingInterceptor,
      ApiHeadersInterceptor tokenInterceptor, SetCookieInterceptor languageInterceptor,
      LoginCookieInterceptor sessionInterceptor, AuthorizationInterceptor repositoryInterceptor,
      Application application) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive a null PortalApi.
    return Preconditions.checkNotNull(instance.provideApiServiceMW(okHttpClient, connectTimeout, readTimeout, loggingInterceptor, tokenInterceptor, languageInterceptor, sessionInterceptor, repositoryInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
