package app.di3;

import app.api.service.PortalApi;
import app.domain.repository.DomainQueryApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideRemoteSourceFactory implements InstanceProvider {
  @Override
  public DomainQueryApi get() {
    return provideStatusRepository(null, null, null);
  }

  /**
   * Builds the DomainQueryApi from the session manager and PortalApi. The result is null-checked.
   */
  public static DomainQueryApi provideStatusRepository(RepositoryModule instance,
      SessionManager sessionManager, PortalApi portalApi) {
    return Preconditions.checkNotNull(instance.provideStatusRepository(sessionManager, portalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
