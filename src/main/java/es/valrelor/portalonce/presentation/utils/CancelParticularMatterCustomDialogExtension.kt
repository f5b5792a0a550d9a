/*
 * Builds and shows a confirmation dialog for cancelling a particular matter, filling its texts
 * from the item model and running the caller's callback only when the user accepts. Each call
 * builds a fresh dialog and keeps the shown one in a file-private field that later calls
 * overwrite.
 */
package es.valrelor.portalonce.presentation.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import es.valrelor.portalonce.domain.model.CancelParticularMatterItemModel
import es.valrelor.portalonce.presentation.widget.CancelParticularMatterCustomDialog

private lateinit var customDialog: AlertDialog
fun Activity.getDialogCancelParticularMatter(particularMatterItemModel: CancelParticularMatterItemModel, clickListener : () -> Unit){
    val customAlertDialog = CancelParticularMatterCustomDialog(this)
    customAlertDialog.textDatesCancelParticularMatter.text = particularMatterItemModel.dateRange
    customAlertDialog.textInfoParticularMatter.text = particularMatterItemModel.codeAndType
    // Spoken description for accessibility services, combining start date, end date and code.
    customAlertDialog.infoSelected.contentDescription = "Fecha Inicio: ${particularMatterItemModel.dateStart} - Fecha Hasta: ${particularMatterItemModel.dateEnd} ;  ID solicitud: ${particularMatterItemModel.codeAndType}"

    customAlertDialog.setAcceptListener {
        clickListener.invoke()
    }
    customAlertDialog.setCancelListener {
        // do nothing
    }

    customDialog = customAlertDialog.create()
    customDialog.show()
}
