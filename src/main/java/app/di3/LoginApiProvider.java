/*
 * Supplies the LoginApi from RepositoryModule's provideContractRepository through one static
 * method, over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.LoginApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class LoginApiProvider implements InstanceProvider<LoginApi> {
    public LoginApiProvider() {
    }

    public static LoginApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideContractRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
