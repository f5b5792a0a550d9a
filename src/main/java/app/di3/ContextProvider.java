package app.di3;

import android.content.Context;

import checks.NotNullChecks;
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
        return NotNullChecks.checkNotNull(instance.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
