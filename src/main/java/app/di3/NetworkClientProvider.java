/*
 * Supplies the ApiHeadersInterceptor that NetworkModule's provideAddCookiesInterceptor makes from
 * a SessionManager and a Context. The provider object keeps the module and two upstream providers.
 * Each get() resolves the session first and the context second, because Java evaluates arguments
 * left to right, and then calls the static provideNetworkClient. Nothing is cached here, so every
 * call queries both upstream providers and the module again.
 */
package app.di3;

import app.http.interceptors.ApiHeadersInterceptor;
import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.repository.SessionManager;

public final class NetworkClientProvider implements InstanceProvider<ApiHeadersInterceptor> {
    private final NetworkModule module;

    private final InstanceProvider<SessionManager> sessionProvider;
    private final InstanceProvider<Context> contextProvider;

    public NetworkClientProvider(NetworkModule module, InstanceProvider<SessionManager> sessionProvider,
                                 InstanceProvider<Context> contextProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ApiHeadersInterceptor get() {
        return provideNetworkClient(module, sessionProvider.get(), contextProvider.get());
    }

    public static NetworkClientProvider create(NetworkModule module,
                                               InstanceProvider<SessionManager> sessionProvider, InstanceProvider<Context> contexProvider) {
        return new NetworkClientProvider(module, sessionProvider, contexProvider);
    }

    public static ApiHeadersInterceptor provideNetworkClient(NetworkModule instance, SessionManager session,
                                                             Context contextSession) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAddCookiesInterceptor(session, contextSession), "Cannot return null from a non-@Nullable @Provides method");
    }
}
