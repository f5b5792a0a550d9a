/*
 * Wraps a single book number with value equality; the default argument lets an instance be built
 * without arguments, and equals and hashCode depend only on that string.
 */
package es.valrelor.portalonce.domain.model

class InstantDetail (
    val bookNumber: String = "",
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantDetail) return false

        if (bookNumber != other.bookNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return bookNumber.hashCode()
    }

    override fun toString(): String {
        return "InstantDetail(bookNumber=$bookNumber)"
    }
}
