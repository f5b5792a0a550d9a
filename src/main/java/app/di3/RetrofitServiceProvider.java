/*
 * Supplies the LaborPortalApi client that NetworkModule's provideApiService creates from a
 * Retrofit instance. This is the LaborPortalApi type that repository providers here, such as
 * CvApiProvider and PaySheetApiProvider, take. Each get() pulls a Retrofit from the held upstream
 * provider and calls the static provideRetrofitService, caching nothing.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.api.service.LaborPortalApi;
import retrofit2.Retrofit;

public final class RetrofitServiceProvider implements InstanceProvider<LaborPortalApi> {
    private final NetworkModule module;

    private final InstanceProvider<Retrofit> retrofitProvider;

    public RetrofitServiceProvider(NetworkModule module, InstanceProvider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LaborPortalApi get() {
        return provideRetrofitService(module, retrofitProvider.get());
    }

    public static RetrofitServiceProvider create(NetworkModule module,
                                         InstanceProvider<Retrofit> retrofitProvider) {
        return new RetrofitServiceProvider(module, retrofitProvider);
    }

    public static LaborPortalApi provideRetrofitService(NetworkModule instance, Retrofit retrofit) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
