/*
 * Calls CommissionsApi.getGroups on run and returns its DomainModel unchanged; no setup call is
 * required.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchList(private val repository: CommissionsApi): Interactor() {
    override suspend fun run(): DomainModel  = repository.getGroups()
}
