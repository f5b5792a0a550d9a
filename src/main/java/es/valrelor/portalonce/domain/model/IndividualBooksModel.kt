/*
 * Describes one book by play number, production number, book number, state and change date, all
 * non-null strings, with equality and hashing over all five and no null handling needed.
 */
package es.valrelor.portalonce.domain.model

class IndividualBooksModel (
    private val numberPlay: String,
    private val numberProduction: String,
    val numberBook : String,
    val stateBook : String,
    val changeDate : String
): DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndividualBooksModel) return false

        if (numberPlay != other.numberPlay) return false
        if (numberProduction != other.numberProduction) return false
        if (numberBook != other.numberBook) return false
        if (stateBook != other.stateBook) return false
        if (changeDate != other.changeDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Each hash is used directly because none of the five properties can be null.
        var result = numberPlay.hashCode()
        result = 31 * result + numberProduction.hashCode()
        result = 31 * result + numberBook.hashCode()
        result = 31 * result + stateBook.hashCode()
        result = 31 * result + changeDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "IndividualBooksModel(numberPlay=$numberPlay, numberProduction=$numberProduction, numberBook=$numberBook, stateBook=$stateBook, changeDate=$changeDate)"
    }
}
