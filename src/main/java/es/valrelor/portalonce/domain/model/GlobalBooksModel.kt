/*
 * Holds a book count and a state string, and treats instances with the same pair as equal.
 */
package es.valrelor.portalonce.domain.model

class GlobalBooksModel(val numberBooks:Int, val state:String) : DomainModel() {
    override fun hashCode(): Int {
        // The count seeds the hash directly: for count 2 and state "a" (hash 97) the result is
        // 2*31+97 = 159.
        var result = numberBooks
        result = 31 * result + state.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalBooksModel) return false
        if (numberBooks != other.numberBooks) return false
        if (state != other.state) return false
        return true
    }

    override fun toString(): String {
        return "GlobalBooksModel(numberBooks=$numberBooks, state=$state)"
    }
}
