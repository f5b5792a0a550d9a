/*
 * Returns the result of getWarningsOnce on the injected WarningsOnceApi unchanged, with no input
 * and no state kept between runs.
 */
package app.interactors

import app.domain.repository.WarningsOnceApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class CatalogInteractor(
        private val repository: WarningsOnceApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getWarningsOnce()
    }
}
