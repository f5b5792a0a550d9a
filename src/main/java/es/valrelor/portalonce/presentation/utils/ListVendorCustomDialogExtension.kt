/*
 * Shows a dialog listing three groups of holiday ranges, each in its own vertical RecyclerView
 * backed by a HolidayRangeAdapter, and runs the caller's callback only on accept. The built dialog
 * is kept in a file-private field that each call overwrites.
 */
package es.valrelor.portalonce.presentation.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.presentation.holidays.HolidayRangeAdapter
import es.valrelor.portalonce.presentation.widget.ListHolidaysCustomDialog

private lateinit var customDialog: AlertDialog
fun Activity.getDialogConfirmHolidays(title: String, firstOption: ArrayList<Any>,
                                          secondOption: ArrayList<Any>, thirdOption: ArrayList<Any>,
                                          clickListener: () -> Unit,) {
    val customAlertDialog = ListHolidaysCustomDialog(this)
    customAlertDialog.tvTitleDialog.text = title

    // Each list gets its own layout manager, because one LinearLayoutManager cannot be attached to
    // more than one RecyclerView.
    customAlertDialog.rvFirstOption.layoutManager = LinearLayoutManager(this.parent)
    customAlertDialog.rvSecondOption.layoutManager = LinearLayoutManager(this.parent)
    customAlertDialog.rvThirdOption.layoutManager = LinearLayoutManager(this.parent)

    // Inicializar los adaptadores con las listas recibidas
    val adapterFirst = HolidayRangeAdapter(firstOption)
    val adapterSecond = HolidayRangeAdapter(secondOption)
    val adapterThird = HolidayRangeAdapter(thirdOption)

    // Configurar los adaptadores en los RecyclerViews
    customAlertDialog.rvFirstOption.adapter = adapterFirst
    customAlertDialog.rvSecondOption.adapter = adapterSecond
    customAlertDialog.rvThirdOption.adapter = adapterThird

    customAlertDialog.setAcceptClickListener {
        clickListener.invoke()
    }
    // Cancel registers an empty callback, so only accept reaches the caller.
    customAlertDialog.setCancelClickListener {
        // do nothing
    }

    customDialog = customAlertDialog.create()
    customDialog.show()
}
