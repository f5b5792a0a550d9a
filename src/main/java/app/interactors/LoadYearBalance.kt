/*
 * Fetches pending holiday days for a year. setYear stores the year, and run passes it straight to
 * getHolidaysPendingDays.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadYearBalance(
    private val repository: VariousApi
) : Interactor() {

    /**
     * Empty until setYear is called.
     */
    private var year: String = ""

    override suspend fun run(): DomainModel {
        return repository.getHolidaysPendingDays(year)
    }

    fun setYear(year: String) {
        this.year = year
    }
}
