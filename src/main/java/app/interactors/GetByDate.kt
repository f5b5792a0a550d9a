/*
 * Fetches the daily liquidation for one date string from LiquidationApi. run reads the value
 * stored by setDate, which stays empty if setDate was never called.
 */
package app.interactors

import app.domain.repository.LiquidationApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetByDate internal constructor(private val repository: LiquidationApi) : Interactor() {
    private var date = ""

    override suspend fun run(): DomainModel {
        return repository.getDailyLiquidation(date)
    }

    fun setDate(date: String) {
        this.date = date
    }
}
