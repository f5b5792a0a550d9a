/*
 * Supplies the ExpressOrderApi from RepositoryModule's provideOrderRepository through one static
 * method, built over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.ExpressOrderApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class ExpressOrderApiProvider implements InstanceProvider<ExpressOrderApi> {
    public ExpressOrderApiProvider() {
    }

    public static ExpressOrderApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideOrderRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
