/*
 * Supplies the CvApi from RepositoryModule's provideCardRepository through one static method,
 * given the SessionManager and the LaborPortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.CvApi;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import app.repository.SessionManager;

public final class CvApiProvider implements InstanceProvider<CvApi> {
    public CvApiProvider() {
    }


    public static CvApi provideRepository(RepositoryModule instance, SessionManager session, LaborPortalApi api) {
        // checkNotNull raises a NullPointerException if the module yields null.
        return Preconditions.checkNotNull(instance.provideCardRepository(session,api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
