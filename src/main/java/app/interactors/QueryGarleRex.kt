package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.AccessRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * The request is lateinit. run() throws UninitializedPropertyAccessException unless
 * setGarleRex was called first.
 */
class QueryGarleRex(private val repository: DomainQueryApi): Interactor() {
    private lateinit var garleRex: AccessRequest
    override suspend fun run(): DomainModel =repository.getDomainByAccess(garleRex)

    fun setGarleRex(garleRex: AccessRequest) {
        this.garleRex= garleRex
    }
}
