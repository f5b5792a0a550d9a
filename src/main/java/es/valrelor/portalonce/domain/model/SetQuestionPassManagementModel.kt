/*
 * Result carrying an ok flag and an error field that can be reassigned after construction.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.ErrorStringData

data class SetQuestionPassManagementModel(
  val ok: Boolean,
  var error: ErrorStringData
) : DomainModel()
