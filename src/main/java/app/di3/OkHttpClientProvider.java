/*
 * Supplies the OkHttpClient returned by a no-argument NetworkModule method. The provider object's
 * get() forwards the held module to the static provideOkHttpClient.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements InstanceProvider<OkHttpClient> {
    private final NetworkModule module;

    public OkHttpClientProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(module);
    }

    public static OkHttpClientProvider create(NetworkModule module) {
        return new OkHttpClientProvider(module);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
        // A null client throws a NullPointerException before it can reach callers.
        return Preconditions.checkNotNull(instance.provideUnsafeOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
