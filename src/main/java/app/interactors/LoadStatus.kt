/*
 * Returns the result of the repository's getHolidaysContractError call. It takes no input and
 * keeps no state.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadStatus(
    private val repository: VariousApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getHolidaysContractError()
    }
}
