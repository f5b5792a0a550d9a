/*
 * Records how many coupons of one product on one date were returned; all four fields, including
 * the private productType, decide equality and the hash.
 */
package es.valrelor.portalonce.domain.model

/**
 * Modelo de los cupones devueltos a nivel de dominio
 */
class CouponReturnedModel(val productDate: String,
                          private val productType: String,
                          val productName: String,
                          val returned: Int) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponReturnedModel) return false

        if (productDate != other.productDate) return false
        // Two entries with the same date and name but a different productType stay distinct, even
        // though productType cannot be read from outside.
        if (productType != other.productType) return false
        if (productName != other.productName) return false
        if (returned != other.returned) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productDate.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + productName.hashCode()
        // returned is added as its raw Int, so a count of 0 leaves the total at 31 times the hash
        // so far.
        result = 31 * result + returned
        return result
    }

    override fun toString(): String {
        return "CouponReturnedModel(" +
                "productDate=$productDate, " +
                "productType=$productType, " +
                "productName=$productName, " +
                "returned=$returned)"
    }
}
