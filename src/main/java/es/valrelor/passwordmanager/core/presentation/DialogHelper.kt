/*
 * Builds and shows modal alert dialogs, styled by wrapping the caller's context in the ModalDialog
 * theme. One variant has a single accept button, and the other has positive and negative buttons
 * with labels and cancelability that can be overridden. Each call creates a new builder and shows
 * the dialog at once, so no state is kept between calls. Button presses go only to the listeners
 * the caller passes in.
 */
package es.valrelor.passwordmanager.core.presentation

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import es.valrelor.passwordmanager.R.string as StringResources
import es.valrelor.passwordmanager.R.style as StyleResources

class DialogHelper {

    fun showAlertDialog(context: Context, message: String, onClickListener: DialogInterface.OnClickListener) {
        // The ContextThemeWrapper applies the ModalDialog style to this dialog without changing
        // the theme of the context passed in.
        val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, StyleResources.ModalDialog))
        builder.setMessage(message)
            .setPositiveButton(context.getString(StringResources.passmanager_accept), onClickListener)
        builder.create().show()
    }

    /**
     * The default button labels are resolved from the given context's string resources each time
     * the function is called.
     */
    fun showMessage(
        context: Context,
        message: String,
        onClickListenerPositive: DialogInterface.OnClickListener,
        onClickListenerNegative: DialogInterface.OnClickListener,
        positiveMessage: String = context.getString(StringResources.passmanager_accept),
        negativeMessage: String = context.getString(StringResources.passmanager_cancel),
        isCancelable: Boolean = true
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, StyleResources.ModalDialog))
        builder.setMessage(message).setPositiveButton(positiveMessage, onClickListenerPositive)
        builder.setMessage(message).setNegativeButton(negativeMessage, onClickListenerNegative)
        // With isCancelable false, a back press or a touch outside does not dismiss the dialog, so
        // the user must press one of the two buttons.
        builder.setCancelable(isCancelable)
        builder.create().show()
    }
}
