/*
 * Each run returns whatever the package repository's getError call yields, with no input or stored
 * state.
 */
package app.interactors

import app.domain.repository.PackageApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadCurrent(
    private val repository: PackageApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getError()
    }
}
