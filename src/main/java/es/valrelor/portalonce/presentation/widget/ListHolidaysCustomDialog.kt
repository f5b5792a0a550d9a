/*
 * A dialog on BaseDialogHelper that uses a layout with three recycler lists, a title and accept
 * and cancel buttons. Each view is looked up in dialogView the first time it is used. Both buttons
 * run an optional callback and then dismiss the dialog.
 */
package es.valrelor.portalonce.presentation.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R

class ListHolidaysCustomDialog(context: Context) : BaseDialogHelper(context) {
    override fun getLayoutId() = R.layout.dialog_holidays_vendor_list
    /**
     * The lazy lookup means dialogView is only read when the property is first accessed.
     */
    val rvFirstOption: RecyclerView by lazy { dialogView.findViewById(R.id.rvFirstOption) }
    val rvSecondOption: RecyclerView by lazy { dialogView.findViewById(R.id.rvSecondOption) }
    val rvThirdOption: RecyclerView by lazy { dialogView.findViewById(R.id.rvThirdOption) }
    val tvTitleDialog: AppCompatTextView by lazy { dialogView.findViewById(R.id.tvTitleDialog) }
    val acceptButton: TextView by lazy { dialogView.findViewById(R.id.acceptButtonDialog) }
    val cancelButton: TextView by lazy { dialogView.findViewById(R.id.cancelButtonDialog) }

    /**
     * The callback runs before the dialog is dismissed. With a null callback, a click only
     * dismisses the dialog.
     */
    private fun setDismissingClickListener(view: View, onClick: (() -> Unit)?) {
        view.setOnClickListener {
            onClick?.invoke()
            dialog.dismiss()
        }
    }

    fun setAcceptClickListener(onClick: (() -> Unit)?) {
        setDismissingClickListener(acceptButton, onClick)
    }

    fun setCancelClickListener(onClick: (() -> Unit)?) {
        setDismissingClickListener(cancelButton, onClick)
    }

}
