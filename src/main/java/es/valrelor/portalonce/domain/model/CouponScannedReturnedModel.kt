/*
 * Describes one scanned coupon by name, number, series and result text, keeping the raw status and
 * date private and exposing them only as a rejection flag and a reformatted date. All six fields
 * take part in equality and hashing.
 */
package es.valrelor.portalonce.domain.model

import app.format.DateFormats

/**
 * Modelo de los cupones escaneados y devueltos a nivel de dominio
 */
class CouponScannedReturnedModel(private val status: String,
                                 val name: String,
                                 private val date: String,
                                 val number: String,
                                 val serie: String,
                                 val textResult: String) : DomainModel() {

    /**
     * Passes the source pattern yyyyMMdd and the target pattern dd-MM to DateFormats.reformatDate,
     * so the stored date is expected in compact year-month-day form and the output carries no
     * year.
     */
    fun getFormattedDate() = DateFormats.reformatDate(date, "yyyyMMdd", "dd-MM")
    /**
     * Recomputed on every read; the match is exact and case-sensitive, so any other status,
     * including a lowercase rejected, yields false.
     */
    val isRejected: Boolean get() = status == "REJECTED"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponScannedReturnedModel) return false

        if (status != other.status) return false
        if (name != other.name) return false
        if (date != other.date) return false
        if (number != other.number) return false
        if (serie != other.serie) return false
        if (textResult != other.textResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + serie.hashCode()
        result = 31 * result + textResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponScannedReturnedModel(status=$status, name=$name, date=$date, number=$number, serie=$serie, textResult=$textResult)"
    }
}
