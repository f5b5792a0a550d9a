/*
 * Supplies the PackageApi from RepositoryModule's provideReceiptRepository through one static
 * method, over the SessionManager and the PortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.PackageApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class PackageApiProvider implements InstanceProvider<PackageApi> {
    public PackageApiProvider() {
    }

    public static PackageApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideReceiptRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
