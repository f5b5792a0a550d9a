/*
 * Keeps an id set through setIdParticularMatter and on run passes it to
 * DomainQueryApi.getDomainByName, returning the DomainModel; an unset id is sent as an empty
 * string.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByParticularMatter(private val repository: DomainQueryApi): Interactor() {
    private var idParticularMatter = ""
    override suspend fun run(): DomainModel =repository.getDomainByName(idParticularMatter)

    fun setIdParticularMatter(idParticularMatter: String) {
        this.idParticularMatter= idParticularMatter
    }
}
