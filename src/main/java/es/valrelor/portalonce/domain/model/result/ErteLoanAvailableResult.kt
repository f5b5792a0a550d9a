/*
 * Wraps ErteLoanAvailable data and an ErrorModel, and either of the two may be null.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel

data class ErteLoanAvailableResult(
        val data: ErteLoanAvailable?,
        val error: ErrorModel?):DomainModel()
