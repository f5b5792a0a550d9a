/*
 * Stores a code and year pair, then on run wraps them in a CodeYearRequest for the repository's
 * getModifyBank and returns its DomainModel.
 */
package app.interactors

import app.domain.repository.VariousApi
import app.domain.request.CodeYearRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetCodeDetails(
        private val repository: VariousApi
) : Interactor() {

    private var code : String = ""
    private var year : String = ""

    /**
     * setCodeYear must come first, otherwise both fields go out as empty strings.
     */
    override suspend fun run(): DomainModel = repository.getModifyBank(CodeYearRequest(code, year))

    fun setCodeYear(code : String, year : String){
        this.code = code
        this.year = year
    }
}
