/*
 * Requests a liquidation report for one year and month from CommissionsApi. setYearMonth stores
 * both strings and run forwards them, sending an empty string for any value not set.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetReportByYearMonth internal constructor(private val repository: CommissionsApi) :
        Interactor() {

    private var year = ""
    private var month = ""

    override suspend fun run(): DomainModel {
        return repository.getLiquidationReport(year, month)
    }

    fun setYearMonth(year: String, month: String) {
        this.year = year
        this.month = month
    }
}
