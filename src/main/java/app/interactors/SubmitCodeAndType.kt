package app.interactors

import app.domain.repository.VariousApi
import app.domain.request.HolidaysVendorQueryRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Queries vendor holiday detail, sending code as codeQuery and type as type.
 */
class SubmitCodeAndType(
    private val repository: VariousApi
) : Interactor() {

    private var code: String = ""
    private var type: String = ""

    /**
     * The field names change here: code becomes codeQuery; type keeps its name.
     */
    override suspend fun run(): DomainModel {
        return repository.getHolidaysDetailVendor(
            HolidaysVendorQueryRequest(codeQuery = code, type = type)
        )
    }

    fun setCodeAndType(code: String, type: String) {
        this.code = code
        this.type = type
    }
}
