/*
 * Holds one annex row: a product concept and seven further figures covering sales, commission,
 * percentage and paid amounts. Every field is a String, so no numeric checks or conversions happen
 * here.
 */
package es.valrelor.portalonce.domain.model

data class LiquidationICAnexoModel(
    val conceptProduct: String,
    val realSale: String,
    val equivalentSale: String,
    val totalSale: String,
    val umbralSale: String,
    val totalCommissionSale: String,
    val percentage: String,
    val paid: String
) : DomainModel() {
    /**
     * Equality is purely textual across all eight fields, so a realSale of "10.0" and one of "10"
     * make two otherwise identical rows unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiquidationICAnexoModel) return false

        if (conceptProduct != other.conceptProduct) return false
        if (realSale != other.realSale) return false
        if (equivalentSale != other.equivalentSale) return false
        if (totalSale != other.totalSale) return false
        if (umbralSale != other.umbralSale) return false
        if (totalCommissionSale != other.totalCommissionSale) return false
        if (percentage != other.percentage) return false
        if (paid != other.paid) return false

        return true
    }

    /**
     * Combines all eight string hashes in declaration order, multiplying by 31 before adding each
     * one.
     */
    override fun hashCode(): Int {
        var result = conceptProduct.hashCode()
        result = 31 * result + realSale.hashCode()
        result = 31 * result + equivalentSale.hashCode()
        result = 31 * result + totalSale.hashCode()
        result = 31 * result + umbralSale.hashCode()
        result = 31 * result + totalCommissionSale.hashCode()
        result = 31 * result + percentage.hashCode()
        result = 31 * result + paid.hashCode()
        return result
    }
}
