/*
 * Supplies the ModalDialog from AppModule's provideModalDialog. It is available either through a
 * provider object, whose get() calls the static provideModalDialog with the held module, or by
 * calling that static method directly.
 */
package app.di3;

import dagger.internal.Preconditions;
import es.valrelor.portalonce.presentation.widget.ModalDialog;
import injection.InstanceProvider;

public final class ModalDialogProvider implements InstanceProvider<ModalDialog> {
    private final AppModule module;

    public ModalDialogProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public ModalDialog get() {
        return provideModalDialog(module);
    }

    public static ModalDialogProvider create(AppModule module) {
        return new ModalDialogProvider(module);
    }

    public static ModalDialog provideModalDialog(AppModule instance) {
        // A null throws a NullPointerException rather than being returned.
        return Preconditions.checkNotNull(instance.provideModalDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
