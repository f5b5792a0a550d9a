/*
 * Supplies the SessionManager that AppModule's provideSessionManager builds from a DiskDataStore,
 * the type ReportRepositoryProvider yields. That SessionManager is the input most of the
 * repository and interceptor providers in this package take. Each get() resolves the store from
 * the held upstream provider and then calls the static provideSession.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.repository.SessionManager;
import storage.DiskDataStore;

public final class SessionProvider implements InstanceProvider<SessionManager> {
    private final AppModule module;

    private final InstanceProvider<DiskDataStore> storeProvider;

    public SessionProvider(AppModule module, InstanceProvider<DiskDataStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public SessionManager get() {
        return provideSession(module, storeProvider.get());
    }

    public static SessionProvider create(AppModule module, InstanceProvider<DiskDataStore> storeProvider) {
        return new SessionProvider(module, storeProvider);
    }

    public static SessionManager provideSession(AppModule instance, DiskDataStore store) {
        // A null session manager throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideSessionManager(store), "Cannot return null from a non-@Nullable @Provides method");
    }
}
