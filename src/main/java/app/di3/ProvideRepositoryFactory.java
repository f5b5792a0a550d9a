/*
 * Supplies a DomainActionApi by resolving a SessionManager and a LaborPortalApi on each get call
 * and passing them to RepositoryModule.provideMessageRepository. The static method carries the
 * delegation and rejects a null result.
 */
package app.di3;

import app.api.service.LaborPortalApi;
import app.domain.repository.DomainActionApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideRepositoryFactory implements InstanceProvider {
  private final RepositoryModule module;
  private final InstanceProvider<SessionManager> sessionManagerProvider;
  private final InstanceProvider<LaborPortalApi> laborPortalApiProvider;

  public ProvideRepositoryFactory(RepositoryModule module, InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<LaborPortalApi> laborPortalApiProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.laborPortalApiProvider = laborPortalApiProvider;
  }

  /**
   * Providers are resolved at each call, not when the factory is constructed.
   */
  @Override
  public DomainActionApi get() {
    return provideMessageRepository(module, sessionManagerProvider.get(), laborPortalApiProvider.get());
  }

  public static DomainActionApi provideMessageRepository(RepositoryModule instance,
      SessionManager sessionManager, LaborPortalApi laborPortalApi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMessageRepository(sessionManager, laborPortalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
