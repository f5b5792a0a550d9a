/*
 * Fetches filters from the day-record repository, turning a LoginFailException into a
 * SessionExpiredException so callers see an expired session; any other exception passes through
 * unchanged.
 */
package app.interactors

import app.domain.repository.DayRecordApi
import es.valrelor.portalonce.data.exceptions.LoginFailException
import es.valrelor.portalonce.data.exceptions.SessionExpiredException
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetFilters(
        private val repository: DayRecordApi
) : Interactor() {

    override suspend fun run(): DomainModel = try {
        repository.getFilters() }
    catch (exception: LoginFailException) {
        throw SessionExpiredException()
    }
}
