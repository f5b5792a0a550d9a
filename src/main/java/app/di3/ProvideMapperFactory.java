/*
 * Supplies a RequestDetailApi by resolving a SessionManager and a LaborPortalApi on each get call
 * and passing them to RepositoryModule.provideRegistrationRepository. The static method carries
 * the delegation and the null check, so direct callers get the same behaviour as injection.
 */
package app.di3;

import app.api.service.LaborPortalApi;
import app.domain.repository.RequestDetailApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideMapperFactory implements InstanceProvider {
  private final RepositoryModule module;
  private final InstanceProvider<SessionManager> sessionManagerProvider;
  private final InstanceProvider<LaborPortalApi> laborPortalApiProvider;

  public ProvideMapperFactory(RepositoryModule module, InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<LaborPortalApi> laborPortalApiProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.laborPortalApiProvider = laborPortalApiProvider;
  }

  @Override
  public RequestDetailApi get() {
    // Both providers are resolved at call time, not when the factory is built.
    return provideRegistrationRepository(module, sessionManagerProvider.get(), laborPortalApiProvider.get());
  }

  public static RequestDetailApi provideRegistrationRepository(RepositoryModule instance,
      SessionManager sessionManager, LaborPortalApi laborPortalApi) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideRegistrationRepository(sessionManager, laborPortalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
