/*
 * Holds a pending-day count and up to three from/to date pairs as nullable strings, plus an
 * optional error, with value-based equality. equals, hashCode and toString go through the same
 * eight properties in the same order, so an added property must go into all three to keep equal
 * objects hashing alike.
 */
package es.valrelor.portalonce.domain.model

class HolidaysDetailNoVendorModelModify (
    val pendingDays: String?,
    val dateFrom1: String?,
    val dateTo1: String?,
    val dateFrom2: String?,
    val dateTo2: String?,
    val dateFrom3: String?,
    val dateTo3: String?,
    val error: ErrorModel?
): DomainModel() {

    /**
     * Equal only when every property matches by ==, where two nulls count as equal; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolidaysDetailNoVendorModelModify) return false

        if (pendingDays != other.pendingDays) return false
        if (dateFrom1 != other.dateFrom1) return false
        if (dateTo1 != other.dateTo1) return false
        if (dateFrom2 != other.dateFrom2) return false
        if (dateTo2 != other.dateTo2) return false
        if (dateFrom3 != other.dateFrom3) return false
        if (dateTo3 != other.dateTo3) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, so for example all-null fields give 0, and a lone non-null
        // dateTo3 with hash h gives 31*h.
        var result = (pendingDays?.hashCode() ?: 0)
        result = 31 * result + (dateFrom1?.hashCode() ?: 0)
        result = 31 * result + (dateTo1?.hashCode() ?: 0)
        result = 31 * result + (dateFrom2?.hashCode() ?: 0)
        result = 31 * result + (dateTo2?.hashCode() ?: 0)
        result = 31 * result + (dateFrom3?.hashCode() ?: 0)
        result = 31 * result + (dateTo3?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HolidaysDetailNoVendorModelModify(pendingDays=$pendingDays, dateFrom1=$dateFrom1, dateTo1=$dateTo1, dateFrom2=$dateFrom2, dateTo2=$dateTo2, dateFrom3=$dateFrom3, dateTo3=$dateTo3, error=$error)"
    }
}
