/*
 * Supplies the Navigator from AppModule's provideAppNavigator. It comes either as a provider
 * object, whose get() passes the held module to the static provideReportService, or through that
 * static call directly.
 */
package app.di3;

import dagger.internal.Preconditions;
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
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideAppNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
