/*
 * Supplies the PassManagementApi from RepositoryModule's provideSettingsRepository through one
 * static method, built over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.PassManagementApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class PassManagementApiProvider implements InstanceProvider<PassManagementApi> {
    public PassManagementApiProvider() {
    }


    public static PassManagementApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSettingsRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
