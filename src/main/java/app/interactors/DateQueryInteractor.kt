/*
 * Stores a date through setDate and requests the daily liquidation PDF for it on each run. The
 * date starts as an empty string and persists between runs.
 */
package app.interactors

import app.domain.repository.LiquidationApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class DateQueryInteractor(
    private val repository: LiquidationApi
) : Interactor() {

    private var date: String = ""

    override suspend fun run(): DomainModel {
        return repository.getDailyLiquidationPdf(date)
    }

    fun setDate(date: String) {
        this.date = date
    }

}
