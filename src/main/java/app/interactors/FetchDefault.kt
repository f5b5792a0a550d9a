/*
 * Calls SessionApi.clearSession when run and returns the resulting DomainModel, with nothing to
 * set beforehand.
 */
package app.interactors

import app.domain.repository.SessionApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchDefault(private val repository: SessionApi): Interactor() {
    override suspend fun run(): DomainModel = repository.clearSession()
}
