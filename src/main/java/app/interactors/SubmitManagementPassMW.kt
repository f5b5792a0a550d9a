/*
 * Holds the fields of a password send method request, set through setManagementPassParams, and on
 * run passes them positionally in a SetPassSendMethodRequest to
 * PassManagementApi.setPassSendMethod, returning its DomainModel.
 */
package app.interactors

import app.domain.repository.PassManagementApi
import app.domain.request.SetPassSendMethodRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class SubmitManagementPassMW(private val managementPassMWRepository: PassManagementApi): Interactor() {
    private var nif: String = ""
    private var secondaryCode: String = ""
    private var name: String = ""
    private var firstName: String = ""
    private var secondName: String = ""
    private var methodSelected: String = ""
    private var token: String = ""
    private var tokenAux: String = ""

    /**
     * Arguments are positional, so this order must match SetPassSendMethodRequest's constructor;
     * tokenAux sits fourth and token comes last.
     */
    override suspend fun run(): DomainModel = managementPassMWRepository.setPassSendMethod(SetPassSendMethodRequest(
        name, nif, secondaryCode,
        tokenAux, secondName, methodSelected, firstName, token
    ))

    fun setManagementPassParams(
        nifValue: String?,
        secondaryCodeValue: String?,
        nif: String, name: String,
        firstName: String, secondName: String,
        methodSelected: String, token: String
    ) {
        // Nullable inputs fall back to empty strings, so the request never carries null for nif or
        // secondaryCode.
        this.nif = nifValue ?: ""
        this.secondaryCode = secondaryCodeValue ?: ""
        this.name = nif
        this.firstName = name
        this.secondName = firstName
        this.methodSelected = secondName
        this.token = methodSelected
        this.tokenAux = token
    }
}
