/*
 * Wraps a mutable list of journey items with an error id and a private error message, defaulting
 * to an empty list, zero and empty text.
 */
package es.valrelor.portalonce.domain.model

data class JourneysModel(
    val journeysList: MutableList<JourneyItemModel> = mutableListOf(),
    val errorId: Int = 0,
    private val errorMessage: String = ""
) : DomainModel() {

    /**
     * Lists compare element by element through JourneyItemModel.equals, and the private message
     * still takes part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneysModel) return false
        if (journeysList != other.journeysList) return false
        if (errorId != other.errorId) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = journeysList.hashCode()
        result = 31 * result + errorId
        result = 31 * result + errorMessage.hashCode()
        return result
    }
}
