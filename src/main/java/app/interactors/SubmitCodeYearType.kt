/*
 * Fetches authorization detail for a code, year and type. setCodeYearType stores all three, and
 * run builds a CodeYearTypeModel with named arguments for getAuthorizationDetail.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.CodeYearTypeModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class SubmitCodeYearType(private val repository: RequestDetailApi) : Interactor() {

    /**
     * All three start empty and are replaced together, so a run before setCodeYearType sends empty
     * values.
     */
    private var code: String = ""
    private var year: String = ""
    private var type: String = ""

    override suspend fun run(): DomainModel {
        val model = CodeYearTypeModel(code = code, year = year, type = type)

        return repository.getAuthorizationDetail(model)
    }

    fun setCodeYearType(code: String, year: String, type: String) {
        this.code = code
        this.year = year
        this.type = type
    }
}
