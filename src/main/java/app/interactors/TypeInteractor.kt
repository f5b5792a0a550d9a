/*
 * Fetches prizes for a type string. setType stores it, and run wraps it in a PrizesRequest for
 * getPrizes. The type defaults to an empty string and persists across runs.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.request.PrizesRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class TypeInteractor(
        private val repository: CommissionsApi
) : Interactor() {

    private var type: String = ""

    override suspend fun run(): DomainModel {
        val request = PrizesRequest(type)
        return repository.getPrizes(request)
    }

    fun setType(type: String) {
        this.type = type
    }
}
