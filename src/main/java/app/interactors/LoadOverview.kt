/*
 * Returns the result of the repository's getPermissionType call, with no input or state of its
 * own.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadOverview(
    private val repository: VariousApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getPermissionType()
    }
}
