/*
 * Supplies the WithholdingCertificateApi from RepositoryModule's provideLogoutRepository through
 * one static method, given the SessionManager and the LaborPortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.WithholdingCertificateApi;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import app.repository.SessionManager;

public final class WithholdingCertificateApiProvider implements InstanceProvider<WithholdingCertificateApi> {
    public static WithholdingCertificateApi provideRepository(RepositoryModule instance, SessionManager session, LaborPortalApi api) {
        // A null from the module throws a NullPointerException instead of being returned to the
        // caller.
        return Preconditions.checkNotNull(instance.provideLogoutRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }
    public WithholdingCertificateApiProvider() {
    }
}
