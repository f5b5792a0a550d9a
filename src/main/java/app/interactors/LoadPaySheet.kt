/*
 * Fetches a pay sheet annex for a set of filters. setPaySheetFilters stores year, month, order,
 * type and place, and run packs them into a PaySheetQuery for getPaySheetAnexoIc. Its run returns
 * PaySheetAnexoICModel rather than DomainModel.
 */
package app.interactors

import app.domain.repository.PaySheetApi
import app.domain.request.PaySheetQuery
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.PaySheetAnexoICModel

class LoadPaySheet(
    private val repository: PaySheetApi
) : Interactor() {

    /**
     * All five filters start empty and are replaced only together, so a run before
     * setPaySheetFilters sends an all-empty query.
     */
    private var year: String = ""
    private var month: String = ""
    private var order: String = ""
    private var paySheetType: String = ""
    private var place: String = ""

    /**
     * Named arguments tie each field to the query property of the same name.
     */
    override suspend fun run(): PaySheetAnexoICModel {
        return repository.getPaySheetAnexoIc(
            PaySheetQuery(
                year = year,
                month = month,
                order = order,
                paySheetType = paySheetType,
                place = place
            )
        )
    }

    fun setPaySheetFilters(year: String, month: String, order: String, paySheetType: String, place: String) {
        this.year = year
        this.month = month
        this.order = order
        this.paySheetType = paySheetType
        this.place = place
    }
}
