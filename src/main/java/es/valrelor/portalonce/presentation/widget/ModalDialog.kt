/*
 * Builds and shows AlertDialogs for messages, confirmations, a link and storage-permission
 * prompts. Each method creates a new dialog, shows it right away and returns nothing, so callers
 * react only through the listeners or lambdas they pass in. Most methods wrap the context with
 * R.style.ModalDialog; the two storage-permission dialogs use the plain context. The class keeps
 * no state. The three titled dialogs that cannot be cancelled move accessibility focus to their
 * title once shown.
 */
package es.valrelor.portalonce.presentation.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import es.valrelor.portalonce.R

class ModalDialog {

    /**
     * When isCancelable is false, back and taps outside are ignored, so the accept button is the
     * only way to close the dialog.
     */
    fun showPositiveDialog(context: Context, message: String, onClickListener: DialogInterface.OnClickListener, isCancelable: Boolean) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.ModalDialog))
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.accept), onClickListener)
            .apply { setCancelable(isCancelable) }
            .create()
            .show()
    }

    /**
     * With the defaults, the dialog is cancelable and onClickOutside does nothing. Pressing accept
     * dismisses the dialog without a cancel, so in cancelable mode onClickOutside does not run.
     */
    fun showDismissableDialog(context: Context, message: String, onClickListener: DialogInterface.OnClickListener, isCancelable: Boolean = true, onClickOutside: () -> Unit = {}) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.ModalDialog))
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.accept), onClickListener)
            .apply { setCancelable(isCancelable) }
            .apply {
                // A dialog that can't be cancelled calls onClickOutside when dismissed; a
                // cancelable one calls it when closed without accepting.
                if (!isCancelable) {
                    setOnDismissListener { onClickOutside() }
                } else {
                    setOnCancelListener { onClickOutside() }
                }
            }
            .create()
            .show()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons. When onCancel is
     * null, there is no negative button and accept is the only way out.
     */
    fun showAlertDialog(context: Context, message: String, title: String, acceptTextId: Int = R.string.accept, cancelTextId: Int = R.string.cancel, clickAccept: () -> Unit, onCancel: (() -> Unit)? = null) {
        val alert = AlertDialog.Builder(ContextThemeWrapper(context, R.style.ModalDialog))
            .setTitle(title)
            .setMessage(message)
            .setTitle(title)
            .setPositiveButton(context.getString(acceptTextId)) { _, _ ->
                clickAccept()
            }.apply {
                // The negative button is added only when onCancel is given, and cancelTextId is
                // used only in that case.
                onCancel?.let {
                    setNegativeButton(context.getString(cancelTextId)) { _, _ ->
                        onCancel()
                    }
                }
            }
            .setCancelable(false)
            .create()
        // The title view exists only once the dialog is shown, so focus is moved from the show
        // listener.
        alert.setOnShowListener { focusAlertTitleOnShowDialog(alert, it) }
        alert.show()
    }

    fun showMessage(context: Context, message: String) {
        // The empty listener makes accept simply close the dialog. The dialog is cancelable, and
        // closing it without accepting runs nothing.
        showDismissableDialog(context, message, { _: DialogInterface, _: Int -> })
    }

    /**
     * Accept opens url with ACTION_VIEW. Because the dialog cannot be cancelled, accept is the
     * only way to close it.
     */
    fun showUrlDialog(context: Context, message: String, url: String) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.ModalDialog))
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.accept)) { _: DialogInterface, _: Int ->
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                ContextCompat.startActivity(context, browserIntent, null)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Cancel has an empty handler, so it only closes the dialog. clickAccept runs only for the
     * settings button.
     */
    fun showStoragePermissionDialog(context: Context, clickAccept: () -> Unit) {
        val alert = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.warning_title))
            .setMessage(context.getString(R.string.text_storage_permission))
            .setPositiveButton(context.getString(R.string.button_go_settings)) { _, _ ->
                clickAccept()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
            }
            .setCancelable(false)
            .create()
        alert.setOnShowListener { focusAlertTitleAfterShow(alert, it) }
        alert.show()
    }

    fun showReadStoragePermissionDialog(context: Context, clickAccept: () -> Unit) {
        // On API level 33 and up, a different message string is shown, with the images wording.
        val message = if (Build.VERSION.SDK_INT >= 33) {
            context.getString(R.string.text_read_storage_images_permission)
        } else {
            context.getString(R.string.text_read_storage_permission)
        }

        val alert = AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.warning_title))
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.button_go_settings)) { _, _ ->
                clickAccept()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
            }
            .setCancelable(false)
            .create()
        alert.setOnShowListener { focusAlertTitleOnShow(alert, it) }
        alert.show()
    }

    /**
     * The defaults are accept and cancel labels with a cancelable dialog. Each listener receives
     * the button that was pressed.
     */
    fun showDialogWithButtons(context: Context, message: String, onClickListenerPositive: DialogInterface.OnClickListener,
                              onClickListenerNegative: DialogInterface.OnClickListener,
                              positiveMessage: String = context.getString(R.string.accept),
                              negativeMessage: String = context.getString(R.string.cancel),
                              isCancelable: Boolean = true,
                              title: String? = null) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.ModalDialog))
            .setMessage(message)
            .setPositiveButton(positiveMessage, onClickListenerPositive)
            .setMessage(message)
            .setNegativeButton(negativeMessage, onClickListenerNegative)
            .apply {
                // A null title leaves the dialog with no title area.
                if(title != null)
                    setTitle(title)
            }
            .apply { setCancelable(isCancelable) }
            .create()
            .show()
    }

    /**
     * Requests accessibility focus on the AlertDialog title view so a screen reader announces it
     * first. If there is no such view, nothing happens.
     */
    private fun focusAlertTitleOnShow(alertDialog: AlertDialog, dialogInterface: DialogInterface) {
        alertDialog.findViewById<TextView>(R.id.alertTitle)?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun focusAlertTitleAfterShow(alertDialog: AlertDialog, dialogInterface: DialogInterface) {
        alertDialog.findViewById<TextView>(R.id.alertTitle)?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    private fun focusAlertTitleOnShowDialog(alertDialog: AlertDialog, dialogInterface: DialogInterface) {
        alertDialog.findViewById<TextView>(R.id.alertTitle)?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Works like showPositiveDialog but adds a title, and the dialog is cancelable by default.
     */
    fun showTitledDialog(context: Context, title: String, message: String, onClickListener: DialogInterface.OnClickListener, isCancelable: Boolean = true) {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.ModalDialog))
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.accept), onClickListener)
            .apply { setCancelable(isCancelable) }
            .create()
            .show()
    }
}
