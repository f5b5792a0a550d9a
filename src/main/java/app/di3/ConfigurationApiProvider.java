/*
 * Supplies the ConfigurationApi from RepositoryModule's provideUserRepository, built over the
 * SessionManager and the PortalApi client through one static method.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.ConfigurationApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class ConfigurationApiProvider implements InstanceProvider<ConfigurationApi> {
    public ConfigurationApiProvider() {
    }

    public static ConfigurationApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // Non-null results pass through unchanged, and a null result throws a
        // NullPointerException.
        return Preconditions.checkNotNull(instance.provideUserRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
