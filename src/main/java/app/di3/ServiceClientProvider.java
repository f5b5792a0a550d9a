/*
 * Supplies the AppTracker returned by AppModule's provideNavigator; this is the type
 * ShowIncidentsPresenterFactory and SelvoTiaPresenterFactory take. The provider object's get()
 * forwards the held module to the static provideServiceClient.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.tracking.AppTracker;

public final class ServiceClientProvider implements InstanceProvider<AppTracker> {
    private final AppModule module;

    public ServiceClientProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public AppTracker get() {
        return provideServiceClient(module);
    }

    public static ServiceClientProvider create(AppModule module) {
        return new ServiceClientProvider(module);
    }

    public static AppTracker provideServiceClient(AppModule instance) {
        // A null tracker throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
