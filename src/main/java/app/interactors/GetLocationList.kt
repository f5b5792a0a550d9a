/*
 * Returns the full selector list from SelectorApi. It takes no input, so run can be called without
 * any setup.
 */
package app.interactors

import app.domain.repository.SelectorApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetLocationList internal constructor(private var locationRepository: SelectorApi) :
        Interactor() {

    override suspend fun run(): DomainModel {
        return locationRepository.getSelectorList()
    }
}
