/*
 * Returns the professional data from PersonalDataApi unchanged. run takes no input, so no setter
 * must be called first.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetPendingItems internal constructor(private val repository: PersonalDataApi) :
        Interactor() {
    override suspend fun run(): DomainModel {
        return repository.getProfessionalData()
    }
}
