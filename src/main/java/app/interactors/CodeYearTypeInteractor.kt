/*
 * Looks up a request detail by code, year and type. setCodeYearType stores the three strings, and
 * run wraps them in a CodeYearTypeModel for getRequestDetail. The values stay until the next
 * setter call, so each run reuses the last selection; before any call all three are empty strings.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.CodeYearTypeModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class CodeYearTypeInteractor(
        private val repository: RequestDetailApi
) : Interactor() {

    private var code = ""
    private var year = ""
    private var type = ""

    override suspend fun run(): DomainModel {
        val request = CodeYearTypeModel(code, year, type)
        return repository.getRequestDetail(request)
    }

    fun setCodeYearType(code:String, year: String, type: String) {
        this.code = code
        this.year = year
        this.type = type
    }

}
