package app.di3;

import checks.NotNullChecks;
import injection.InstanceProvider;
import app.navigation.Navigator;

public final class ReportServiceProvider implements InstanceProvider<Navigator> {
    private final AppModule module;

    public ReportServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Navigator get() {
        return provideReportService(module);
    }

    public static ReportServiceProvider create(AppModule module) {
        return new ReportServiceProvider(module);
    }

    public static Navigator provideReportService(AppModule instance) {
        return NotNullChecks.checkNotNull(instance.provideDateProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
