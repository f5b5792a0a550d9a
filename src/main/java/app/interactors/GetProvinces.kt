/*
 * Returns the default selector list from SelectorApi. Unlike the by-code lookup in GetProvince, it
 * takes no parameter and needs no setup.
 */
package app.interactors

import app.domain.repository.SelectorApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetProvinces internal constructor(private var locationsRepository: SelectorApi) :
        Interactor() {

    override suspend fun run(): DomainModel {
        return locationsRepository.getDefaultSelectorList()
    }
}
