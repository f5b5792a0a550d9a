/*
 * Supplies the EncryptData built by AppModule's provideEncryptData from an AndroidKeyStoreHelper.
 * Its get() pulls that helper from the held upstream InstanceProvider of AndroidKeyStoreHelper,
 * the type PreferenceStoreProvider implements, and hands both to the static provideLocalStore. The
 * EncryptData it returns is the type ReportRepositoryProvider takes as its settings input.
 */
package app.di3;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import encryption.EncryptData;
import app.crypto2.AndroidKeyStoreHelper;

public final class LocalStoreProvider implements InstanceProvider<EncryptData> {
    private final AppModule module;

    private final InstanceProvider<AndroidKeyStoreHelper> storeProvider;

    public LocalStoreProvider(AppModule module, InstanceProvider<AndroidKeyStoreHelper> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public EncryptData get() {
        return provideLocalStore(module, storeProvider.get());
    }

    public static LocalStoreProvider create(AppModule module, InstanceProvider<AndroidKeyStoreHelper> storeProvider) {
        return new LocalStoreProvider(module, storeProvider);
    }

    public static EncryptData provideLocalStore(AppModule instance, AndroidKeyStoreHelper androidKeyStoreHelper) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideEncryptData(androidKeyStoreHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
