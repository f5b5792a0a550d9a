/*
 * Flattens a cancel-particular-matter query response into one domain model, taking the CPM fields
 * from data.detailRequest and the query fields from data itself.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.RequestsCancelPartMatterDataResponse
import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel

fun RequestsCancelPartMatterDataResponse.toCancelParticularMatterDataModel(): CancelParticularMatterDataModel {
    // Safe calls make a null data or detailRequest give null fields instead of an exception;
    // codeCPM reads detailRequest.codeQuery, separate from data.codeQuery.
    return CancelParticularMatterDataModel(
        codeCPM = this.data?.detailRequest?.codeQuery,
        typeCPM = this.data?.detailRequest?.typeCPM,
        dateStartCPM = this.data?.detailRequest?.dateStartCPM,
        dateEndCPM = this.data?.detailRequest?.dateEndCPM,
        observations = this.data?.observations,
        codeQuery = this.data?.codeQuery,
        typeQuery = this.data?.typeQuery,
        dateQuery = this.data?.dateQuery,
        statusQuery = this.data?.statusQuery,
        errorModel = this.error.toErrorModel()
    )
}
