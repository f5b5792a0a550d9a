/*
 * Supplies the AuthorizationInterceptor that NetworkModule's provideAddTokenInterceptor builds
 * from a SessionManager and a Context; it is shaped like NetworkClientProvider but yields a
 * different interceptor. The provider object holds the module plus a session provider and a
 * context provider. Each get() resolves the session first and then the context, as Java evaluates
 * arguments left to right, and passes them to the static provideStorageClient. No result is cached
 * in this class.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.http.interceptors.AuthorizationInterceptor;
import app.repository.SessionManager;

public final class StorageClientProvider implements InstanceProvider<AuthorizationInterceptor> {
    private final NetworkModule module;

    private final InstanceProvider<SessionManager> sessionProvider;
    private final InstanceProvider<Context> contextProvider;

    public StorageClientProvider(NetworkModule module, InstanceProvider<SessionManager> sessionProvider,
                                 InstanceProvider<Context> contextProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthorizationInterceptor get() {
        return provideStorageClient(module, sessionProvider.get(), contextProvider.get());
    }

    public static StorageClientProvider create(NetworkModule module, InstanceProvider<SessionManager> sessionProvider,
                                          InstanceProvider<Context> contextProvider) {
        return new StorageClientProvider(module, sessionProvider,
                contextProvider);
    }

    public static AuthorizationInterceptor provideStorageClient(NetworkModule instance,
                                                                SessionManager session, Context context) {
        // A null interceptor throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAddTokenInterceptor(session, context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
