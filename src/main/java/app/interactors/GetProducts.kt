/*
 * Takes no inputs; run returns the DomainModel produced by the personal-data repository's
 * getEmploymentHistory.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetProducts(
    private val repository: PersonalDataApi
) : Interactor() {

    override suspend fun run(): DomainModel = repository.getEmploymentHistory()

}
