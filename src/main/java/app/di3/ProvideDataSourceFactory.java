/*
 * Supplies a PersonalDataApi by resolving a SessionManager, a PortalApi and a UriFileHelper on
 * each get call and passing them to RepositoryModule.provideFileRepository. The static
 * provideFileRepository does the delegation and rejects a null result, so get and direct callers
 * share one path.
 */
package app.di3;

import app.api.service.PortalApi;
import app.domain.repository.PersonalDataApi;
import app.repository.SessionManager;
import app.repository.UriFileHelper;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideDataSourceFactory implements InstanceProvider {
  private final RepositoryModule module;
  private final InstanceProvider<SessionManager> sessionManagerProvider;
  private final InstanceProvider<PortalApi> portalApiProvider;
  private final InstanceProvider<UriFileHelper> uriFileHelperProvider;

  public ProvideDataSourceFactory(RepositoryModule module, InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<PortalApi> portalApiProvider, InstanceProvider<UriFileHelper> uriFileHelperProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.portalApiProvider = portalApiProvider;
    this.uriFileHelperProvider = uriFileHelperProvider;
  }

  /**
   * Each call resolves the three providers again, so whether instances are shared depends on how
   * those providers are scoped.
   */
  @Override
  public PersonalDataApi get() {
    return provideFileRepository(module, sessionManagerProvider.get(), portalApiProvider.get(), uriFileHelperProvider.get());
  }

  public static PersonalDataApi provideFileRepository(RepositoryModule instance, SessionManager sessionManager,
      PortalApi portalApi, UriFileHelper uriFileHelper) {
    // A null from the module becomes a NullPointerException carrying this message, so a
    // PersonalDataApi is always returned or the call fails.
    return Preconditions.checkNotNull(instance.provideFileRepository(sessionManager, portalApi, uriFileHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
