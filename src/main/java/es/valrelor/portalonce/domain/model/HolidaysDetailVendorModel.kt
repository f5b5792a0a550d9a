/*
 * Carries a detail record with six private query fields (code, type, date, status, observations,
 * year), nine public from/to date pairs and an optional error. The private fields cannot be read
 * from outside, but they still take part in equals, hashCode and toString. Two instances with
 * identical dates but different query data are therefore unequal and print differently. All three
 * methods list the same 25 properties in the same order, and any added property must go into each
 * of them.
 */
package es.valrelor.portalonce.domain.model

class HolidaysDetailVendorModel (
    private val codeQuery: String?,
    private val typeQuery: String?,
    private val dateQuery: String?,
    private val statusQuery: String?,
    private val observations: String?,
    private val year: String?,
    val dateFrom1: String?,
    val dateTo1: String?,
    val dateFrom2: String?,
    val dateTo2: String?,
    val dateFrom3: String?,
    val dateTo3: String?,
    val dateFrom4: String?,
    val dateTo4: String?,
    val dateFrom5: String?,
    val dateTo5: String?,
    val dateFrom6: String?,
    val dateTo6: String?,
    val dateFrom7: String?,
    val dateTo7: String?,
    val dateFrom8: String?,
    val dateTo8: String?,
    val dateFrom9: String?,
    val dateTo9: String?,
    val error: ErrorModel?
): DomainModel() {

    /**
     * Returns false at the first differing property; the order of checks changes only how soon
     * that happens, not the result, and a null equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolidaysDetailVendorModel) return false

        if (codeQuery != other.codeQuery) return false
        if (typeQuery != other.typeQuery) return false
        if (dateQuery != other.dateQuery) return false
        if (statusQuery != other.statusQuery) return false
        if (observations != other.observations) return false
        if (year != other.year) return false
        if (dateFrom1 != other.dateFrom1) return false
        if (dateTo1 != other.dateTo1) return false
        if (dateFrom2 != other.dateFrom2) return false
        if (dateTo2 != other.dateTo2) return false
        if (dateFrom3 != other.dateFrom3) return false
        if (dateTo3 != other.dateTo3) return false
        if (dateFrom4 != other.dateFrom4) return false
        if (dateTo4 != other.dateTo4) return false
        if (dateFrom5 != other.dateFrom5) return false
        if (dateTo5 != other.dateTo5) return false
        if (dateFrom6 != other.dateFrom6) return false
        if (dateTo6 != other.dateTo6) return false
        if (dateFrom7 != other.dateFrom7) return false
        if (dateTo7 != other.dateTo7) return false
        if (dateFrom8 != other.dateFrom8) return false
        if (dateTo8 != other.dateTo8) return false
        if (dateFrom9 != other.dateFrom9) return false
        if (dateTo9 != other.dateTo9) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with multiplier 31, with a null counting as 0. For example, if
        // only codeQuery is set with hash h, the result is h times 31 to the 24th power, wrapping
        // on Int overflow.
        var result = (codeQuery?.hashCode() ?: 0)
        result = 31 * result + (typeQuery?.hashCode() ?: 0)
        result = 31 * result + (dateQuery?.hashCode() ?: 0)
        result = 31 * result + (statusQuery?.hashCode() ?: 0)
        result = 31 * result + (observations?.hashCode() ?: 0)
        result = 31 * result + (year?.hashCode() ?: 0)
        result = 31 * result + (dateFrom1?.hashCode() ?: 0)
        result = 31 * result + (dateTo1?.hashCode() ?: 0)
        result = 31 * result + (dateFrom2?.hashCode() ?: 0)
        result = 31 * result + (dateTo2?.hashCode() ?: 0)
        result = 31 * result + (dateFrom3?.hashCode() ?: 0)
        result = 31 * result + (dateTo3?.hashCode() ?: 0)
        result = 31 * result + (dateFrom4?.hashCode() ?: 0)
        result = 31 * result + (dateTo4?.hashCode() ?: 0)
        result = 31 * result + (dateFrom5?.hashCode() ?: 0)
        result = 31 * result + (dateTo5?.hashCode() ?: 0)
        result = 31 * result + (dateFrom6?.hashCode() ?: 0)
        result = 31 * result + (dateTo6?.hashCode() ?: 0)
        result = 31 * result + (dateFrom7?.hashCode() ?: 0)
        result = 31 * result + (dateTo7?.hashCode() ?: 0)
        result = 31 * result + (dateFrom8?.hashCode() ?: 0)
        result = 31 * result + (dateTo8?.hashCode() ?: 0)
        result = 31 * result + (dateFrom9?.hashCode() ?: 0)
        result = 31 * result + (dateTo9?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed form includes the private query fields as well as every date slot and the
        // error.
        return "HolidaysDetailVendorModel(codeQuery=$codeQuery, typeQuery=$typeQuery, dateQuery=$dateQuery, statusQuery=$statusQuery, observations=$observations, year=$year, dateFrom1=$dateFrom1, dateTo1=$dateTo1, dateFrom2=$dateFrom2, dateTo2=$dateTo2, dateFrom3=$dateFrom3, dateTo3=$dateTo3, dateFrom4=$dateFrom4, dateTo4=$dateTo4, dateFrom5=$dateFrom5, dateTo5=$dateTo5, dateFrom6=$dateFrom6, dateTo6=$dateTo6, dateFrom7=$dateFrom7, dateTo7=$dateTo7, dateFrom8=$dateFrom8, dateTo8=$dateTo8, dateFrom9=$dateFrom9, dateTo9=$dateTo9, error=$error)"
    }
}
