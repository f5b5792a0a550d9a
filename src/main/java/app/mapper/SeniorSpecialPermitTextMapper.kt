/*
 * Wraps the senior special permit texts into the domain model, passing headerText then infoText by
 * position.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.seniorspecialpermit.SeniorSpecialPermitTextResponse
import es.valrelor.portalonce.domain.model.SeniorSpecialPermitTextModel

fun SeniorSpecialPermitTextResponse.toDomain(): SeniorSpecialPermitTextModel =
    SeniorSpecialPermitTextModel(headerText, infoText)
