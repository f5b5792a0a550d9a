/*
 * Sends a mode and phone string pair to CommissionsApi.getErrorForQuery and returns its
 * DomainModel. Call setModePhone before run, or both values are sent empty.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class UpdatePhone(private val repository: CommissionsApi) : Interactor() {

    private var mode = ""
    private var phone = ""

    override suspend fun run(): DomainModel {
        return repository.getErrorForQuery(mode, phone)
    }

    fun setModePhone(mode: String, phone: String) {
        this.mode = mode
        this.phone = phone
    }
}
