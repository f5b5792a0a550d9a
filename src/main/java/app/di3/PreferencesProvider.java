/*
 * Supplies the PreferencesHelper that AppModule's providePreferencesHelper builds from a Context;
 * this is the type PreferenceStoreProvider takes as its second input. Each get() asks the held
 * Context provider for a Context and then calls the static providePreferences. Nothing is cached
 * in this class.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.crypto2.PreferencesHelper;

public final class PreferencesProvider implements InstanceProvider<PreferencesHelper> {
    private final AppModule module;

    private final InstanceProvider<Context> contextProvider;

    public PreferencesProvider(AppModule module, InstanceProvider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesHelper get() {
        return providePreferences(module, contextProvider.get());
    }

    public static PreferencesProvider create(AppModule module, InstanceProvider<Context> contextProvider) {
        return new PreferencesProvider(module, contextProvider);
    }

    public static PreferencesHelper providePreferences(AppModule instance, Context context) {
        // A null helper throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.providePreferencesHelper(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
