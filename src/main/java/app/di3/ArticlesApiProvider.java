/*
 * Supplies the ArticlesApi through one static method. That method asks RepositoryModule's
 * provideAuthRepository for it and passes the SessionManager and the PortalApi client through
 * unchanged.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.domain.repository.ArticlesApi;
import injection.InstanceProvider;
import app.api.service.PortalApi;
import app.repository.SessionManager;

public final class ArticlesApiProvider implements InstanceProvider<ArticlesApi> {
    public static ArticlesApi provideRepository(RepositoryModule instance, SessionManager session, PortalApi api) {
        // A null from the module becomes a NullPointerException here.
        return Preconditions.checkNotNull(instance.provideAuthRepository(session, api), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ArticlesApiProvider() {
    }
}
