/*
 * Shows a non-cancelable, transparent ProgressDialog holding a tinted indeterminate ProgressBar
 * while work runs. The dialog is built lazily on the first showLoading call and then reused, so it
 * stays bound to the first context passed in. dismiss only hides the dialog and keeps it for
 * reuse.
 */
package ui.dialog

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R

/**
 * Representa un indicador de carga que muestra un spinner (barra de progreso) sobre un diálogo. Este componente
 * se utiliza para bloquear la interacción del usuario durante operaciones que pueden tardar.
 */
class LoadingSpinner : LoadingIndicator {
    /** Barra de progreso dentro del diálogo. */
    private lateinit var progressBar: ProgressBar
    /** Diálogo modal que muestra la animación de carga. */
    private var dialog: ProgressDialog? = null

    /** Configura la barra de progreso y su diálogo contenedor. */
    private fun createSpinner(context: Context) {
        dialog = ProgressDialog(context).apply {
            setIndeterminate(true)
        }

        // Back presses cannot close the dialog; only dismiss does.
        dialog?.apply {
            setCancelable(false)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        progressBar = ProgressBar(context).apply {
            id = R.id.spinnerProgress
        }
        progressBar.run {
            isIndeterminate = true
            indeterminateDrawable.setColorFilter(ContextColorCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            setBackgroundResource(android.R.color.transparent)
        }
    }

    /** Muestra la barra de progreso en el diálogo modal. */
    override fun showLoading(context: Context) {
        if (dialog == null) {
            createSpinner(context)
        }
        // The isShowing check keeps repeated calls from showing the dialog twice or repeating the
        // announcement.
        if (dialog?.isShowing == false) {
            dialog?.show()
            // setContentView runs after show, replacing the layout the dialog built when shown
            // with the bare spinner.
            dialog?.setContentView(progressBar)
            // Tells accessibility services that loading has started, using the loading string.
            progressBar.announceForAccessibility(context.getText(R.string.loading))
        }
    }

    /** Oculta la barra de progreso cerrando el diálogo. */
    override fun dismiss() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }
}
