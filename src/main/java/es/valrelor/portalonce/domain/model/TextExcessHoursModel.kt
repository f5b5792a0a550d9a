/*
 * Wraps one nullable string, which is null when no text is present.
 */
package es.valrelor.portalonce.domain.model

data class TextExcessHoursModel( val text: String?): DomainModel()
