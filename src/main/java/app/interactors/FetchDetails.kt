/*
 * Calls SessionApi.getLoginResult when run and returns that DomainModel unchanged; the interactor
 * keeps no state.
 */
package app.interactors

import app.domain.repository.SessionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchDetails(private val repository: SessionApi): Interactor() {
    override suspend fun run(): DomainModel = repository.getLoginResult()
}
