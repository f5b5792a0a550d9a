/*
 * Stores a request code and two optional parameters through setRequestCode and on run passes them
 * to RequestDetailApi.getErrorForRequest, returning its DomainModel.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class SubmitRequestCode(private val repository: RequestDetailApi): Interactor() {
    private var requestCode = ""
    /**
     * Both optional parameters default to null and are forwarded unchanged, null included, whereas
     * requestCode starts as an empty string.
     */
    private var firstParam: String? = null
    private var secondParam: String? = null

    override suspend fun run(): DomainModel = repository.getErrorForRequest(requestCode, firstParam, secondParam)

    fun setRequestCode(requestCode: String, firstParam: String?, secondParam: String?) {
        this.requestCode = requestCode
        this.firstParam = firstParam
        this.secondParam = secondParam
    }
}
