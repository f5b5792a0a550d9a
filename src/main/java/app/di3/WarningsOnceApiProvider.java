/*
 * Supplies the WarningsOnceApi from RepositoryModule's provideLoginRepository through one static
 * method, built over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.WarningsOnceApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class WarningsOnceApiProvider implements InstanceProvider<WarningsOnceApi> {
    public WarningsOnceApiProvider() {
    }

    public static WarningsOnceApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLoginRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
