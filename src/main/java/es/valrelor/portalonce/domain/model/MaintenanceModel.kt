/*
 * Pairs a screen name with its list of days, compared, hashed and printed by value over both
 * fields.
 */
package es.valrelor.portalonce.domain.model

class MaintenanceModel(
        val screen: String,
        val days: List<DayModel>
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaintenanceModel) return false

        if (screen != other.screen) return false
        if (days != other.days) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screen.hashCode()
        // A list's hash depends on element order, so the same days in another order give a
        // different hash and unequal models.
        result = 31 * result + days.hashCode()
        return result
    }

    override fun toString(): String {
        return "MaintenanceModel(screen=$screen, days=$days)"
    }
}
