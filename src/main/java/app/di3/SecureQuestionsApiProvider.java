/*
 * Supplies the SecureQuestionsApi from RepositoryModule's provideBalanceRepository through one
 * static method, given the SessionManager and the LaborPortalApi client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.SecureQuestionsApi;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import app.repository.SessionManager;

public final class SecureQuestionsApiProvider implements InstanceProvider<SecureQuestionsApi> {
    public static SecureQuestionsApi provideRepository(RepositoryModule instance, SessionManager session, LaborPortalApi api) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideBalanceRepository(session,api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SecureQuestionsApiProvider() {
    }
}
