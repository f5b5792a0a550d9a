/*
 * Supplies a SetCookieInterceptor by passing the SessionManager from its provider to
 * NetworkModule.provideReceivedCookiesInterceptor. get resolves the session provider at call time
 * and the static method refuses a null result.
 */
package app.di3;

import app.http.interceptors.SetCookieInterceptor;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideTokenStoreFactory implements InstanceProvider {
  private final NetworkModule module;

  private final InstanceProvider<SessionManager> sessionProvider;

  public ProvideTokenStoreFactory(NetworkModule module, InstanceProvider<SessionManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The session manager is fetched on every call, so the interceptor is tied to whatever instance
   * the provider yields then.
   */
  @Override
  public SetCookieInterceptor get() {
    return provideTokenStore(module, sessionProvider.get());
  }

  public static ProvideTokenStoreFactory create(NetworkModule module,
      InstanceProvider<SessionManager> sessionProvider) {
    return new ProvideTokenStoreFactory(module, sessionProvider);
  }

  public static SetCookieInterceptor provideTokenStore(NetworkModule instance,
      SessionManager sessionManager) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideReceivedCookiesInterceptor(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
