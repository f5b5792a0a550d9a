/*
 * Holds one document's description, title and PDF value, each of them nullable.
 */
package app.model.document

data class DocumentResult (val description: String?,
                           val title: String?,
                           val docPdf : String?)
