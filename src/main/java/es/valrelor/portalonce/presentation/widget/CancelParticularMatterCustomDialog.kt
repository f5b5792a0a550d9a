/*
 * A confirmation dialog on top of BaseDialogHelper that uses the dialog_cancel_paticular_matter
 * layout. Callers fill the lazily looked-up text and layout views themselves. The accept and
 * cancel buttons each run an optional callback and then close the dialog. create() must run before
 * any button is tapped, because dismissing uses the lateinit dialog that create() assigns.
 */
package es.valrelor.portalonce.presentation.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R

class CancelParticularMatterCustomDialog(context: Context) : BaseDialogHelper(context) {

    /**
     * Each lookup runs once, on first access, and inflates dialogView if that has not happened
     * yet.
     */
    val textDatesCancelParticularMatter: AppCompatTextView by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.textDatesCancelParticularMatter)
    }
    val textInfoParticularMatter: AppCompatTextView by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.textInfoParticularMatter)
    }
    val infoSelected: ConstraintLayout by lazy {
        dialogView.findViewById<ConstraintLayout>(R.id.infoSelected)
    }

    override fun getLayoutId() = R.layout.dialog_cancel_paticular_matter

    val acceptButton: TextView by lazy {
        dialogView.findViewById<TextView>(R.id.acceptButtonDialog)
    }

    val cancelButton: TextView by lazy {
        dialogView.findViewById<TextView>(R.id.cancelButtonDialog)
    }

    fun setAcceptListener(listener: (() -> Unit)?) {
        bindClick(acceptButton, listener)
    }

    fun setCancelListener(listener: (() -> Unit)?) {
        bindClick(cancelButton, listener)
    }

    /**
     * Runs the listener first, then dismisses; a null listener only dismisses. Setting a listener
     * again replaces the previous click handler. A tap before create() throws
     * UninitializedPropertyAccessException.
     */
    private fun bindClick(button: View, listener: (() -> Unit)?) {
        button.setOnClickListener {
            listener?.invoke()
            dialog.dismiss()
        }
    }

}
