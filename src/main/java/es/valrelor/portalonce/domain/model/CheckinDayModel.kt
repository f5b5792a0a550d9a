/*
 * Represents one check-in entry with its raw date, type and description, compared and hashed on
 * all three fields.
 */
package es.valrelor.portalonce.domain.model

import app.format.DateFormats

class CheckinDayModel(private val date: String,
                      val type: String,
                      val description: String) : DomainModel() {

    /**
     * Delegates to DateFormats.extractTime on the private date string, so outside code sees the
     * date only through this result or toString.
     */
    fun getFormattedDate() = DateFormats.extractTime(date)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckinDayModel) return false

        if (date != other.date) return false
        if (type != other.type) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckinDayModel(date=$date, type=$type, description=$description)"
    }
}
