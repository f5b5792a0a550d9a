/*
 * Supplies the PaySheetApi from RepositoryModule's provideTicketRepository through one static
 * method, given the SessionManager and the LaborPortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.PaySheetApi;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import app.repository.SessionManager;

public final class PaySheetApiProvider implements InstanceProvider<PaySheetApi> {
    public static PaySheetApi provideRepository(RepositoryModule instance, SessionManager session, LaborPortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideTicketRepository(session,api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PaySheetApiProvider() {
    }
}
