/*
 * Supplies the OnceInfoApi from RepositoryModule's provideBankRepository through one static
 * method, over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.OnceInfoApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class OnceInfoApiProvider implements InstanceProvider<OnceInfoApi> {
    public OnceInfoApiProvider() {
    }

    public static OnceInfoApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideBankRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
