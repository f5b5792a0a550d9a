/*
 * Supplies the CommissionsApi from RepositoryModule's provideAddressRepository. It is given the
 * SessionManager and the LaborPortalApi client rather than PortalApi.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.CommissionsApi;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import app.repository.SessionManager;

public final class CommissionsApiProvider implements InstanceProvider<CommissionsApi> {
    public CommissionsApiProvider() {
    }

    public static CommissionsApi provideRepository(RepositoryModule instance, SessionManager session, LaborPortalApi api) {
        // checkNotNull turns a null result into a NullPointerException that carries this message.
        return Preconditions.checkNotNull(instance.provideAddressRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
