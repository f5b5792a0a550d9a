/*
 * Supplies the TaxApi from RepositoryModule's provideLotteryRepository through one static method,
 * over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.TaxApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class TaxApiProvider implements InstanceProvider<TaxApi> {
    public static TaxApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideLotteryRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }

}
