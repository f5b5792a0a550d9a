/*
 * Fetches a pay sheet typed as PaySheetModel, not the plain DomainModel most interactors here
 * return. The five values from setParameters are packed positionally into a PaySheetQuery, and any
 * value never set stays an empty string.
 */
package app.interactors

import app.domain.repository.PaySheetApi
import app.domain.request.PaySheetQuery
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.PaySheetModel

class GetPaySheet(private val repository: PaySheetApi) : Interactor() {

    private var year = ""
    private var month = ""
    private var order = ""
    private var paySheetType = ""
    private var place = ""

    override suspend fun run(): PaySheetModel {
        // The argument order here must follow the PaySheetQuery constructor's positional
        // parameters.
        val request = PaySheetQuery(year, month, order, paySheetType, place)
        return repository.getPaySheet(request)
    }

    fun setParameters(
        year: String,
        month: String,
        order: String,
        paySheetType: String,
        place: String
    ) {
        this.year = year
        this.month = month
        this.order = order
        this.paySheetType = paySheetType
        this.place = place
    }
}
