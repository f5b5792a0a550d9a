/*
 * Obtains BiometricUtils from AppModule's provideContextWrapper for a given Context, through one
 * static method.
 */
package app.di3;

import android.content.Context;

import app.biometric.BiometricUtils;
import dagger.internal.Preconditions;
import injection.InstanceProvider;

public final class BiometricUtilsProvider implements InstanceProvider<BiometricUtils> {
    public static BiometricUtils provideBiometricUtils(AppModule instance, Context context) {
        // A null from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(instance.provideContextWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public BiometricUtilsProvider() {
    }
}
