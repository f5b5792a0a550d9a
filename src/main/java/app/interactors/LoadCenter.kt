/*
 * Loads a domain record by center id. setIdCenter stores the id, and run hands it to
 * getDomainByCode.
 */
package app.interactors

import app.domain.repository.DomainApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadCenter(
    private val repository: DomainApi
) : Interactor() {

    /**
     * Empty until setIdCenter is called, so an earlier run queries with an empty id.
     */
    private var idCenter: String = ""

    override suspend fun run(): DomainModel {
        return repository.getDomainByCode(idCenter)
    }

    fun setIdCenter(idCenter: String) {
        this.idCenter = idCenter
    }
}
