/*
 * Represents an inbox entry with a title and a raw timestamp. formattedDate reformats the
 * timestamp for display through DateFormats, while equality and hashing use the raw title and
 * date.
 */
package es.valrelor.portalonce.domain.model

import app.format.DateFormats

class NotificationInboxModel(val title: String, private val date: String) : DomainModel() {
    /**
     * Recomputed on each read; the stored date must match "yyyy-MM-dd HH:mm:ss".
     */
    val formattedDate: String
        get() = DateFormats.reformatDate(date, "yyyy-MM-dd HH:mm:ss",
                "d 'de' MMMM 'de' yyyy")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationInboxModel) return false

        if (title != other.title) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationInboxModel(title=$title, date=$date)"
    }
}
