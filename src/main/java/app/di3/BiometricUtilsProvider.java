package app.di3;

import android.content.Context;

import biometric.BiometricUtils;
import checks.NotNullChecks;
import injection.InstanceProvider;

public final class BiometricUtilsProvider implements InstanceProvider<BiometricUtils> {
    public static BiometricUtils provideBiometricUtils(AppModule instance, Context context) {
        return NotNullChecks.checkNotNull(instance.provideContextWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public BiometricUtilsProvider() {
    }
}
