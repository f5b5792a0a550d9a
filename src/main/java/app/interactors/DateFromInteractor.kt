/*
 * Stores a date string through setDateFrom and passes it to getDomainByCodeValue on each run.
 * Until it is set, an empty string is sent.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class DateFromInteractor(
        private val repository: DomainQueryApi
) : Interactor() {

    private var dateFrom: String = ""

    override suspend fun run(): DomainModel {
        return repository.getDomainByCodeValue(dateFrom)
    }

    fun setDateFrom(dateFrom: String) {
        this.dateFrom = dateFrom
    }

}
