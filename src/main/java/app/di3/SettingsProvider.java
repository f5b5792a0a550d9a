/*
 * Supplies the IPortalSharedPreferencesEncrypted from AppModule's
 * provideSharedPreferencesEncrypted, which takes no arguments. ReportRepositoryProvider takes this
 * type as its cache input. The provider's get() forwards the held module to the static
 * provideSettings.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import storage.IPortalSharedPreferencesEncrypted;

public final class SettingsProvider implements InstanceProvider<IPortalSharedPreferencesEncrypted> {
    private final AppModule module;

    public SettingsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public IPortalSharedPreferencesEncrypted get() {
        return provideSettings(module);
    }

    public static SettingsProvider create(AppModule module) {
        return new SettingsProvider(module);
    }

    public static IPortalSharedPreferencesEncrypted provideSettings(AppModule instance) {
        // A null throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSharedPreferencesEncrypted(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
