/*
 * Copies a MelriRel query response into the domain model field by field.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.MelriRelResponse
import es.valrelor.portalonce.domain.model.MelriRelModel

/**
 * Every value except the error comes from the nested data object, copied unchanged and in
 * constructor order; the error is converted separately with toErrorModel.
 */
fun MelriRelResponse.toMelriRelModel(): MelriRelModel {
    return MelriRelModel(
            data.descriptionTypePaySheet,
            data.dateRequestsPaySheet,
            data.dateAdvance,
            data.accrual,
            data.amountRequested,
            data.amountAgreed,
            data.wayToPay,
            data.iban,
            data.observations,
            data.codeQuery,
            data.typeQuery,
            data.dateQuery,
            data.statusQuery,
            error.toErrorModel()
    )
}
