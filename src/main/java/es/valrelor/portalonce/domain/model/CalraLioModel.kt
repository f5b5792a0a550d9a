/*
 * Holds a seller code together with a list of store controls. Equality, hashing and the text form
 * all use both fields, so two instances match only when the codes match and the lists hold equal
 * elements in the same order.
 */
package es.valrelor.portalonce.domain.model

class CalraLioModel(
        private val sellerCod: String,
        val storeControl: List<StoreControlModel>
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalraLioModel) return false

        // sellerCod is private but still takes part in equality and hashing.
        if (sellerCod != other.sellerCod) return false
        if (storeControl != other.storeControl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sellerCod.hashCode()
        result = 31 * result + storeControl.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalraLioModel(sellerCod=$sellerCod, storeControl=$storeControl)"
    }
}
