/*
 * Returns the data summary from CommissionsApi unchanged. With no parameters, run can be called
 * without any setup.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetSummary internal constructor(private val repository: CommissionsApi) :
        Interactor() {
    override suspend fun run(): DomainModel {
        return repository.getDataSummary()
    }
}
