/*
 * Supplies a VariousApi by resolving a SessionManager and a PortalApi on each get call and passing
 * them to RepositoryModule.provideSyncRepository. The static method holds the delegation and the
 * null check for both injected and direct use.
 */
package app.di3;

import app.api.service.PortalApi;
import app.domain.repository.VariousApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideUseCaseFactory implements InstanceProvider {
  private final RepositoryModule module;
  private final InstanceProvider<SessionManager> sessionManagerProvider;
  private final InstanceProvider<PortalApi> portalApiProvider;

  public ProvideUseCaseFactory(RepositoryModule module, InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<PortalApi> portalApiProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.portalApiProvider = portalApiProvider;
  }

  /**
   * Both providers are resolved at call time, not when the factory is built.
   */
  @Override
  public VariousApi get() {
    return provideSyncRepository(module, sessionManagerProvider.get(), portalApiProvider.get());
  }

  public static VariousApi provideSyncRepository(RepositoryModule instance, SessionManager sessionManager,
      PortalApi portalApi) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSyncRepository(sessionManager, portalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
