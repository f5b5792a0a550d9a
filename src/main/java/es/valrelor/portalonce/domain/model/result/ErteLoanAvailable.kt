/*
 * Holds a visibility flag and a text, and either one may be null.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

data class ErteLoanAvailable(
    val visibility: Boolean?,
    val text: String?
) : DomainModel()
