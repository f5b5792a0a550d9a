package app.di3;

import app.api.service.LaborPortalApi;
import app.domain.repository.RequestDetailApi;
import app.repository.SessionManager;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ProvideMapperFactory implements InstanceProvider {
  @Override
  public RequestDetailApi get() {
    return provideRegistrationRepository(null, null, null);
  }

  /**
   * Builds the RequestDetailApi on LaborPortalApi and the session manager. The result is
   * null-checked.
   */
  public static RequestDetailApi provideRegistrationRepository(RepositoryModule instance,
      SessionManager sessionManager, LaborPortalApi laborPortalApi) {
    return Preconditions.checkNotNull(instance.provideRegistrationRepository(sessionManager, laborPortalApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
