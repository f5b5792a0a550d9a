/*
 * Returns, unchanged, the DomainModel that VariousApi.getSeniorSpecialPermitText produces; it
 * holds no state and needs no setup before run.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchAll(private val repository: VariousApi): Interactor() {

    override suspend fun run(): DomainModel  = repository.getSeniorSpecialPermitText()
}
