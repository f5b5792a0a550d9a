/*
 * Supplies the AndroidKeyStoreHelper that AppModule's provideAndroidKeyStore builds from a Context
 * and a PreferencesHelper. PreferencesProvider yields the PreferencesHelper type that this class
 * takes. LocalStoreProvider takes the AndroidKeyStoreHelper type that this class yields. Each
 * get() resolves the Context first and then the PreferencesHelper from the held upstream
 * providers, and passes both to the static providePreferenceStore. No result is kept in this
 * class.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.crypto2.AndroidKeyStoreHelper;
import app.crypto2.PreferencesHelper;

public final class PreferenceStoreProvider implements InstanceProvider<AndroidKeyStoreHelper> {
    private final AppModule module;

    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<PreferencesHelper> preferencesProvider;

    public PreferenceStoreProvider(AppModule module, InstanceProvider<Context> contextProvider,
                                   InstanceProvider<PreferencesHelper> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AndroidKeyStoreHelper get() {
        // Both upstream providers are queried again on every call, so any reuse of instances has
        // to come from them or from the module.
        return providePreferenceStore(module, contextProvider.get(), preferencesProvider.get());
    }

    public static PreferenceStoreProvider create(AppModule module, InstanceProvider<Context> contextProvider,
                                                 InstanceProvider<PreferencesHelper> preferencesProvider) {
        return new PreferenceStoreProvider(module, contextProvider, preferencesProvider);
    }

    public static AndroidKeyStoreHelper providePreferenceStore(AppModule instance, Context context,
                                                               PreferencesHelper pref) {
        // A null from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAndroidKeyStore(context, pref), "Cannot return null from a non-@Nullable @Provides method");
    }
}
