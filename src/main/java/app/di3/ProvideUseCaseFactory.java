package app.di3;

import app.api.service.PortalApi;
import app.domain.repository.VariousApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideUseCaseFactory implements InstanceProvider {
  @Override
  public VariousApi get() {
    return provideSyncRepository(null, null, null);
  }

  /**
   * Builds the VariousApi from the session manager and PortalApi. The result is null-checked.
   */
  public static VariousApi provideSyncRepository(RepositoryModule instance, SessionManager sessionManager,
      PortalApi portalApi) {
    return Preconditions.checkNotNull(instance.provideSyncRepository(sessionManager, portalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
