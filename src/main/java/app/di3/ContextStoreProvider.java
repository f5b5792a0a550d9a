/*
 * Supplies a UriFileHelper built by AppModule's provideFileManager from a Context. The provider
 * object holds the module and an upstream Context provider. Each get() first asks that provider
 * for a Context and then passes both to the static provideContextStore.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;
import app.repository.UriFileHelper;

public final class ContextStoreProvider implements InstanceProvider<UriFileHelper> {
    private final AppModule module;

    private final InstanceProvider<Context> contextProvider;

    public ContextStoreProvider(AppModule module, InstanceProvider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UriFileHelper get() {
        // No result is cached in this class, so every call fetches the Context again and calls
        // into the module again.
        return provideContextStore(module, contextProvider.get());
    }

    public static ContextStoreProvider create(AppModule module, InstanceProvider<Context> contextProvider) {
        return new ContextStoreProvider(module, contextProvider);
    }

    public static UriFileHelper provideContextStore(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideFileManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
