/*
 * Supplies the SessionApi from RepositoryModule's provideConfigRepository through one static
 * method, over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.SessionApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class SessionApiProvider implements InstanceProvider<SessionApi> {
    public SessionApiProvider() {
    }

    public static SessionApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideConfigRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
