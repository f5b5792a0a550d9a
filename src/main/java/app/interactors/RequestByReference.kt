/*
 * Loads a domain record by reference. setReference stores the value, and run wraps it in an
 * ErteLoanModel2 for loadDomainByRequest.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import app.domain.request.ErteLoanModel2
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class RequestByReference(
    private val repository: DomainActionApi
) : Interactor() {

    /**
     * Empty until setReference is called.
     */
    private var reference: String = ""

    override suspend fun run(): DomainModel {
        return repository.loadDomainByRequest(ErteLoanModel2(reference))
    }

    fun setReference(import: String) {
        this.reference = import
    }
}
