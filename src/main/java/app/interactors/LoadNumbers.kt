/*
 * Returns the repository's getDomain result unchanged, taking no parameters and keeping no state
 * between runs.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadNumbers(
    private val repository: VariousApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getDomain()
    }
}
