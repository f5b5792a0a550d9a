package app.di3;

import checks.NotNullChecks;
import injection.InstanceProvider;
import app.tracking.Tracker2;

public final class ServiceClientProvider implements InstanceProvider<Tracker2> {
    private final AppModule module;

    public ServiceClientProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Tracker2 get() {
        return provideServiceClient(module);
    }

    public static ServiceClientProvider create(AppModule module) {
        return new ServiceClientProvider(module);
    }

    public static Tracker2 provideServiceClient(AppModule instance) {
        return NotNullChecks.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
