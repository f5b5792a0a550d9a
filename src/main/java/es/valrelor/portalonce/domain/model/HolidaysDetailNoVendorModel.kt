/*
 * Holds a holiday query's code, type, date, status and observations, kept private, along with a
 * year, three from/to date pairs and an optional error, all nullable. Equality and hashing cover
 * all thirteen properties, including the private ones. Two instances with matching public
 * properties still differ if any private query field differs. toString likewise prints the private
 * fields.
 */
package es.valrelor.portalonce.domain.model

class HolidaysDetailNoVendorModel(private val codeQuery:String?, private val typeQuery:String?,
                                  private val dateQuery:String?, private val statusQuery:String?,
                                  private val observations:String?, val year:String?, val dateFrom1:String?,
                                  val dateTo1:String?, val dateFrom2:String?, val dateTo2:String?,
                                  val dateFrom3:String?, val dateTo3:String?, val error:ErrorModel?) : DomainModel() {
    override fun hashCode(): Int {
        // The hash folds the properties in declaration order. Each step multiplies by 31 in Int
        // arithmetic, which wraps silently on overflow.
        var result = codeQuery?.hashCode() ?: 0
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
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolidaysDetailNoVendorModel) return false
        // The private query fields are compared first; equals can read them on the other instance
        // because Kotlin's private visibility is scoped to the class.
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
        // The error is compared with its own equals, so ErrorModel decides when two errors match.
        if (error != other.error) return false
        return true
    }

    override fun toString(): String {
        return "HolidaysDetailNoVendorModel(codeQuery=$codeQuery, typeQuery=$typeQuery, dateQuery=$dateQuery, statusQuery=$statusQuery, observations=$observations, year=$year, dateFrom1=$dateFrom1, dateTo1=$dateTo1, dateFrom2=$dateFrom2, dateTo2=$dateTo2, dateFrom3=$dateFrom3, dateTo3=$dateTo3, error=$error)"
    }
}
