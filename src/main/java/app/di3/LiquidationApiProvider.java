/*
 * Supplies the LiquidationApi from RepositoryModule's provideNotificationRepository through one
 * static method, built over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.LiquidationApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class LiquidationApiProvider implements InstanceProvider<LiquidationApi> {
    public LiquidationApiProvider() {
    }

    public static LiquidationApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideNotificationRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
