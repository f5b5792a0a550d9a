/*
 * Copies the eight fields of a QueryRequestModel into private strings in setRequest. run rebuilds
 * a new QueryRequestModel from them and passes it to getQueryRequests. Before setRequest, every
 * field is an empty string.
 */
package app.interactors

import app.domain.repository.VariousApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.QueryRequestModel

class QueryRequestInteractor(
    private val repository: VariousApi
) : Interactor() {

    private var queryCode: String = ""
    private var queryYear: String = ""
    private var queryMonth: String = ""
    private var queryPlace: String = ""
    private var queryPeriod: String = ""
    private var queryType: String = ""
    private var queryStatus: String = ""
    private var queryOrder: String = ""

    override suspend fun run(): DomainModel {
        val request = QueryRequestModel(
            queryCode, queryYear, queryMonth, queryPlace, queryPeriod, queryType, queryStatus, queryOrder
        )
        return repository.getQueryRequests(request)
    }

    /**
     * Each source field lands in one query field, dateFrom into queryCode through
     * categoryDescription into queryOrder. run passes them to the constructor in the order
     * queryCode through queryOrder, so this mapping and that order must be changed together.
     */
    fun setRequest(queryRequestModel: QueryRequestModel) {
        queryCode = queryRequestModel.dateFrom
        queryYear = queryRequestModel.dateTo
        queryMonth = queryRequestModel.type
        queryPlace = queryRequestModel.typeDescription
        queryPeriod = queryRequestModel.subType
        queryType = queryRequestModel.subTypeDescription
        queryStatus = queryRequestModel.category
        queryOrder = queryRequestModel.categoryDescription
    }
}
