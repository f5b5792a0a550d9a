package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.RequestsCancelPartMatterDataResponse
import es.valrelor.portalonce.domain.model.CancelParticularMatterDataModel

/**
 * Every field except the error may be null, since a missing data or detailRequest makes each safe
 * call return null. The error is mapped unconditionally.
 */
fun RequestsCancelPartMatterDataResponse.toCancelParticularMatterDataModel(): CancelParticularMatterDataModel {
    return CancelParticularMatterDataModel(
        codeRquestCPM = this.data?.detailRequest?.codeQuery,
        initialType = this.data?.detailRequest?.typeCPM,
        startDate = this.data?.detailRequest?.dateStartCPM,
        endDate = this.data?.detailRequest?.dateEndCPM,
        observation = this.data?.observations,
        codeQuery = this.data?.codeQuery,
        typeQuery = this.data?.typeQuery,
        dateQuery = this.data?.dateQuery,
        statusQuery = this.data?.statusQuery,
        error = this.error.toErrorModel()
    )
}
