/*
 * Supplies the Application held by AppModule. Callers can use a provider object, whose get()
 * delegates to the static provideApplication with the held module, or call that static method
 * directly.
 */
package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ApplicationProvider implements InstanceProvider<Application> {
    private final AppModule module;

    public ApplicationProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return provideApplication(module);
    }

    public static ApplicationProvider create(AppModule module) {
        return new ApplicationProvider(module);
    }

    public static Application provideApplication(AppModule instance) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
