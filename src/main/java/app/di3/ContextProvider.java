/*
 * Supplies the app Context from AppModule's provideAppContext. It comes either as an
 * InstanceProvider, the form that the Context-taking providers in this package accept, or through
 * the static provideContext.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class ContextProvider implements InstanceProvider<Context> {
    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext(module);
    }

    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(AppModule instance) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
