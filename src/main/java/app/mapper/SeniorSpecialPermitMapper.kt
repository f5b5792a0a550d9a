/*
 * Maps a senior special-permit detail response to its domain model. Every value is read from the
 * nested permitDetail, and its error is converted with toErrorModel. No null fallbacks are
 * applied.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.SeniorSpecialPermitDetailResponse
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitDetailModel

fun SeniorSpecialPermitDetailResponse.toSeniorSpecialPermitDetailModel(): SeniorSpecialPermitDetailModel =
    SeniorSpecialPermitDetailModel(
        datePermit = this.permitDetail.datePermit,
        codeRequest = this.permitDetail.codeRequest,
        typeRequest = this.permitDetail.typeRequest,
        dateRequest = this.permitDetail.dateRequest,
        statusRequest = this.permitDetail.statusRequest,
        observations = this.permitDetail.observations,
        error = this.permitDetail.error.toErrorModel()
    )
