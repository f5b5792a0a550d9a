/*
 * Reports an edit outcome as two flags, success and moveCenter, plus an ErrorModel that may be
 * null.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.ErrorModel

data class EditPersonalResult(
    val success: Boolean,
    val moveCenter: Boolean,
    val error: ErrorModel?
) : DomainModel()
