/*
 * Callbacks the excess hours presenter uses to mark empty fields and close the form.
 */
package es.valrelor.portalonce.presentation.excesshoursrequest

import es.valrelor.portalonce.presentation.common.BaseView

interface ExcessHoursRequestView : BaseView {
    fun showEmptyDateError()
    fun showEmptyHourError()
    fun closeOnSuccess()
}
