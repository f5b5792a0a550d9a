/*
 * Supplies a FormativeApi by resolving a SessionManager, a LaborPortalApi and a UriFileHelper on
 * each get call and passing them to RepositoryModule.provideDocumentRepository. The static
 * provideDocumentRepository performs the delegation, so injected and direct use follow the same
 * steps and the same null check.
 */
package app.di3;

import app.api.service.LaborPortalApi;
import app.domain.repository.FormativeApi;
import app.repository.SessionManager;
import app.repository.UriFileHelper;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideLocalSourceFactory implements InstanceProvider {
  private final RepositoryModule module;
  private final InstanceProvider<SessionManager> sessionManagerProvider;
  private final InstanceProvider<LaborPortalApi> laborPortalApiProvider;
  private final InstanceProvider<UriFileHelper> uriFileHelperProvider;

  public ProvideLocalSourceFactory(RepositoryModule module, InstanceProvider<SessionManager> sessionManagerProvider,
      InstanceProvider<LaborPortalApi> laborPortalApiProvider, InstanceProvider<UriFileHelper> uriFileHelperProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.laborPortalApiProvider = laborPortalApiProvider;
    this.uriFileHelperProvider = uriFileHelperProvider;
  }

  /**
   * All three providers are asked on every call, so a new repository may be built each time unless
   * the module or providers cache.
   */
  @Override
  public FormativeApi get() {
    return provideDocumentRepository(module, sessionManagerProvider.get(), laborPortalApiProvider.get(), uriFileHelperProvider.get());
  }

  public static FormativeApi provideDocumentRepository(RepositoryModule instance,
      SessionManager sessionManager, LaborPortalApi laborPortalApi, UriFileHelper uriFileHelper) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDocumentRepository(sessionManager, laborPortalApi, uriFileHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
