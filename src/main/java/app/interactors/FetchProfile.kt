/*
 * Calls PersonalDataApi.getOnceCard on run and returns its DomainModel unchanged; the class keeps
 * no state.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchProfile(private val repository: PersonalDataApi): Interactor() {
    override suspend fun run(): DomainModel  = repository.getOnceCard()
}
