/*
 * Supplies a LoadingIndicator from AppModule's provideConnectivityHelper, which takes no
 * arguments, through the static provideRepository.
 */
package app.di3;

import dagger.internal.Preconditions;
import ui.dialog.LoadingIndicator;
import injection.InstanceProvider;

public final class LoadingIndicatorProvider implements InstanceProvider<LoadingIndicator> {
    public static LoadingIndicator provideRepository(AppModule instance) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideConnectivityHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public LoadingIndicatorProvider() {
    }
}
