/*
 * Groups a nullable list of DocumentResult entries under a nullable unique code.
 */
package app.model.document

data class OtherDocumentResult (val uniqueCode: String?,
                                val documents : List<DocumentResult>?)
