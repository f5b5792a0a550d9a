/*
 * Wraps an OtherDocumentResult, which may be null, as the result for a document list.
 */
package es.valrelor.portalonce.domain.model.result

import app.model.document.OtherDocumentResult
import es.valrelor.portalonce.domain.model.DomainModel

data class OtherDocumentsListResult (
    val docList: OtherDocumentResult?,
): DomainModel()
