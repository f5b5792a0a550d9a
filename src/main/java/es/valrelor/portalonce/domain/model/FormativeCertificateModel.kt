/*
 * Pairs an optional file string with an optional error and compares instances by both, treating
 * two nulls in the same property as equal.
 */
package es.valrelor.portalonce.domain.model

class FormativeCertificateModel(val file:String?, val error:ErrorModel?) : DomainModel() {

    override fun hashCode(): Int {
        // A null property adds 0, so an instance with both properties null hashes to 0.
        var result = file?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormativeCertificateModel) return false
        if (file != other.file) return false
        if (error != other.error) return false
        return true
    }

    override fun toString(): String {
        return "FormativeCertificateModel(file=$file, error=$error)"
    }
}
