/*
 * Loads one page of day records from DayRecordApi, using the page number and optional page size
 * stored by setPageParams. pageNumber defaults to 0 and pageSize to null.
 */
package app.interactors

import app.domain.repository.DayRecordApi
import es.valrelor.portalonce.data.exceptions.LoginFailException
import es.valrelor.portalonce.data.exceptions.SessionExpiredException
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSessionData internal constructor(private val repository: DayRecordApi) :
    Interactor() {

    private var pageNumber: Int = 0
    private var pageSize: Int? = null

    override suspend fun run(): DomainModel {
        // A LoginFailException from the repository is rethrown as SessionExpiredException. Any
        // other exception propagates unchanged.
        return try {
            repository.getDayRecord(pageNumber, pageSize)
        } catch (e: LoginFailException) {
            throw SessionExpiredException()
        }

    }

    fun setPageParams(pageNumber: Int, pageSize: Int?) {
        this.pageNumber = pageNumber
        this.pageSize = pageSize
    }
}
