/*
 * Fetches the selector list for one code from SelectorApi. The code is the idProvince value from
 * setIdProvince, which is empty if that setter was never called.
 */
package app.interactors

import app.domain.repository.SelectorApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetProvince internal constructor(private var locationRepository: SelectorApi) : Interactor() {

    private var idProvince = ""

    override suspend fun run(): DomainModel {
        return locationRepository.getSelectorListByCode(idProvince)
    }

    fun setIdProvince(idProvince: String) {
        this.idProvince = idProvince
    }
}
