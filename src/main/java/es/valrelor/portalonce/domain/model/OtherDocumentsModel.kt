/*
 * Wraps a document list result, a text and an error, any of which may be null, and compares and
 * hashes instances by value over all three, including the private error.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.domain.model.result.OtherDocumentsListResult

class OtherDocumentsModel(
    val docData: OtherDocumentsListResult?,
    val text: String?,
    private val error: ErrorModel?
) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherDocumentsModel) return false

        if (docData != other.docData) return false
        if (text != other.text) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step, so an instance with all three fields null hashes to 0.
        var result = docData?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OtherDocumentsModel(docData=$docData, text=$text, error=$error)"
    }
}
