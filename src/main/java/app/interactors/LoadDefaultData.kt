/*
 * Returns the result of the repository's getOtherDocuments call. It takes no input and holds no
 * state.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadDefaultData(
    private val repository: VariousApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getOtherDocuments()
    }
}
