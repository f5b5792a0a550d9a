/*
 * Supplies the LoginCookieInterceptor that NetworkModule's provideTokenInterceptor builds from a
 * SessionManager, the type SessionProvider yields. The provider object keeps the module and a
 * session provider. Each get() asks for the session and passes both to the static
 * provideRepository, keeping no result of its own.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.repository.SessionManager;
import app.http.interceptors.LoginCookieInterceptor;

public final class RepositoryProvider implements InstanceProvider<LoginCookieInterceptor> {
  private final NetworkModule module;

  private final InstanceProvider<SessionManager> sessionProvider;

  public RepositoryProvider(NetworkModule module, InstanceProvider<SessionManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginCookieInterceptor get() {
    return provideRepository(module, sessionProvider.get());
  }

  public static RepositoryProvider create(NetworkModule module,
      InstanceProvider<SessionManager> sessionProvider) {
    return new RepositoryProvider(module, sessionProvider);
  }

  public static LoginCookieInterceptor provideRepository(NetworkModule instance,
      SessionManager session) {
    // A null interceptor throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTokenInterceptor(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
