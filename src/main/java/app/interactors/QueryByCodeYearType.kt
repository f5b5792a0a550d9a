/*
 * Stores a code, a year and a type through setCodeYearType and on run passes them as a
 * CodeYearTypeModel to RequestDetailApi.getFlexibleSchedule, returning its DomainModel.
 */
package app.interactors

import app.domain.repository.RequestDetailApi
import app.domain.request.CodeYearTypeModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByCodeYearType(private val repository: RequestDetailApi): Interactor() {
    private var code = ""
    private var year = ""
    private var type = ""

    override suspend fun run(): DomainModel {
        // The model is rebuilt from the current field values on each run; all three values are
        // empty strings before setCodeYearType is called.
        val codeYearTypeModel = CodeYearTypeModel(code, year, type)
        return repository.getFlexibleSchedule(codeYearTypeModel)
    }

    fun setCodeYearType(code: String, year: String, type:String) {
        this.code = code
        this.year = year
        this.type = type
    }
}
