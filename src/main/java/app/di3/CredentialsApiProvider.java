/*
 * Supplies the CredentialsApi from RepositoryModule's provideSessionRepository. Unlike the other
 * repository providers here, it needs only the SessionManager and no API client.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.CredentialsApi;
import injection.InstanceProvider;
import app.repository.SessionManager;

public final class CredentialsApiProvider implements InstanceProvider<CredentialsApi> {
    public CredentialsApiProvider() {
    }


    public static CredentialsApi provideRepository(RepositoryModule instance, SessionManager session) {
        // A null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideSessionRepository(session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
