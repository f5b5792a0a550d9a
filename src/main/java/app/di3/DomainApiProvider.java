/*
 * Supplies the DomainApi from RepositoryModule's provideVoucherRepository through one static
 * method, over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.DomainApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class DomainApiProvider implements InstanceProvider<DomainApi> {
    public DomainApiProvider() {
    }

    public static DomainApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideVoucherRepository(session,api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
