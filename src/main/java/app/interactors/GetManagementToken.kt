/*
 * Loads user pass data from PassManagementApi for a token. Call setToken before run, or the empty
 * default token is sent.
 */
package app.interactors

import app.domain.repository.PassManagementApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetManagementToken internal constructor(private val managementPassMWRepository: PassManagementApi) :
        Interactor() {

    private var token = ""

    override suspend fun run(): DomainModel {
        return managementPassMWRepository.getUserPassData(token)
    }

    fun setToken(token: String) {
        this.token = token
    }


}
