/*
 * Supplies the DiskDataStore that AppModule's provideEncryptedPreferences builds from three
 * inputs. These are an EncryptData (the type LocalStoreProvider yields), a Context, and an
 * IPortalSharedPreferencesEncrypted (the type SettingsProvider yields). The DiskDataStore it
 * returns is the type SessionProvider consumes. The provider object holds one upstream provider
 * per input and resolves all three on every get(), in the order settings, context, cache.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import storage.DiskDataStore;
import storage.IPortalSharedPreferencesEncrypted;
import encryption.EncryptData;

public final class ReportRepositoryProvider implements InstanceProvider<DiskDataStore> {
    private final AppModule module;

    private final InstanceProvider<EncryptData> settingsProvider;
    private final InstanceProvider<IPortalSharedPreferencesEncrypted> cacheProvider;
    private final InstanceProvider<Context> contextProvider;

    /**
     * The Context provider is the third argument and the cache provider the fourth, which differs
     * from the field order. Because their types differ, swapping them is a compile error.
     */
    public ReportRepositoryProvider(AppModule module, InstanceProvider<EncryptData> settingsProvider, InstanceProvider<Context> contextEncryptedPreferencesProvider, InstanceProvider<IPortalSharedPreferencesEncrypted> cacheProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextEncryptedPreferencesProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public DiskDataStore get() {
        return provideReportRepository(module, settingsProvider.get(), contextProvider.get(), cacheProvider.get());
    }

    public static ReportRepositoryProvider create(AppModule module, InstanceProvider<EncryptData> settingsProvider,
                                                  InstanceProvider<Context> contextEncryptedPreferencesProvider, InstanceProvider<IPortalSharedPreferencesEncrypted> cacheProvider) {
        return new ReportRepositoryProvider(module, settingsProvider, contextEncryptedPreferencesProvider, cacheProvider);
    }

    public static DiskDataStore provideReportRepository(AppModule instance, EncryptData settings, Context settingsContext, IPortalSharedPreferencesEncrypted cache) {
        // A null store throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideEncryptedPreferences(settings, settingsContext, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
