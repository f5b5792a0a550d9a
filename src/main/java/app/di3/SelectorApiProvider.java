/*
 * Supplies the SelectorApi from RepositoryModule's provideHistoryRepository through one static
 * method, over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.SelectorApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class SelectorApiProvider implements InstanceProvider<SelectorApi> {
    public SelectorApiProvider() {
    }

    public static SelectorApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideHistoryRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
