package app.di3;

import android.app.Application;

import app.api.service.PortalApi;
import app.http.interceptors.ApiHeadersInterceptor;
import app.http.interceptors.AuthorizationInterceptor;
import app.http.interceptors.LoginCookieInterceptor;
import app.http.interceptors.SetCookieInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import v0.Preconditions;
import v5.Provider;

/**
 * Builds the PortalApi from the network module, passing in the shared client, both timeouts and
 * every interceptor it needs.
 */
public final class ApiServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Integer> connectTimeoutProvider;

  private final Provider<Integer> readTimeoutProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ApiHeadersInterceptor> tokenProvider;

  private final Provider<SetCookieInterceptor> languageProvider;

  private final Provider<LoginCookieInterceptor> sessionProvider;

  private final Provider<AuthorizationInterceptor> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Integer> connectTimeoutProvider, Provider<Integer> readTimeoutProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ApiHeadersInterceptor> tokenProvider,
      Provider<SetCookieInterceptor> languageProvider,
      Provider<LoginCookieInterceptor> sessionProvider,
      Provider<AuthorizationInterceptor> repositoryProvider,
      Provider<Application> applicationProvider) {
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
   * Each call pulls a fresh value from every provider and then builds a new service. Whether those
   * values are shared depends on how each provider is scoped.
   */
  @Override
  public PortalApi get() {
    // The arguments must stay in the order of the provideApiService parameters. Both timeouts are
    // Integer providers, so swapping connect and read still compiles.
    return provideApiService(module, okHttpClientProvider.get(), connectTimeoutProvider.get(), readTimeoutProvider.get(), loggingInterceptorProvider.get(), tokenProvider.get(), languageProvider.get(), sessionProvider.get(), repositoryProvider.get(), applicationProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Integer> connectTimeoutProvider,
      Provider<Integer> readTimeoutProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ApiHeadersInterceptor> tokenProvider,
      Provider<SetCookieInterceptor> languageProvider,
      Provider<LoginCookieInterceptor> sessionProvider,
      Provider<AuthorizationInterceptor> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider, connectTimeoutProvider, readTimeoutProvider, loggingInterceptorProvider, tokenProvider, languageProvider, sessionProvider, repositoryProvider, applicationProvider);
  }

  /**
   * This static form lets callers that already hold the dependencies build the service without any
   * providers.
   */
  public static PortalApi provideApiService(NetworkModule instance, OkHttpClient okHttpClient,
      int connectTimeout, int readTimeout, HttpLoggingInterceptor loggingInterceptor,
      ApiHeadersInterceptor tokenInterceptor, SetCookieInterceptor languageInterceptor,
      LoginCookieInterceptor sessionInterceptor, AuthorizationInterceptor repositoryInterceptor,
      Application application) {
    // The module's result goes through checkNotNull with a message, so code that injects PortalApi
    // can treat it as non-null.
    return Preconditions.checkNotNull(instance.provideApiServiceMW(okHttpClient, connectTimeout, readTimeout, loggingInterceptor, tokenInterceptor, languageInterceptor, sessionInterceptor, repositoryInterceptor, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
