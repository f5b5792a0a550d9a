/*
 * Wraps the formative history results as one DomainModel for callers.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.domain.model.result.FormativeHistoryResult

data class FormativeHistoryModel(val formativeHistory: List<FormativeHistoryResult>) : DomainModel()
