package app.di3;

import checks.NotNullChecks;
import ui.dialog.LoadingIndicator;
import injection.InstanceProvider;

public final class LoadingIndicatorProvider implements InstanceProvider<LoadingIndicator> {
    public static LoadingIndicator provideRepository(AppModule instance) {
        return NotNullChecks.checkNotNull(instance.provideConnectivityHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public LoadingIndicatorProvider() {
    }
}
