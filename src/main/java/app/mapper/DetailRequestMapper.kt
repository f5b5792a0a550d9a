package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.DetailRequestResponse
import es.valrelor.portalonce.domain.model.DetailRequestDetailModel

/**
 * Keeps documentation as received and also derives a flag from it.
 */
fun DetailRequestResponse.toModel(): DetailRequestDetailModel =
    DetailRequestDetailModel(
        startDate = this.startDate,
        endDate = this.endDate,
        observations = this.observations,
        isNeedDocumentation = this.documentation == "Si",
        documentation = this.documentation,
        startHour = this.startHour,
        endHour = this.endHour,
    )
