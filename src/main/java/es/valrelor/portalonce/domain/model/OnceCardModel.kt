/*
 * Holds two nullable codes, codDec and codHex, and an optional error. All three are compared and
 * hashed by value, and a null field counts as 0 in the hash.
 */
package es.valrelor.portalonce.domain.model

class OnceCardModel(
        val codDec: String?,
        val codHex: String?,
        val error: ErrorModel?
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnceCardModel) return false

        if (codDec != other.codDec) return false
        // The two codes are compared independently as strings, and nothing here checks that one
        // agrees with the other.
        if (codHex != other.codHex) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = codDec?.hashCode() ?: 0
        result = 31 * result + (codHex?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnceCardModel(codDec=$codDec, codHex=$codHex, error=$error)"
    }
}
