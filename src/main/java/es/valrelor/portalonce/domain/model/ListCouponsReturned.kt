/*
 * Wraps a mutable list of returned coupons, empty by default. Equality and hash delegate to the
 * list, so two wrappers match only when their coupons match in the same order.
 */
package es.valrelor.portalonce.domain.model

data class ListCouponsReturned(
    val coupons: MutableList<CouponReturnedModel> = mutableListOf()
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListCouponsReturned) return false

        if (coupons != other.coupons) return false

        return true
    }

    override fun hashCode(): Int {
        return coupons.hashCode()
    }
}
