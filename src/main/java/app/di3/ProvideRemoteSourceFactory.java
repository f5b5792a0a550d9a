/*
 * Supplies a DomainQueryApi by resolving a SessionManager and a PortalApi on each get call and
 * passing them to RepositoryModule.provideStatusRepository. The static method holds the delegation
 * and the null check, so injected and direct callers behave alike.
 */
package app.di3;

import app.api.service.PortalApi;
import app.domain.repository.DomainQueryApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideRemoteSourceFactory implements InstanceProvider {
  private final RepositoryModule module;
  private final InstanceProvider<SessionManager> sessionManagerProvider;
  private final InstanceProvider<PortalApi> portalApiProvider;

  public ProvideRemoteSourceFactory(RepositoryModule module, InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<PortalApi> portalApiProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.portalApiProvider = portalApiProvider;
  }

  /**
   * Both providers are asked at call time, so sharing depends on their scoping.
   */
  @Override
  public DomainQueryApi get() {
    return provideStatusRepository(module, sessionManagerProvider.get(), portalApiProvider.get());
  }

  public static DomainQueryApi provideStatusRepository(RepositoryModule instance,
      SessionManager sessionManager, PortalApi portalApi) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStatusRepository(sessionManager, portalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
