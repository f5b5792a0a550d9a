/*
 * On run, passes the stored MoveRequest to PersonalDataApi.getDomainForMove and returns its
 * DomainModel.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import app.domain.request.MoveRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetPassbookReport(private val repository: PersonalDataApi): Interactor() {
    /**
     * Because this is lateinit, run throws UninitializedPropertyAccessException unless
     * setPassbookParams or a direct assignment to this public property came first.
     */
    lateinit var passbook: MoveRequest
    override suspend fun run(): DomainModel = repository.getDomainForMove(passbook)

    fun setPassbookParams(passbook: MoveRequest) {
        this.passbook = passbook
    }
}
