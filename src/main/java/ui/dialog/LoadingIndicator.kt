package ui.dialog

import android.content.Context

/**
 * Indicador de carga que bloquea la pantalla mientras dura una operación; las pantallas lo reciben
 * por inyección.
 */
interface LoadingIndicator {
    /** Muestra el indicador sobre la pantalla de [context]. */
    fun showLoading(context: Context)

    /** Oculta el indicador si se está mostrando. */
    fun dismiss()
}
