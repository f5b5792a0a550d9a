/*
 * Supplies the InboxApi from RepositoryModule's provideRewardRepository through one static method,
 * over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.InboxApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class InboxApiProvider implements InstanceProvider<InboxApi> {
    public InboxApiProvider() {
    }

    public static InboxApi provideRepository(RepositoryModule instance, SessionManager session,PortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideRewardRepository(session,api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
