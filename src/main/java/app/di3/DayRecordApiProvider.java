/*
 * Supplies the DayRecordApi from RepositoryModule's provideProfileRepository through one static
 * method, built over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.DayRecordApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class DayRecordApiProvider implements InstanceProvider<DayRecordApi> {
    public DayRecordApiProvider() {
    }

    public static DayRecordApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideProfileRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
