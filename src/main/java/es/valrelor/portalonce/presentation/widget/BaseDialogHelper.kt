package es.valrelor.portalonce.presentation.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Base dialog helper to create [AlertDialog]s
 */
abstract class BaseDialogHelper(context: Context) {

    /**
     * Lazy so getLayoutId, defined by the subclass, is only called after construction finishes.
     */
    protected val dialogView: View by lazy { LayoutInflater.from(context).inflate(getLayoutId(), null) }

    /**
     * Reading dialogView here inflates the layout during base initialization.
     */
    private val builder = AlertDialog.Builder(context).setView(dialogView)

    open lateinit var dialog: AlertDialog

    protected abstract fun getLayoutId(): Int

    /**
     * Finally creates the dialog
     */
    open fun create(): AlertDialog {
        // Must run before any click handler uses dialog, or the lateinit access throws.
        dialog = builder.setCancelable(isCancelable()).create()
        if (isTransparentBackground())
            // A transparent window lets the custom layout's own shape show, without the default
            // frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Determines if the dialog is cancelable or not
     */
    open fun isCancelable() = cancelable

    /**
     * Determines if the background is transparent or not
     */
    open fun isTransparentBackground() = transparentBackground

    /**
     * Defaults: not cancelable, transparent background; subclasses can change them by overriding
     * the open getters.
     */
    private var cancelable = false
    private var transparentBackground = true
}
