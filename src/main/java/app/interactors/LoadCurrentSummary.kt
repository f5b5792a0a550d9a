/*
 * Returns the result of the personal data repository's getPerson call, with no parameters and no
 * state kept between runs.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadCurrentSummary(private val repository: PersonalDataApi) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getPerson()
    }
}
